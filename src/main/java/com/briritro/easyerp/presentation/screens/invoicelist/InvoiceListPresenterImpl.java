/*
 * Holds the loaded invoices for the list screen and turns them into selectable list items for the
 * view. loadPage asks the model for one page with the selected filters. Each response updates the
 * total and the current page, then adds to the cached invoices or, on page one, replaces them, and
 * pushes the mapped items to the view. The cache also answers hasData, the loaded item count and
 * which invoice a tapped position opens, and loadData shows it again without a request.
 */
package com.briritro.easyerp.presentation.screens.invoicelist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.InvoiceItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListPresenterImpl extends BaseAlphabetListPresenter implements InvoiceListContract.Presenter {

    private InvoiceListContract.View2 view;
    private InvoiceListContract.Model model;
    /**
     * Every page loaded since the last refresh, in load order; list positions index into it.
     */
    private ArrayList<Invoice> invoices = new ArrayList<>();

    public InvoiceListPresenterImpl(InvoiceListContract.View2 view, InvoiceListContract.Model model) {
        this.view = view;
        this.model = model;
        // Registers itself with the view, so creating this object is enough to link the two.
        view.setPresenter(this);
    }

    final void onInvoicesLoaded(int currentPage, boolean isRefresh, ResponseGetTotalItems response) {
        // Example: page 1 with a total of 45 and 20 items sets totalItems to 45 and currentPage to
        // 1 and leaves 20 invoices cached; page 2 with 20 more appends them to make 40.
        this.totalItems = response.total;
        this.currentPage = currentPage;
        // The cache is updated before mapping so that indexOf in mapToItems finds each new
        // invoice.
        updateInvoices(response.data, isRefresh);
        showInvoices(response.data, isRefresh);
    }

    private void updateInvoices(List<Invoice> items, boolean isRefresh) {
        if (isRefresh) {
            invoices.clear();
        }
        invoices.addAll(items);
    }

    private ArrayList<InvoiceItem> mapToItems(List<Invoice> items) {
        ArrayList<InvoiceItem> result = new ArrayList<>();
        for (Invoice item : items) {
            InvoiceItem listItem = new InvoiceItem(item);
            // The index is taken from the whole cache, relying on Invoice equality, so selection
            // is restored by the invoice's position across all loaded pages.
            int index = invoices.indexOf(item);
            restoreSelection(listItem, index);
            result.add(listItem);
        }
        autoSelect(result);
        return result;
    }

    private void onError(Throwable throwable) {
        handleError(throwable);
    }

    private void showInvoices(List<Invoice> items, boolean clearOldData) {
        view.addItems(mapToItems(items), clearOldData);
        // If the cache is empty after adding the items, for example after a first page with no
        // invoices, the view gets the error kind built from a null throwable instead of the NONE
        // load state.
        if (invoices.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int position) {
        final String id = invoices.get(position).id;
        // The invoice opens only when selectItem returns true.
        if (selectItem(id, position)) {
            view.openInvoice(id);
        }
    }

    @Override
    protected void loadPage(int page) {
        // Page 1 counts as a refresh and clears the cache when the response arrives.
        final boolean isRefresh = page == 1;
        // The subscription is kept in the inherited subscriptions collection.
        subscriptions.add(model.loadInvoices(selectedFilters, page)
                .subscribe(r -> onInvoicesLoaded(page, isRefresh, r),
                        t -> onError(t)));

    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    protected boolean hasData() {
        return !invoices.isEmpty();
    }

    @Override
    protected void loadData() {
        // Shows the cached invoices again, replacing the view's items, without contacting the
        // model.
        showInvoices(invoices, true);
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
        return invoices.size();
    }
}
