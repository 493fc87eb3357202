/*
 * Paged list presenter for transfers. loadPage subscribes to the model's fetchTransfers; each
 * response updates currentPage and totalItems and is merged into transferItems, which is cleared
 * when page 1 arrives. Only that page's items are then wrapped and sent to the view. Selection is
 * restored by each item's index in the merged list, and an empty merged list switches the view to
 * an error state. loadData shows the cached items again without fetching, and showPage maps a
 * position to a transfer id before opening its details.
 */
package com.briritro.easyerp.presentation.screens.transfers.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.inventory2.TransferItemWrapper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public class TransfersListPresenterImpl extends BaseAlphabetListPresenter
        implements TransfersListContract.TransfersListPresenter {

    /**
     * Every transfer loaded since the last first page, in arrival order; positions used by
     * showPage index into this list.
     */
    private ArrayList<TransferItem> transferItems = new ArrayList<>();

    private TransfersListContract.TransfersListView view;
    private TransfersListContract.TransfersListModel model;

    public TransfersListPresenterImpl(TransfersListContract.TransfersListView view,
                                      TransfersListContract.TransfersListModel model) {
        this.view = view;
        this.model = model;
        // Registers itself with the view, which is how the fragment gets hold of this presenter.
        view.setView(this);
    }

    final void onTransfersLoaded(int pageNumber,
                                    boolean isFirstPage,
                                    ResponseGetTotalItems<TransferItem> response) {
        // Example: page 1 with 20 items and a total of 45 leaves currentPage 1 and 20 stored
        // items; page 2 with 20 more raises the stored count to 40.
        currentPage = pageNumber;
        totalItems = response.total;
        // The merge must come before display, because toItems looks up indexes in transferItems
        // and showTransfers checks whether it is empty.
        updateTransfers(response.data, isFirstPage);
        showTransfers(response.data, isFirstPage);
    }

    private void updateTransfers(List<TransferItem> TransferItems,
                                    boolean isFirstPage) {
        if (isFirstPage) transferItems.clear();
        transferItems.addAll(TransferItems);
    }

    private ArrayList<TransferItemWrapper> toItems(List<TransferItem> data) {
        final ArrayList<TransferItemWrapper> maps = new ArrayList<>();
        for (TransferItem items : data) {
            final TransferItemWrapper wrapper = new TransferItemWrapper(items);
            // indexOf relies on equals and returns the first match, so duplicate items share the
            // selection state of the earliest one.
            restoreSelection(wrapper, transferItems.indexOf(items));
            maps.add(wrapper);
        }
        autoSelect(maps);
        return maps;
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    private void showTransfers(List<TransferItem> data, boolean isFirstPage) {
        view.addItems(toItems(data), isFirstPage);
        // Checks the merged list, not just this page, so an empty later page does not replace the
        // error-free state.
        if (transferItems.isEmpty()) {
            // A first page with no results lands here and shows the error kind derived from a null
            // throwable.
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int position) {
        // An out-of-range position throws from ArrayList.get.
        final String transferId = transferItems.get(position).id;
        // Details open only when the base selectItem returns true for this id and position.
        if (super.selectItem(transferId, position)) {
            view.openDetails(transferId);
        }
    }

    @Override
    protected void loadPage(int pageNumber) {
        final boolean isFirstPage = pageNumber == 1;
        // The subscription is added to subscriptions, so it is tracked together with the base
        // class's other subscriptions.
        subscriptions.add(model.fetchTransfers(selectedFilters, pageNumber)
                .subscribe(response -> onTransfersLoaded(pageNumber, isFirstPage, response),
                        throwable -> onLoadError(throwable)));
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    protected boolean hasData() {
        return !transferItems.isEmpty();
    }

    @Override
    protected void loadData() {
        // Replays the cached items as a first page, which resets the view's list without a network
        // call.
        showTransfers(transferItems, true);
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return model;
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
    }

    @Override
    protected SelectableListView getSelectableView() {
        return getFilterView();
    }

    @Override
    protected ListContentView getListView() {
        return getFilterView();
    }

    @Override
    protected int getLoadedItemCount() {
        // Counts every merged item across pages, not just the last page.
        return transferItems.size();
    }
}
