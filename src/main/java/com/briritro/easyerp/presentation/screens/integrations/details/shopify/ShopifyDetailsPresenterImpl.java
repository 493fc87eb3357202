package com.briritro.easyerp.presentation.screens.integrations.details.shopify;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Shopify channel details: loads the channel by id, fills the view, and connects or disconnects it.
 */
public final class ShopifyDetailsPresenterImpl extends BaseRefreshPresenter implements ShopifyDetailsContract.ShopifyDetailsPresenter {

    private final ShopifyDetailsContract.ShopifyDetailsView view;
    private final ChannelsScreen channelsPresenter;
    private Channel channel;
    private boolean loaded;

    public ShopifyDetailsPresenterImpl(ShopifyDetailsContract.ShopifyDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
        this.view = view;
        this.channelsPresenter = channelsPresenter;
        this.channel = channel;
        view.setPresenter(this);
    }

    @Override
    public void reload() {
        subscriptions.add(channelsPresenter.loadChannel(channel.id, !loaded)
                .subscribe(ChannelLoadedAction.of(this), ErrorAction.of(this)));
    }

    @Override
    public void performAction() {
        subscriptions.add(channelsPresenter.changeConnectStatus(channel.id, !channel.connected)
                .subscribe(changed -> {
                    onChannelLoaded(changed);
                    view.broadcastChannelUpdate(changed);
                }, this::onError));
    }

    void onChannelLoaded(Channel loadedChannel) {
        channel = loadedChannel;
        loaded = true;
        loadData();
    }

    void onError(Throwable throwable) {
        handleError(throwable);
    }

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
        view.setBaseUrl(channel.baseUrl);
        view.setApiKey(channel.consumerKey);
        view.setApiSecret(channel.consumerSecret);
        view.setWarehouse(channel.warehouse);
        view.setLocation(channel.location);
        view.setPriceList(channel.priceList);
    }
}
