/*
 * Shows a Woo channel's connection settings: the shared base handles the channel, and
 * showConnection copies its base URL, key, secret and version onto the view. reload hands the base
 * a load callback and an error callback, both built around this presenter.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenterImpl;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;

/**
 * Woo channel details: the base URL, consumer key and secret, and API version.
 */
public class ChannelDetailsPresenter extends ChannelDetailPresenterImpl<WooDetailsContract.WooDetailsView>
        implements WooDetailsContract.WooDetailsPresenter {

    public ChannelDetailsPresenter(WooDetailsContract.WooDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
        super(view, channelsPresenter, channel);
        view.setView(this);
    }

    @Override
    public void reload() {
        load(ChannelLoadAction.create(this), ChannelErrorAction.create(this));
    }

    /**
     * Package-private so a callback in the same package can pass a loaded channel to the base's
     * onChannelLoaded.
     */
    void storeChannelAndShow(Channel loadedChannel) {
        onChannelLoaded(loadedChannel);
    }

    @Override
    protected void showConnection(WooDetailsContract.WooDetailsView view, Channel channel) {
        view.setBaseUrl(channel.baseUrl);
        view.setConsumerKey(channel.consumerKey);
        view.setConsumerSecret(channel.consumerSecret);
        view.setVersion(channel.version);
    }
}
