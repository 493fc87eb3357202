package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Woo channel details: loads the channel by id, fills the view, and connects or disconnects it.
 */
public class ChannelDetailsPresenter extends BaseRefreshPresenter implements WooDetailsContract.WooDetailsPresenter {

    private final WooDetailsContract.WooDetailsView view;
    private final ChannelsScreen channelsPresenter;
    private Channel channel;
    private boolean loaded;

    public ChannelDetailsPresenter(WooDetailsContract.WooDetailsView view, ChannelsScreen channelsPresenter, Channel channel) {
        this.view = view;
        this.channelsPresenter = channelsPresenter;
        this.channel = channel;
        view.setView(this);
    }

    @Override
    public void reload() {
        subscriptions.add(channelsPresenter.loadChannel(channel.id, !loaded)
                .subscribe(ChannelLoadAction.create(this), ChannelErrorAction.create(this)));
    }

    @Override
    public void performAction() {
        subscriptions.add(channelsPresenter.changeConnectStatus(channel.id, !channel.connected)
                .subscribe(changed -> {
                    storeChannelAndShow(changed);
                    view.broadcastChannelUpdate(changed);
                }, this::handleError));
    }

    void storeChannelAndShow(Channel loadedChannel) {
        channel = loadedChannel;
        loaded = true;
        loadData();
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
        view.setLoadingState(ErrorStates.LoadState.NONE);
        view.showChannel(channel);
        view.setChannelName(channel.channelName);
        view.setBaseUrl(channel.baseUrl);
        view.setConsumerKey(channel.consumerKey);
        view.setConsumerSecret(channel.consumerSecret);
        view.setVersion(channel.version);
        view.setWarehouse(channel.warehouse);
        view.setLocation(channel.location);
        view.setPriceList(channel.priceList);
    }
}
