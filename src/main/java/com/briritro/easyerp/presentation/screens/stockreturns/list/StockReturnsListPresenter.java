/*
 * Loads stock returns page by page and keeps every loaded item in one list that backs selection
 * and redraws. loadPage subscribes to the loader, and the action it captures calls
 * applyLoadedPage. That updates the stored list and the paging totals, then pushes view models to
 * the view. showPage maps a list position back to a stored item and opens its details when the
 * selection is accepted.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.StockReturnItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class StockReturnsListPresenter extends SelectableListPresenter
        implements StockReturnsListContract.ListPresenter {

    private StockReturnsListContract.ListView view;
    private StockReturnsListContract.StockReturnsLoader loader;
    /**
     * Holds every item loaded since the last refresh, in page order; list positions in showPage
     * index into it.
     */
    private List<StockReturn> stockReturns = new ArrayList<>();

    public StockReturnsListPresenter(StockReturnsListContract.ListView view,
                                     StockReturnsListContract.StockReturnsLoader loader) {
        this.view = view;
        this.loader = loader;
        view.setPresenter(this);
    }

    @Override
    protected void loadPage(int page) {
        // Page 1 is a refresh, so its result replaces the stored items; every later page is
        // appended.
        final boolean isRefresh = page == 1;

        subscriptions.add(loader.loadStockReturns(page)
                .subscribe(ApplyPageAction.create(this, page, isRefresh), ShowErrorAction.create(this)));
    }

    final void applyLoadedPage(int page, boolean isRefresh, List response) {
        // Example: pages 1 and 2 return 20 items each and page 3 returns none, so totalItems
        // becomes 40. After any non-empty page it stays at Integer.MAX_VALUE, so paging continues.
        currentPage = page;
        storeStockReturns(response, isRefresh);
        // The answer carries no total: a page that comes back empty ends the list.
        totalItems = response.isEmpty() ? stockReturns.size() : Integer.MAX_VALUE;
        // Only the new page is sent, plus the refresh flag, so the view either replaces its items
        // or appends to them.
        displayStockReturns(response, isRefresh);
    }

    void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Clearing before addAll keeps a refresh from mixing old and new items.
     */
    private void storeStockReturns(List<StockReturn> stock, boolean isRefresh) {
        if (isRefresh) {
            stockReturns.clear();
        }

        stockReturns.addAll(stock);
    }

    @Override
    protected void loadData() {
        // Redraws the whole stored list as a refresh, without calling the loader.
        displayStockReturns(stockReturns, true);
    }

    public void displayStockReturns(List<StockReturn> stock, boolean isRefresh) {
        view.addItems(toViewModels(stock), isRefresh);
        // The check is on the stored list, not the page: an empty page after loaded items still
        // counts as loaded. Only an empty store shows the error view, built from a null throwable.
        if (stockReturns.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    private ArrayList<StockReturnItem> toViewModels(List<StockReturn> stock) {
        ArrayList<StockReturnItem> viewModels = new ArrayList<>();

        for (StockReturn stockReturn : stock) {
            StockReturnItem model = new StockReturnItem(stockReturn);
            // Selection is restored by the item's position in the whole store, found with indexOf;
            // equal items resolve to the first match.
            restoreSelection(model, stockReturns.indexOf(stockReturn));
            viewModels.add(model);
        }

        // autoSelect runs on each converted batch, after selections are restored.
        autoSelect(viewModels);
        return viewModels;
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    public void showPage(int position) {
        // position must be within the stored list. Details open only when selectItem returns true
        // for this id and position.
        StockReturn stock = stockReturns.get(position);
        if (selectItem(stock.id, position)) {
            view.openDetails(stock.id);
        }
    }

    @Override
    protected boolean hasData() {
        // True after any non-empty page; a refresh that returns nothing makes it false again.
        return !stockReturns.isEmpty();
    }

    @Override
    protected int getLoadedItemCount() {
        return stockReturns.size();
    }

}
