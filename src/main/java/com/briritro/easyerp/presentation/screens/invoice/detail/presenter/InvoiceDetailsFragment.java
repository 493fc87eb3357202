/*
 * Shows one invoice: the fragment binds text fields, four lists and an expandable area, and fills
 * them only through the View2 callbacks a presenter makes. loadData looks up the repository for
 * moduleId and builds an InvoiceDetailPresenter with it and invoiceId, while the presenter field
 * itself is filled only through setPresenter. setupViews wires adapters and layout managers,
 * forwards attachment taps to the presenter as list positions, routes throttled clicks on the
 * attachments container to onHistoryClick, and finally asks the presenter to show progress. Rows
 * with labels, such as tax, payment date and deadline, become visible only when their show method
 * is called.
 */
package com.briritro.easyerp.presentation.screens.invoice.detail.presenter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.repositories.InvoiceRepository;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.adapters.crm.OrderProductItemAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.InvoicePaymentItem;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class InvoiceDetailsFragment extends RefreshFragment implements InvoiceDetailsContract.View2 {

    /**
     * Selects the repository in loadData and the module title used in getScreenName.
     */
    protected int moduleId;
    /**
     * Passed to the presenter in loadData to identify the invoice to load.
     */
    protected String invoiceId;

    /**
     * Holds the invoice number text and also takes the status-dependent background from
     * setStatusBackground.
     */
    protected TextView statusView;
    protected TextView customerView;
    protected TextView dueDateView;
    protected TextView titleView;
    protected TextView totalView;
    protected TextView amountView;
    protected TextView paymentDateView;
    protected TextView paymentDateLabel;
    protected TextView subtotalView;
    protected TextView descriptionView;
    protected TextView taxLabel;
    protected TextView taxView;
    protected TextView discountView;
    protected TextView shippingView;
    protected TextView notesView;
    protected TextView subtitleView;
    protected TextView toolbarTitle;
    protected TextView paymentLabel;
    protected NestedScrollView scrollView;
    protected RecyclerView entriesList;
    protected RecyclerView itemsList;
    protected TextView attachmentsEmptyView;
    protected FrameLayout attachmentsContainer;
    /**
     * Repository for moduleId, assigned in loadData and given to the presenter as its model.
     */
    protected InvoiceRepository api;
    protected com.briritro.easyerp.presentation.adapters.crm.InvoicePaymentItem productsAdapter;
    protected LeadHistoryItem taskAdapter;
    protected OrderProductItemAdapter entriesAdapter;
    protected AttachmentItemAdapter attachmentsAdapter;
    /**
     * Expands and collapses the area set up in setupViews from photoView, entriesList and
     * scrollView, and is cancelled in onDestroyView.
     */
    protected ExpandCollapseAnimator refreshHelper;
    protected TextView deadlineView;
    protected TextView deadlineLabel;
    protected ImageView photoView;
    protected RecyclerView attachmentsList;
    protected RecyclerView productsList;
    /**
     * Set by setPresenter and null until then, so getPresenter and both click handlers depend on
     * it being assigned first.
     */
    private InvoiceDetailsContract.Presenter presenter;

    @Override
    public void setPresenter(InvoiceDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNumber(String number) {
        statusView.setText(number);
    }

    @Override
    public void showAttachments(ArrayList<AttachmentViewModel> attachments) {
        // Switches from the empty placeholder to the grid before the items are handed to the
        // adapter.
        attachmentsEmptyView.setVisibility(View.GONE);
        attachmentsList.setVisibility(View.VISIBLE);
        attachmentsAdapter.setItems(attachments);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // When loading starts, records an analytics event and expands the animated area; otherwise
        // it collapses the area.
        if (isLoading) {
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "History");
            refreshHelper.expand();
        } else {
            refreshHelper.collapse();
        }
    }

    @Override
    public void setStatusBackground(String status) {
        // StatusColorProvider maps the status string to a drawable resource id used as the
        // background.
        statusView.setBackgroundResource(StatusColorProvider.getColor(status));
    }

    @Override
    public void showProducts(ArrayList<InvoicePaymentItem> paymentItems) {
        // The payment label and the products list are revealed only once payments are shown.
        paymentLabel.setVisibility(View.VISIBLE);
        productsList.setVisibility(View.VISIBLE);
        productsAdapter.setItems(paymentItems);
    }

    @Override
    public void showCustomerName(String customerName) {
        customerView.setText(customerName);
    }

    @Override
    public void showTasks(ArrayList<NoteMapper> tasks) {
        // Tasks feed the adapter attached to entriesList, while showEntries below feeds the
        // adapter attached to itemsList.
        taskAdapter.setItems(tasks);
    }

    @Override
    public void showDueDate(String dueDate) {
        dueDateView.setText(dueDate);
    }

    @Override
    public void showEntries(ArrayList<OrderProductItem> items) {
        entriesAdapter.setItems(items);
    }

    @Override
    public void showTitle(String title) {
        // The same title goes to both the body and the toolbar.
        titleView.setText(title);
        toolbarTitle.setText(title);
    }

    @Override
    public void showTotal(String total) {
        totalView.setText(total);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_invoice_details;
    }

    @Override
    public void showAmount(String amount) {
        amountView.setText(amount);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // Exposes the same presenter as a RefreshPresenter; setupViews calls showProgress on it.
        return presenter;
    }

    @Override
    public void showPaymentDate(String date) {
        // Reveals the value and its label together before setting the text.
        paymentDateView.setVisibility(View.VISIBLE);
        paymentDateLabel.setVisibility(View.VISIBLE);
        paymentDateView.setText(date);
    }

    @Override
    public void showSubtotal(String subtotal) {
        subtotalView.setText(subtotal);
    }

    @Override
    public void loadData() {
        // The repository is chosen by moduleId, so moduleId must be set before this runs.
        this.api = RepositoryProvider.getRepository(moduleId);
        // The new presenter is not kept here; the presenter field is set only through
        // setPresenter.
        new InvoiceDetailPresenter(this, api, invoiceId);
    }

    @Override
    public void showDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void showTax(String tax) {
        taxView.setVisibility(View.VISIBLE);
        taxLabel.setVisibility(View.VISIBLE);
        taxView.setText(tax);
    }

    @Override
    public String getScreenName() {
        // Example: a module title T gives the name "T Invoice details screen".
        return String.format("%s Invoice details screen",
                             DrawerMenuTitles.getModuleTitle(moduleId));
    }

    @Override
    public void showDiscount(String discount) {
        discountView.setText(discount);
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // entriesList displays taskAdapter, which holds the tasks, and itemsList displays
        // entriesAdapter, which holds the order entries.
        this.entriesList.setAdapter(taskAdapter);
        this.entriesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.itemsList.setAdapter(entriesAdapter);
        this.itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.attachmentsList.setAdapter(attachmentsAdapter);
        // Attachments are laid out in a two-column grid.
        this.attachmentsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Item clicks arrive in onAttachmentClick with the view, the position and the id.
        attachmentsAdapter.setOnItemClickListener(this::onAttachmentClick);
        this.productsList.setAdapter(productsAdapter);
        this.productsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clicks are throttled so that rapid taps do not toggle the history twice
        com.jakewharton.rxbinding.view.RxView.clicks(attachmentsContainer).throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(click -> onRefresh(click));

        // The animator is given the photo, the tasks list and the scroll container it works on.
        refreshHelper.init(photoView, entriesList, scrollView);
        // Requires the presenter to be set already, or getPresenter returns null here.
        getPresenter().showProgress();
    }

    /**
     * Records the click, then passes the adapter position to the presenter rather than the id
     * argument.
     */
    final void onAttachmentClick(View view, int position, int id) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentClick(position);
    }

    /**
     * Target of the throttled container clicks; the Void event value is ignored.
     */
    private void onRefresh(Void v) {
        presenter.onHistoryClick();
    }

    @Override
    public void showMessage(String message) {
        // The message string is handed to IntentHelper.openUrl together with the attached
        // activity.
        IntentHelper.openUrl(getAttachedActivity(), message, null);
    }

    @Override
    public void showShipping(String shipping) {
        shippingView.setText(shipping);
    }

    @Override
    public void showDeadline(String deadline) {
        deadlineView.setVisibility(View.VISIBLE);
        deadlineLabel.setVisibility(View.VISIBLE);
        deadlineView.setText(deadline);
    }

    @Override
    public void showNotes(String notes) {
        // The notes fill both the notes field and the subtitle.
        notesView.setText(notes);
        subtitleView.setText(notes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the animator once the base class has torn down the view.
        refreshHelper.cancel();
    }
}
