/*
 * Shows one order's details as a refreshable screen. loadData looks up the repository for moduleId
 * and builds a presenter with it and orderId, and that presenter pushes each field back through
 * the setters. setupViews attaches the three adapters to their lists, routes attachment taps and
 * throttled history header taps to the presenter, and prepares the expand/collapse helper that
 * setLoading drives. Most setters only write text into a bound view, while the comment and
 * delivery date setters also reveal their label. The presenter field is filled only through
 * setPresenter, so that must happen before any callback uses it.
 */
package com.briritro.easyerp.presentation.screens.orderdetail;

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
import com.briritro.easyerp.domain.repository.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.adapters.crm.OrderProductItemAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.utils.IntentHelper;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OrderDetailsFragment extends RefreshFragment implements OrderDetailsContract.OrderDetailsView {

    protected NestedScrollView scrollView;
    protected ImageView arrowIcon;
    protected RecyclerView itemsRecycler;
    protected TextView statusText;
    protected FrameLayout historyContainer;
    protected TextView customerText;
    protected TextView dateText;
    protected TextView orderNumberText;
    protected TextView totalText;
    protected TextView taxText;
    protected TextView orderNumberHeader;
    protected RecyclerView notesRecycler;
    protected TextView discountText;
    protected TextView subtotalText;
    protected TextView shippingText;
    protected TextView commentText;
    protected TextView commentTitle;
    protected TextView deliveryText;
    protected TextView paymentText;
    protected TextView deliveryDateLabel;
    protected TextView deliveryDateText;
    protected TextView notesText;
    protected TextView contactText;
    protected TextView emailText;
    protected TextView phoneText;
    protected TextView addressText;
    protected TextView cityText;
    protected TextView countryText;
    protected TextView zipText;
    protected TextView referenceText;
    protected TextView attachmentsEmptyView;
    protected RecyclerView attachmentsRecycler;

    /**
     * Repository for moduleId, fetched again on every loadData call.
     */
    protected DataManager dataManager;
    /**
     * Passed unchanged to the presenter to pick which order is requested.
     */
    protected String orderId;
    /**
     * Backs itemsRecycler and receives the NoteMapper list from setItems.
     */
    protected LeadHistoryItem itemsAdapter;
    protected AttachmentItemAdapter attachmentsAdapter;
    /**
     * Backs notesRecycler and receives the product items from setProducts.
     */
    protected OrderProductItemAdapter notesAdapter;
    /**
     * Animates the history list open and closed; it is initialised at the end of setupViews before
     * setLoading can use it, and cancelled in onDestroyView.
     */
    protected ExpandCollapseAnimator loaderHelper;
    /**
     * Selects the repository in loadData and the module title in getScreenName.
     */
    protected int moduleId;

    /**
     * Null until setPresenter runs, so any callback that reaches it earlier fails with a
     * NullPointerException.
     */
    private OrderDetailsContract.OrderDetailsPresenter presenter;

    /**
     * Records an attachment click for analytics, then hands only the tapped position to the
     * presenter, which decides what opening it means.
     */
    final void onAttachmentClick(View view, int position, int viewType) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentClicked(position);
    }

    /**
     * Receives each throttled click from the history header; the Void value carries nothing, and
     * every emission asks the presenter for history.
     */
    private void onRefresh(Void v) {
        presenter.onHistoryRequested();
    }

    @Override
    public void setPresenter(OrderDetailsContract.OrderDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setStatus(String status) {
        statusText.setText(status);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> attachments) {
        // The placeholder is visible only for an empty list; a null list would throw here, so
        // callers pass an empty list when there are no attachments.
        attachmentsEmptyView.setVisibility(attachments.isEmpty() ? View.VISIBLE : View.GONE);
        attachmentsAdapter.a(attachments);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Starting a load is recorded as a History button click before the list expands; stopping
        // only collapses it.
        if (isLoading) {
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "History");
            loaderHelper.expand();
        } else {
            loaderHelper.collapse();
        }
    }

    @Override
    public void setStatusColor(String status) {
        // StatusColorProvider maps the status text to a resource id that becomes the status badge
        // background.
        statusText.setBackgroundResource(StatusColorProvider.getColor(status));
    }

    @Override
    public void setItems(ArrayList<NoteMapper> items) {
        itemsAdapter.a(items);
    }

    @Override
    public void setCustomer(String customer) {
        customerText.setText(customer);
    }

    @Override
    public void setProducts(ArrayList<OrderProductItem> items) {
        notesAdapter.a(items);
    }

    @Override
    public void setDate(String date) {
        dateText.setText(date);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        // The number is written twice, into the details body and into the header.
        orderNumberText.setText(orderNumber);
        orderNumberHeader.setText(orderNumber);
    }

    @Override
    public void setTotal(String total) {
        totalText.setText(total);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_details;
    }

    @Override
    public void setTax(String tax) {
        taxText.setText(tax);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDiscount(String discount) {
        discountText.setText(discount);
    }

    @Override
    public void setSubtotal(String subtotal) {
        subtotalText.setText(subtotal);
    }

    @Override
    public void loadData() {
        // A fresh presenter is built on every call and is not stored here; it reaches this
        // fragment only through setPresenter.
        dataManager = RepositoryProvider.getRepository(moduleId);
        new OrderDetailPresenter(this, dataManager, orderId);
    }

    @Override
    public void setShipping(String shipping) {
        shippingText.setText(shipping);
    }

    @Override
    public void setComment(String comment) {
        // These views are only ever made visible, never hidden again, so once a comment is shown
        // the row stays visible for this view.
        commentTitle.setVisibility(View.VISIBLE);
        commentText.setVisibility(View.VISIBLE);
        commentText.setText(comment);
    }

    @Override
    public String getScreenName() {
        // For example, a module whose title is Sales yields "Sales Order details screen".
        return String.format("%s Order details screen",
                DrawerMenuTitles.getModuleTitle(moduleId));
    }

    @Override
    public void setDelivery(String delivery) {
        deliveryText.setText(delivery);
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // History notes are shown in a vertical list.
        itemsRecycler.setAdapter(itemsAdapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        attachmentsRecycler.setAdapter(attachmentsAdapter);
        // Attachments are laid out two per row.
        attachmentsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Every adapter click is forwarded with its view, position and view type.
        attachmentsAdapter.a((view, position, viewType) -> onAttachmentClick(view, position, viewType));

        notesRecycler.setAdapter(notesAdapter);
        notesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Clicks on the history header are throttled to ignore repeated taps
        com.jakewharton.rxbinding.view.RxView
                .clicks(historyContainer)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onRefresh(v));

        // The helper drives the arrow, the history list and the scroll view together, and progress
        // is shown only after every list and listener has been wired.
        loaderHelper.init(this.arrowIcon, this.itemsRecycler, this.scrollView);
        getPresenter().showProgress();
    }

    @Override
    public void setPayment(String payment) {
        paymentText.setText(payment);
    }

    @Override
    public void setDeliveryDate(String deliveryDate) {
        // Works like setComment: the delivery date label and value become visible only through
        // this call.
        deliveryDateLabel.setVisibility(View.VISIBLE);
        deliveryDateText.setVisibility(View.VISIBLE);
        deliveryDateText.setText(deliveryDate);
    }

    @Override
    public void setNotes(String notes) {
        notesText.setText(notes);
    }

    @Override
    public void onDestroyView() {
        // The animator is cancelled after the base teardown so that no animation keeps running
        // against the destroyed views.
        super.onDestroyView();
        loaderHelper.cancel();
    }

    @Override
    public void setContact(String contact) {
        contactText.setText(contact);
    }

    @Override
    public void setEmail(String email) {
        emailText.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        phoneText.setText(phone);
    }

    @Override
    public void setAddress(String address) {
        addressText.setText(address);
    }

    @Override
    public void setCity(String city) {
        cityText.setText(city);
    }

    @Override
    public void setCountry(String country) {
        countryText.setText(country);
    }

    @Override
    public void setZip(String zip) {
        zipText.setText(zip);
    }

    @Override
    public void setReference(String reference) {
        referenceText.setText(reference);
    }

    @Override
    public void showMessage(String message) {
        // Hands the message to IntentHelper.openUrl against the attached activity, with null as
        // the third argument.
        IntentHelper.openUrl(getAttachedActivity(), message, null);
    }
}
