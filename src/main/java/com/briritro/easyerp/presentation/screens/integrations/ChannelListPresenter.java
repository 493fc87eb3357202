/*
 * Holds one type's channels in memory and turns them into ChannelItem rows for the screen.
 * loadPage subscribes to the interactor. Success goes through ChannelsSuccessAction to
 * onChannelsLoaded, which replaces the stored list and shows it. Failure goes through
 * ChannelsErrorAction to showError. updateChannel swaps in a changed channel by id and redraws
 * from memory without fetching again.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.integrations.ChannelItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListPresenter extends SelectableListPresenter implements ChannelContract.ChannelListView {

    private final ChannelType channelType;
    /**
     * The presenter's own copy of the loaded channels. Row positions passed to showPage index into
     * it.
     */
    private final ArrayList<Channel> channels = new ArrayList<>();
    private ChannelContract.ChannelScreen view;
    private ChannelContract.ChannelInteractor interactor;

    public ChannelListPresenter(ChannelContract.ChannelScreen view, ChannelContract.ChannelInteractor interactor, ChannelType channelType) {
        this.view = view;
        this.interactor = interactor;
        this.channelType = channelType;
        view.setView(this);
    }

    void onChannelsLoaded(ArrayList list){
        // The item count is set to the number of channels, which getLoadedItemCount also returns.
        totalItems = list.size();
        storeChannels(list, true);
        showChannels(list, true);
    }

    private ArrayList<ChannelItem> toItems(List<Channel> channels) {
        final ArrayList<ChannelItem> items = new ArrayList<>();

        for (Channel channel : channels) {
            final ChannelItem channelItem = new ChannelItem(channel);
            // The selection index is the channel's position in the stored list, found with indexOf
            // (equals). onChannelsLoaded stores the list before showing it, so each channel is
            // found there.
            restoreSelection(channelItem, this.channels.indexOf(channel));
            items.add(channelItem);
        }

        autoSelect(items);

        return items;
    }

    void showError(Throwable throwable){
        handleError(throwable);
    }

    /**
     * clear true replaces the stored list; false appends to it.
     */
    private void storeChannels(List<Channel> files, boolean clear) {
        if (clear) {
            channels.clear();
        }

        channels.addAll(files);
    }

    @Override
    public void updateChannel(Channel channel) {
        for (int i = 0; i < channels.size(); i++) {
            // Matches by id and replaces only the first match before redrawing. A channel whose id
            // is not stored is ignored, and nothing is redrawn.
            if(channels.get(i).id.equals(channel.id)){
                channels.set(i, channel);
                loadData();
                break;
            }
        }
    }

    public void showChannels(List<Channel> files, boolean replace) {
        view.addItems(toItems(files), replace);

        // An empty list is shown as an error state built from a null throwable. Otherwise the
        // loading indicator is cleared.
        if (channels.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int i) {
        Channel channel = channels.get(i);
        // The channel opens only when selectItem reports true for its id and position.
        if (super.selectItem(channel.id, i)) {
            view.openChannel(channel);
        }
    }

    @Override
    protected void loadPage(int page) {
        // The page number is not used: the whole list for channelType is fetched each time. The
        // subscription is kept in subscriptions.
        subscriptions.add(interactor.getChannels(channelType).subscribe(ChannelsSuccessAction.create(this), ChannelsErrorAction.create(this)));
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected boolean hasData() {
        return !channels.isEmpty();
    }

    @Override
    protected void loadData() {
        // Redraws from the stored list, replacing the shown items. No fetch happens.
        showChannels(channels, true);
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }

    @Override
    protected int getLoadedItemCount() {
        return channels.size();
    }
}
