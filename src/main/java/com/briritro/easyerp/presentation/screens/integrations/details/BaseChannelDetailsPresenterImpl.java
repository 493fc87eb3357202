package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import rx.functions.Action1;

/**
 * A Woo, Magento or Shopify channel's details: loads the channel by id, fills the view (the
 * connection fields of its kind through showConnection), and connects or disconnects it.
 */
public abstract class BaseChannelDetailsPresenterImpl<V extends BaseChannelDetailsView> extends BaseRefreshPresenter
        implements BaseChannelDetailsPresenter {

    private final V view;
    private final ChannelsScreen channelsPresenter;
    private Channel channel;
    private boolean loaded;

    protected BaseChannelDetailsPresenterImpl(V view, ChannelsScreen channelsPresenter, Channel channel) {
        this.view = view;
        this.channelsPresenter = channelsPresenter;
        this.channel = channel;
    }

    /** Loads the channel (the first time perhaps from what is held) into the given callbacks. */
    protected void load(Action1 onLoaded, Action1 onError) {
        subscriptions.add(channelsPresenter.loadChannel(channel.id, !loaded).subscribe(onLoaded, onError));
    }

    @Override
    public void performAction() {
        subscriptions.add(channelsPresenter.changeConnectStatus(channel.id, !channel.connected)
                .subscribe(changed -> {
                    onChannelLoaded(changed);
                    view.broadcastChannelUpdate(changed);
                }, this::handleError));
    }

    /** Holds and shows the loaded channel (public: the screens' Rx callbacks hand it here). */
    public void onChannelLoaded(Channel loadedChannel) {
        channel = loadedChannel;
        loaded = true;
        loadData();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    /** Fills the connection fields that this kind of channel has. */
    protected abstract void showConnection(V view, Channel channel);

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return loaded;
    }

    @Override
    protected void loadData() {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        view.showChannel(channel);
        view.setChannelName(channel.channelName);
        showConnection(view, channel);
        view.setWarehouse(channel.warehouse);
        view.setLocation(channel.location);
        view.setPriceList(channel.priceList);
    }
}
