/*
 * Loads payments page by page for the list screen and keeps every loaded payment in a local cache.
 * loadPage subscribes to the model and sends the result through LoadSuccessAction or
 * LoadErrorAction. onPaymentsLoaded updates the page counters, replaces or extends the cache, then
 * turns the new payments into list items for the view. The cache backs hasData, the loaded item
 * count, selection indices and the payment that showPage opens, and the constructor registers the
 * presenter with the view through setView.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.holders.data.items.InvoicePaymentListItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class PaymentListPresenter extends BaseAlphabetListPresenter implements PaymentListContract.Presenter {

    //for cached data
    private ArrayList<Payment> payments = new ArrayList<>();

    private PaymentListContract.View2 view;
    private PaymentListContract.Model model;


    public PaymentListPresenter(PaymentListContract.View2 view, PaymentListContract.Model model) {
        this.view = view;
        this.model = model;
        this.view.setView(this);
    }


    @Override
    protected void loadPage(int page) {

        // Page 1 is a refresh, so its results replace the cache and the view's items; any later
        // page, for example 3, is appended.
        final boolean refresh = (page == 1);

        // Sends the current selectedFilters with the page; page and refresh are captured in the
        // success action so each response is applied to the page it was requested for.
        subscriptions.add(model
                .getPayments(selectedFilters, page)
                .subscribe(LoadSuccessAction.create(this, page, refresh),
                        LoadErrorAction.create(this)));
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    protected boolean hasData() {
        return !payments.isEmpty();
    }

    @Override
    protected void loadData() {
        // Shows the whole cache again as a refresh, without making a request.
        showPayments(payments, true);
    }

    final void onPaymentsLoaded(int page, boolean refresh, ResponseGetTotalItems responseGetTotalItems) {

        currentPage = page;
        totalItems = responseGetTotalItems.total;
        // The cache is updated before the items are shown, because showPayments checks the cache
        // for emptiness and toItems looks up selection positions in it.
        updatePayments(responseGetTotalItems.data, refresh);
        showPayments(responseGetTotalItems.data, refresh);
    }

    private void updatePayments(List<Payment> payments, boolean refresh) {

        // Example: with 20 cached, page 1 bringing 10 leaves 10, and page 2 bringing 10 more
        // leaves 20.
        if (refresh) this.payments.clear();
        this.payments.addAll(payments);
    }

    private void showPayments(List<Payment> payments, boolean refresh) {

        ArrayList<InvoicePaymentListItem> items = toItems(payments);
        view.addItems(items, refresh);
        // Emptiness is judged on the whole cache, not this batch: an empty page 2 after a filled
        // page 1 still sets NONE, while an empty page 1 shows the error kind for a null error.
        if (this.payments.isEmpty())
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        else
            view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    private ArrayList<InvoicePaymentListItem> toItems(List<Payment> payments) {

        final ArrayList<InvoicePaymentListItem> items = new ArrayList<>();

        for (Payment pay : payments) {

            final InvoicePaymentListItem item = new InvoicePaymentListItem(pay);
            // The index is the payment's position in the cache, found through equals; indexOf
            // gives -1 when the payment is absent.
            restoreSelection(item, this.payments.indexOf(pay));

            items.add(item);
        }

        // autoSelect sees only this batch's items, not the whole cache.
        autoSelect(items);
        return items;
    }

    void onLoadError(Throwable error) {
        handleError(error);
    }

    @Override
    public void showPage(int position) {

        // position indexes the cache, so it must be below getLoadedItemCount.
        final Payment selected = payments.get(position);

        // Details open only when selectItem returns true for this payment's id and position.
        if (selectItem(selected.id, position))
            view.openPaymentDetails(selected);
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
        return payments.size();
    }
}
