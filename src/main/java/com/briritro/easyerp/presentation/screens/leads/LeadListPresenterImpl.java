/*
 * Pages leads from the repository into the list view while keeping every loaded lead in one list.
 * loadPage subscribes to a page. onLeadsLoaded then records the page and the total, merges the
 * items into leads, converts the same page to view models and adds them to the view. The leads
 * list backs hasData, item counts, selection restore and showPage, which opens details only when
 * selection succeeds.
 */
package com.briritro.easyerp.presentation.screens.leads;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.LeadListItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class LeadListPresenterImpl extends BaseAlphabetListPresenter implements LeadListContract.LeadListPresenter {

    private LeadListContract.LeadListView view;
    private LeadListContract.LeadListRepository repository;

    private ArrayList<LeadItem> leads = new ArrayList<>();

    public LeadListPresenterImpl(LeadListContract.LeadListView view, LeadListContract.LeadListRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registering here is how the fragment learns its presenter, so creating the object is
        // enough.
        view.setView(this);
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return repository;
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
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
    protected boolean hasData() {
        return leads.size() != 0;
    }

    @Override
    protected void loadData() {
        showLeads(leads, true);
    }

    @Override
    protected void loadPage(int page) {
        // For example, page 1 clears and replaces the stored leads and the view's items, while
        // page 3 appends to both.
        boolean refresh = page == 1;

        subscriptions.add(repository
                .getLeads(selectedFilters, page)
                .subscribe(response -> onLeadsLoaded(page, refresh, response),
                        error -> onLoadError(error)
                ));
    }

    @Override
    protected int getLoadedItemCount() {
        return leads.size();
    }

    final void onLeadsLoaded(int page, boolean refresh, ResponseGetTotalItems<LeadItem> response) {
        currentPage = page;
        totalItems = response.total;

        // Updating first matters: toViewModels looks items up in leads, and showLeads checks
        // whether leads is empty, so both must see this page.
        updateLeads(response.data, refresh);
        showLeads(response.data, refresh);
    }

    private void updateLeads(List<LeadItem> items, boolean refresh) {
        if (refresh) leads.clear();
        leads.addAll(items);
    }

    private ArrayList<LeadListItem> toViewModels(List<LeadItem> leads) {
        ArrayList<LeadListItem> viewModels = new ArrayList<>();
        for (LeadItem item : leads) {
            LeadListItem viewModel = new LeadListItem(item);
            // indexOf gives the item's position among all loaded leads, not within this page. With
            // 20 leads on page 1, the first item of page 2 restores its selection at index 20. An
            // item equal to an earlier one gets the earlier index.
            restoreSelection(viewModel, this.leads.indexOf(item));

            viewModels.add(viewModel);
        }
        autoSelect(viewModels);
        return viewModels;
    }

    private void onLoadError(Throwable error) {
        handleError(error);
    }

    private void showLeads(List<LeadItem> leads, boolean refresh) {
        view.addItems(toViewModels(leads), refresh);

        // When no leads are loaded across all pages, the view shows the error state built from a
        // null error; otherwise any lead clears the loading state.
        if (this.leads.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    public void showPage(int position) {
        // Position indexes all loaded leads; any value outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        String id = leads.get(position).id;

        boolean selected = super.selectItem(id, position);
        if (selected) {
            view.openLeadDetails(id);
        }
    }
}
