/*
 * Base presenter for a channel detail screen. It keeps the current channel, loads it through the
 * interactor into callbacks supplied by subclasses, and redraws every field from that channel in
 * loadData. A connect click asks the interactor for the opposite of the stored connected flag.
 * Each returned channel replaces the stored one and the view broadcasts it. Subclasses add only
 * the reload entry point and the connection fields of their kind.
 */
package com.briritro.easyerp.presentation.screens.channeldetail;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import rx.functions.Action1;

/**
 * A channel's details: loads the channel by id, fills the view (the connection fields of its kind
 * through showConnection), and connects or disconnects it, announcing the changed channel to the
 * channel list.
 */
public abstract class ChannelDetailPresenterImpl<V extends ChannelDetailView> extends BaseRefreshPresenter
        implements ChannelDetailPresenter {

    private final V view;
    private final ChannelsScreen interactor;
    /**
     * Replaced by every loaded or changed channel. The constructor's value must be non-null, since
     * load and onConnectClicked read its id.
     */
    private Channel channel;
    /**
     * False until a channel arrives through onChannelLoaded. It drives hasData and the flag passed
     * to loadChannel.
     */
    private boolean loaded;

    protected ChannelDetailPresenterImpl(V view, ChannelsScreen interactor, Channel channel) {
        this.view = view;
        this.interactor = interactor;
        this.channel = channel;
    }

    /** Loads the channel (the first time perhaps from what the interactor holds) into the given callbacks. */
    protected void load(Action1 onLoaded, Action1 onError) {
        // The flag is true only for loads made before any channel has arrived, then false. The
        // subscription is added to the base class's subscriptions.
        subscriptions.add(interactor.loadChannel(channel.id, !loaded).subscribe(onLoaded, onError));
    }

    @Override
    public void onConnectClicked() {
        // Requests the opposite of the current state: a connected channel (true) gives enable
        // false and the text "Disconnecting…".
        final boolean enable = !channel.connected;
        view.showProgress(enable ? "Connecting…" : "Disconnecting…");
        subscriptions.add(interactor.changeConnectStatus(channel.id, enable)
                .subscribe(this::onConnectStatusChanged, this::onConnectStatusError));
    }

    private void onConnectStatusChanged(Channel changed) {
        view.hideProgress();
        // Storing the returned channel first makes the next click toggle from the server's state,
        // and redraws the screen before the list is told.
        onChannelLoaded(changed);
        view.broadcastChannelUpdate(changed);
        view.showMessage(changed.connected ? "Channel connected" : "Channel disconnected");
    }

    private void onConnectStatusError(Throwable throwable) {
        view.hideProgress();
        handleError(throwable);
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
