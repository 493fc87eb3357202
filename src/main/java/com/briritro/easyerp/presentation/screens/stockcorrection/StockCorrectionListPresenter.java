/*
 * Presenter for the paged stock correction list. loadPage asks the model for one page, and
 * onListLoaded records the page number and total, then merges the rows into stockCorrections and
 * pushes list items to the view. stockCorrections is shared state: getLoadedItemCount, hasData and
 * the empty-state check all read it, and loadData redisplays it as a first page without fetching.
 * showPage treats its argument as an index into that list and opens details only when the base
 * class accepts the selection. The constructor registers the presenter with the view.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.StockCorrectionItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public class StockCorrectionListPresenter extends SelectableListPresenter implements StockCorrectionListContract.Presenter {

    private StockCorrectionListContract.View2 view;
    private StockCorrectionListContract.Model model;
    /**
     * Every loaded page's rows in load order; cleared when page 1 arrives, so after pages 1 and 2
     * of 20 rows each it holds 40.
     */
    private List<StockCorrection> stockCorrections = new ArrayList<>();

    public StockCorrectionListPresenter(StockCorrectionListContract.View2 view, StockCorrectionListContract.Model model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    /**
     * replaceItems must run before showItems, because the empty check and the selection indexes in
     * showItems read the updated list.
     */
    final void onListLoaded(int page, boolean isFirstPage, ResponseGetTotalItems<StockCorrection> correctionTotalItems) {
        currentPage = page;
        totalItems = correctionTotalItems.total;
        replaceItems(correctionTotalItems.data, isFirstPage);
        showItems(correctionTotalItems.data, isFirstPage);
    }

    void onListError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Each item gets the selection state for the correction's position in stockCorrections;
     * indexOf uses equals and gives -1 when the correction is absent.
     */
    private ArrayList<StockCorrectionItem> toListItems(List<StockCorrection> corrections) {
        final ArrayList<StockCorrectionItem> items = new ArrayList<>();
        for (final StockCorrection correction : corrections) {
            final StockCorrectionItem item = new StockCorrectionItem(correction);
            restoreSelection(item, stockCorrections.indexOf(correction));
            items.add(item);
        }
        autoSelect(items);
        return items;
    }

    private void replaceItems(final List<StockCorrection> corrections, boolean isFirstPage) {
        // Only the first page replaces; any later page appends.
        if (isFirstPage) {
            stockCorrections.clear();
        }
        stockCorrections.addAll(corrections);
    }

    public void showItems(final List<StockCorrection> corrections, boolean isFirstPage) {
        view.addItems(toListItems(corrections), isFirstPage);
        // Tests the whole accumulated list, not this page, so an empty later page after loaded
        // rows still clears the loading state.
        if (stockCorrections.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int page) {

        // page is an index into the loaded rows, and ArrayList.get throws if it is at or beyond
        // getLoadedItemCount.
        final String correctionId = stockCorrections.get(page).id;

        // Details open only when the base class reports that the selection was accepted.
        if (super.selectItem(correctionId, page)) {
            view.openDetails(correctionId);
        }
    }

    @Override
    protected int getLoadedItemCount() {
        return stockCorrections.size();
    }

    @Override
    protected void loadPage(int page) {
        // Pages are numbered from 1; page 1 alone clears the earlier rows.
        boolean isFirstPage = page == 1;
        // Kept in the base class's subscriptions alongside the other requests.
        subscriptions.add(model.getStockCorrections(page)
                .subscribe(response -> onListLoaded(page, isFirstPage, response), this::onListError));
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected boolean hasData() {
        return !stockCorrections.isEmpty();
    }

    @Override
    protected void loadData() {
        // Rebuilds the view from rows already held, treating them as a fresh first page.
        showItems(stockCorrections, true);
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }
}
