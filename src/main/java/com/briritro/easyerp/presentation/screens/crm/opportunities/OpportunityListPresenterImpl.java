/*
 * Presenter for the opportunity list. loadPage asks the data source for one page using the current
 * filters. On success it records the page and total, appends to or replaces the cached items, and
 * pushes wrapped items to the view; errors go to handleError. The cached items list is the single
 * source for counts, data presence, selection positions and clicks. The constructor registers the
 * presenter on the view, so building an instance is enough to connect the two.
 */
package com.briritro.easyerp.presentation.screens.crm.opportunities;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.OpportunityListItemWrapper;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter which loads opportunities page by page and converts them to list items
 */
public class OpportunityListPresenterImpl extends BaseAlphabetListPresenter implements OpportunityListContract.OpportunityListPresenter {

    private ArrayList<OpportunityListItem> items;
    private OpportunityListContract.OpportunityListView view;
    private OpportunityListContract.OpportunityListRepository repository;

    public OpportunityListPresenterImpl(OpportunityListContract.OpportunityListView view, OpportunityListContract.OpportunityListRepository repository) {
        super();
        this.items = new ArrayList<>();
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    protected void loadPage(final int page) {
        // Page 1 starts a fresh list: the cache is cleared and the view is told to replace its
        // items, not append to them.
        final boolean isNewList = page == 1;
        // The subscription is added to subscriptions, which the base presenter holds.
        subscriptions.add(repository
                .getOpportunities(selectedFilters, page)
                .subscribe(new rx.functions.Action1<ResponseGetTotalItems<OpportunityListItem>>() {
                    @Override
                    public void call(ResponseGetTotalItems<OpportunityListItem> response) {
                        onItemsLoaded(page, isNewList, response);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onLoadError(error);
                    }
                }));
    }

    final void onItemsLoaded(int pageIndex, boolean isNewList, ResponseGetTotalItems<OpportunityListItem> response) {
        currentPage = pageIndex;
        totalItems = response.total;

        final List<OpportunityListItem> itemList = response.data;
        // The cache must be updated before showItems, because toItemViewModels looks up each
        // item's position in it; for example, with 20 items cached and page 2 returning 10, the
        // first new item gets position 20.
        replaceItems(itemList, isNewList);
        showItems(itemList, isNewList);
    }

    private void replaceItems(List<OpportunityListItem> itemList, boolean isNewList) {
        if (isNewList) items.clear();
        items.addAll(itemList);
    }

    private ArrayList<OpportunityListItemWrapper> toItemViewModels(List<OpportunityListItem> itemList) {
        ArrayList<OpportunityListItemWrapper> itemModels = new ArrayList<>();
        for (OpportunityListItem item : itemList) {
            OpportunityListItemWrapper viewModel = new OpportunityListItemWrapper(item);
            // indexOf returns the first element equal to the item, so two equal items share a
            // position.
            final int dataPosition = items.indexOf(item);
            restoreSelection(viewModel, dataPosition);
            itemModels.add(viewModel);
        }
        // autoSelect runs on the whole page after each item's earlier selection has been restored.
        autoSelect(itemModels);
        return itemModels;
    }

    private void onLoadError(Throwable error) {
        handleError(error);
    }

    private void showItems(List<OpportunityListItem> itemList, boolean isNewList) {
        view.addItems(toItemViewModels(itemList), isNewList);
        // The count covers the whole cache, not just this page: an empty page 2 after 20 items
        // still sets the NONE state, while an empty first page shows the empty error.
        final int itemCount = items.size();
        if (itemCount == 0) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    public void showPage(int position) {
        // position indexes the cache, so it must be below items.size(); details open only when
        // selectItem reports the item as selected.
        final String clickedId = items.get(position)._id;
        final boolean isItemSelected = super.selectItem(clickedId, position);
        if (isItemSelected) view.openDetails(clickedId);
    }

    @Override
    protected int getLoadedItemCount() {
        return items.size();
    }

    @Override
    protected ListContentView getListView() {
        return getFilterView();
    }

    @Override
    protected SelectableListView getSelectableView() {
        return getFilterView();
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return repository;
    }

    @Override
    protected void loadData() {
        // Shows the cached items again as a new list, without a request.
        showItems(items, true);
    }

    @Override
    protected boolean hasData() {
        return !items.isEmpty();
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

}
