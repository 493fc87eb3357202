/*
 * Shows a Shopify channel's connection settings through the shared channel-detail base. reload
 * gives the base a load callback and an error callback built around this presenter, and loaded
 * data reaches the view through showConnection.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.shopify;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenterImpl;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;

/**
 * Shopify channel details: the base URL, API key and API secret.
 */
public final class ShopifyDetailsPresenterImpl extends ChannelDetailPresenterImpl<ShopifyDetailsContract.ShopifyDetailsView>
        implements ShopifyDetailsContract.ShopifyDetailsPresenter {

    public ShopifyDetailsPresenterImpl(ShopifyDetailsContract.ShopifyDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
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
    protected void showConnection(ShopifyDetailsContract.ShopifyDetailsView view, Channel channel) {
        // Here the channel's generic key and secret fields carry the API key and the API secret.
        view.setBaseUrl(channel.baseUrl);
        view.setApiKey(channel.consumerKey);
        view.setApiSecret(channel.consumerSecret);
    }
}
