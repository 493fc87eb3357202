package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Etsy channel details: loads the channel by id, fills the view, and connects or disconnects it,
 * announcing the changed channel to the channel list.
 */
public final class EtsyDetailsPresenterImpl extends BaseRefreshPresenter implements EtsyDetailsContract.Presenter {

    private final EtsyDetailsContract.View2 view;
    private final ChannelsScreen interactor;
    private Channel channel;
    private boolean loaded;

    public EtsyDetailsPresenterImpl(EtsyDetailsContract.View2 view, ChannelsScreen interactor, Channel channel) {
        this.view = view;
        this.interactor = interactor;
        this.channel = channel;
        view.setView(this);
    }

    @Override
    public void reload() {
        // The first request may be answered from what the interactor already holds.
        subscriptions.add(interactor.loadChannel(channel.id, !loaded)
                .subscribe(ChannelLoadAction.create(this), ChannelLoadErrorAction.create(this)));
    }

    @Override
    public void onConnectClicked() {
        final boolean enable = !channel.connected;
        view.showProgress(enable ? "Connecting…" : "Disconnecting…");
        subscriptions.add(interactor.changeConnectStatus(channel.id, enable)
                .subscribe(this::onConnectStatusChanged, this::onConnectStatusError));
    }

    private void onConnectStatusChanged(Channel changed) {
        view.hideProgress();
        onChannelLoaded(changed);
        view.broadcastChannelUpdate(changed);
        view.showMessage(changed.connected ? "Channel connected" : "Channel disconnected");
    }

    private void onConnectStatusError(Throwable throwable) {
        view.hideProgress();
        handleError(throwable);
    }

    void onChannelLoaded(Channel loadedChannel) {
        channel = loadedChannel;
        loaded = true;
        showChannel();
    }

    private void showChannel() {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        view.showChannel(channel);
        view.setChannelName(channel.channelName);
        view.setShopName(channel.shopName);
        view.setKeyString(channel.consumerKey);
        view.setSharedSecret(channel.consumerSecret);
        view.setWarehouse(channel.warehouse);
        view.setLocation(channel.location);
        view.setPriceList(channel.priceList);
        if (channel.bankAccount != null) {
            view.showBankAccountError(channel.bankAccount);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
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
        showChannel();
    }
}
