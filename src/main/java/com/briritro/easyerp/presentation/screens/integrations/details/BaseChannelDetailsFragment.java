package com.briritro.easyerp.presentation.screens.integrations.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.integrations.ChannelsPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;

/**
 * Details of a Woo, Magento or Shopify channel: header, settings and a connect/disconnect action.
 * Subclasses bind the views and create the presenter; loading starts once the views are bound.
 */
public abstract class BaseChannelDetailsFragment extends RefreshFragment implements BaseChannelDetailsView {

    protected Channel channel;
    protected ChannelsPresenter channelsPresenter;

    protected TextView channelNameView;
    protected TextView channelStatusView;
    protected TextView ordersValueView;
    protected TextView conflictedProductsValueView;
    protected TextView listingValueView;
    protected TextView unlinkedOrdersValueView;

    protected View bankAccountContainer;
    protected EditText warehouseInput;
    protected EditText locationInput;
    protected EditText priceListInput;
    protected EditText bankAccountInput;

    protected MenuItem connectMenuItem;

    /** The screen's action (connect or disconnect). */
    protected abstract void onActionClick();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().showProgress();
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_integration_channel_detail;
    }

    @Override
    public void onMenuReady(Menu menu) {
        super.onMenuReady(menu);
        connectMenuItem = menu.findItem(R.id.actionChangeConnect_MICD);
        connectMenuItem.getActionView().findViewById(R.id.btnChangeConnection_MLAS)
                .setOnClickListener(view -> onActionClick());
        if (channel != null) {
            showConnectLabel(channel);
        }
    }

    @Override
    public void showChannel(Channel channel) {
        this.channel = channel;
        channelNameView.setText(channel.channelName);
        channelStatusView.setText(channel.connected ? R.string.connected : R.string.disconnected);
        channelStatusView.setBackgroundDrawable(new RoundedBackgroundDrawable(getResources().getColor(channel.connected
                ? R.color.color_chips_green : R.color.color_chips_red)));
        ordersValueView.setText(String.valueOf(channel.importedOrders));
        conflictedProductsValueView.setText(String.valueOf(channel.conflictProducts));
        listingValueView.setText(String.valueOf(channel.importedProducts));
        unlinkedOrdersValueView.setText(String.valueOf(channel.unlinkedOrders));
        if (connectMenuItem != null) {
            showConnectLabel(channel);
        }
    }

    /** The action offers the opposite of the current state. */
    private void showConnectLabel(Channel channel) {
        ((Button) connectMenuItem.getActionView().findViewById(R.id.btnChangeConnection_MLAS))
                .setText(channel.connected ? R.string.disconnect : R.string.connect);
    }

    @Override
    public void setWarehouse(String warehouse) {
        warehouseInput.setText(warehouse);
    }

    @Override
    public void setLocation(String location) {
        locationInput.setText(location);
    }

    @Override
    public void setPriceList(String priceList) {
        priceListInput.setText(priceList);
    }

    @Override
    public void broadcastChannelUpdate(Channel channel) {
        Intent intent = new Intent("action_update_channel");
        intent.putExtra("keyChannel", channel);
        LocalBroadcastManager.getInstance(getHostContext()).sendBroadcast(intent);
    }
}
