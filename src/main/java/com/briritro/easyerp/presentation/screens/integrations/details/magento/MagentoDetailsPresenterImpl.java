package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Magento channel details: loads the channel by id, fills the view, and connects or disconnects it.
 */
public final class MagentoDetailsPresenterImpl extends BaseRefreshPresenter implements MagentoDetailsContract.MagentoDetailsPresenter {

    private final MagentoDetailsContract.MagentoDetailsView view;
    private final ChannelsScreen channelsPresenter;
    private Channel channel;
    private boolean loaded;

    public MagentoDetailsPresenterImpl(MagentoDetailsContract.MagentoDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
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
        view.setUserName(channel.consumerKey);
        view.setApiPassword(channel.consumerSecret);
        view.setWarehouse(channel.warehouse);
        view.setLocation(channel.location);
        view.setPriceList(channel.priceList);
    }
}
