/*
 * Shows a Magento channel's connection settings through the shared channel-detail base. reload
 * gives the base a load callback and an error callback built around this presenter, and loaded
 * data reaches the view through showConnection.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenterImpl;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;

/**
 * Magento channel details: the base URL, user name and API password.
 */
public final class MagentoDetailsPresenterImpl extends ChannelDetailPresenterImpl<MagentoDetailsContract.MagentoDetailsView>
        implements MagentoDetailsContract.MagentoDetailsPresenter {

    public MagentoDetailsPresenterImpl(MagentoDetailsContract.MagentoDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
        super(view, channelsPresenter, channel);
        view.setPresenter(this);
    }

    @Override
    public void reload() {
        load(ChannelLoadedAction.of(this), ErrorAction.of(this));
    }

    /**
     * Package-private so a callback in the same package can pass a load failure to the base's
     * handleError.
     */
    void onError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    protected void showConnection(MagentoDetailsContract.MagentoDetailsView view, Channel channel) {
        // Here the channel's generic key and secret fields carry the user name and the API
        // password.
        view.setBaseUrl(channel.baseUrl);
        view.setUserName(channel.consumerKey);
        view.setApiPassword(channel.consumerSecret);
    }
}
