/*
 * Shows the integration channels of one type and opens a details screen for the one the user
 * picks. loadData builds a ChannelListPresenter. Its constructor hands itself back through
 * setView, so the presenter field is set before the constructor returns. The refresh, list and
 * selectable presenter getters all return that one object, and both adapter getters return the
 * component field. While the fragment is attached, a local broadcast with action
 * "action_update_channel" carries a Channel under "keyChannel", which goes to the presenter's
 * updateChannel. ChannelListFragment fills channelType, itemLabel, component and dataManager
 * before it calls loadData.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.integrations.ChannelsPresenter;
import com.briritro.easyerp.presentation.channel.ChannelListItem;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.channeldetail.etsy.EtsyDetailsFragment;
import com.briritro.easyerp.presentation.screens.integrations.details.magento.MagentoDetailsFragment;
import com.briritro.easyerp.presentation.screens.integrations.details.shopify.ShopifyDetailsFragment;
import com.briritro.easyerp.presentation.screens.integrations.details.ChannelDetailsFragment;

/**
 * Fragment side of the channel list. The single presenter field serves as its refresh,
 * list and selectable presenter.
 */
public class BaseChannelFragment extends SelectableListFragment implements ChannelContract.ChannelScreen {

    /**
     * Passed to each new presenter, which uses it to pick the channels the interactor fetches.
     */
    protected ChannelType channelType;
    /**
     * Inserted into the analytics screen name.
     */
    protected String itemLabel;
    /**
     * Serves as both the plain adapter and the selectable adapter of the list.
     */
    protected ChannelListItem component;
    /**
     * Handed to the presenter as its ChannelInteractor, so it must be set before loadData runs.
     */
    protected ChannelsPresenter dataManager;
    private ChannelContract.ChannelListView presenter;
    private final BroadcastReceiver channelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered in onAttach, which comes before onCreate and so before
            // loadData. A broadcast that arrives in that gap finds presenter null and is dropped.
            if(null != presenter){
                presenter.updateChannel((Channel) intent.getParcelableExtra("keyChannel"));
            }
        }
    };

    @Override
    public void openChannel(Channel item) {
        // Each known type opens its own details fragment. ETSY uses a builder with newBuilder and
        // withChannel instead of builder and setChannel. Any other type falls to default, and
        // nothing opens.
        switch (item.getChannelType()){
            case MAGENTO:
                getFragmentHost().showFragment(
                        MagentoDetailsFragment.builder()
                                .setChannel(item)
                                .build()
                        );
                break;
            case SHOPIFY:
                getFragmentHost().showFragment(
                        ShopifyDetailsFragment.builder()
                                .setChannel(item)
                                .build()
                );
                break;
            case ETSY:
                getFragmentHost().showFragment(
                        EtsyDetailsFragment.newBuilder()
                                .withChannel(item)
                                .build()
                );
                break;
            case WOO:
                getFragmentHost().showFragment(
                        ChannelDetailsFragment.newBuilder()
                                .setChannel(item)
                                .build()
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void setView(ChannelContract.ChannelListView presenter) {
        // Called back from the ChannelListPresenter constructor; this is the only place the field
        // presenter receives the created presenter.
        this.presenter = presenter;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    public void loadData() {
        // Each call creates a fresh presenter with an empty channel list. Its constructor has
        // already stored it through setView, so this assignment stores the same object again.
        presenter = new ChannelListPresenter(this, dataManager, channelType);
    }

    @Override
    public String getScreenName() {
        // For example, itemLabel "Shopify" gives "Integrations | Shopify list screen". A null
        // label is formatted as "null".
        return String.format("Integrations | %s list screen", itemLabel);
    }

    protected void hideEmptyView() {
        // Sends the current resource configuration to Analytics. ChannelListFragment calls this
        // after binding its views.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach on the same receiver instance, so channel updates
        // arrive only while the fragment is attached.
        LocalBroadcastManager.getInstance(activity).registerReceiver(channelReceiver, new IntentFilter("action_update_channel"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(channelReceiver);
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return component;
    }
}
