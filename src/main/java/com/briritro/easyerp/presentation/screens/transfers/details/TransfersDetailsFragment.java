/*
 * Renders one transfer's details: header fields, four status rows (print, fulfilled, shipped,
 * received), a product list and a two-column attachment grid. loadData builds a
 * TransferDetailsPresenter from this fragment, the model and transferId. The presenter is stored
 * through setView and returned by getPresenter for the refresh base class. Status setters all go
 * through bindStatus, so an empty status always shows the inactive icon, a default label and
 * emptyColor. The fields are protected and filled outside this class before setUpLists and the
 * setters run.
 */
package com.briritro.easyerp.presentation.screens.transfers.details;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.TransfersPresenter;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.inventory.TransferRowListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;

public class TransfersDetailsFragment extends RefreshFragment implements TransfersDetailsContract.TransfersDetailsView {

    protected TextView titleView;

    protected RecyclerView productsRecycler;

    protected RecyclerView attachmentsRecycler;

    protected TextView numberView;

    protected TextView dateView;

    protected TextView fromView;

    protected TextView toView;

    protected TextView createdByView;

    protected TextView printIcon;

    protected TextView printLabel;

    protected TextView fulfilledIcon;

    protected TextView fulfilledLabel;

    protected TextView shippedIcon;

    protected TextView shippedLabel;

    protected TextView receivedIcon;

    protected TextView receivedLabel;

    protected EditText commentField;

    protected EditText descriptionField;

    protected EditText searchField;

    protected TextView emptyView;

    /**
     * Grid adapter for attachments; taps on it are routed through onAttachmentItemClick to the
     * presenter.
     */
    protected AttachmentItemAdapter attachmentAdapter;

    /**
     * Adapter for the product rows passed to setItems.
     */
    protected TransferRowListItem productsAdapter;

    protected TransfersPresenter model;

    /**
     * Identifier of the transfer to show, handed to the presenter created in loadData.
     */
    protected String transferId;

    /**
     * Label text color used when a status is empty; filledColor is used once a status value is
     * present.
     */
    protected int emptyColor;

    protected int filledColor;

    /**
     * Label shown for the print status while no value is set; the other three defaults work the
     * same way for their rows.
     */
    protected String printDefault;

    protected String fulfilledDefault;

    protected String shippedDefault;

    protected String receivedDefault;

    /**
     * Set only through setView, so it stays null until a presenter registers itself.
     */
    private TransfersDetailsContract.TransfersDetailsPresenter presenter;

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, bindStatus(null, printDefault,
     * ic_print, ic_print_off, ...) shows ic_print_off, the printDefault text and emptyColor, while
     * a non-empty status shows the active icon and the status text in filledColor.
     */
    private void bindStatus(String status, String defaultStatus, int activeIcon, int inactiveIcon, TextView icon, TextView label) {
        icon.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), !TextUtils.isEmpty(status) ? activeIcon : inactiveIcon), null, null, null);
        label.setText(!TextUtils.isEmpty(status) ? status : defaultStatus);
        label.setTextColor(TextUtils.isEmpty(status) ? emptyColor : filledColor);
    }

    /**
     * Logs the tap first, then passes only the position on, so the presenter resolves the
     * attachment from its own list.
     */
    final void onAttachmentItemClick(View view, int position, int id) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentClicked(position);
    }

    @Override
    public void setView(TransfersDetailsContract.TransfersDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);

    }

    @Override
    public void setItems(ArrayList<TransferRowItemHolder> items) {
        productsAdapter.setItems(items);
    }

    @Override
    public void setEmptyVisible(boolean show) {
        // Passing true shows the empty view; passing false hides it.
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> attachments) {
        // emptyView is shared with setEmptyVisible, so receiving attachments hides it regardless
        // of its earlier state.
        emptyView.setVisibility(View.GONE);
        attachmentAdapter.setItems(attachments);
    }

    @Override
    public void setNumber(String number) {
        numberView.setText(number);
    }

    @Override
    public void setDate(String date) {
        dateView.setText(date);
    }

    @Override
    public void setFromWarehouse(String name) {
        fromView.setText(name);
    }

    @Override
    public void setToWarehouse(String name) {
        toView.setText(name);
    }

    @Override
    public void setCreatedBy(String created) {
        createdByView.setText(created);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_transfer_details;
    }

    @Override
    public void setPrintStatus(String status) {
        bindStatus(status, printDefault, R.drawable.ic_print, R.drawable.ic_print_off, printIcon, printLabel);
    }

    @Override
    public void setFulfilledStatus(String status) {
        bindStatus(status, fulfilledDefault, R.drawable.ic_fulfilled, R.drawable.ic_fulfilled_off, fulfilledIcon, fulfilledLabel);
    }

    @Override
    public void setShippedStatus(String status) {
        bindStatus(status, shippedDefault, R.drawable.ic_shipped, R.drawable.ic_shipped_off, shippedIcon, shippedLabel);
    }

    @Override
    public void setReceivedStatus(String status) {
        bindStatus(status, receivedDefault, R.drawable.ic_received, R.drawable.ic_received_off, receivedIcon, receivedLabel);
    }

    @Override
    public void setComment(String comment) {
        commentField.setText(comment);
    }

    @Override
    public void setDescription(String description) {
        descriptionField.setText(description);
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchField.setText(searchText);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here; the fragment reaches it only if it calls setView.
        new TransferDetailsPresenter(this, model, transferId);
    }

    @Override
    public String getScreenName() {
        return "Transfer Details screen";
    }

    /**
     * Attachments use a two-column grid and products a vertical list. The click listener must be
     * attached before items arrive.
     */
    protected void setUpLists() {
        attachmentsRecycler.setAdapter(attachmentAdapter);
        attachmentsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentAdapter.setOnItemClickListener((view, position, id) -> onAttachmentItemClick(view, position, id));

        productsRecycler.setAdapter(productsAdapter);
        productsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Needs setView to have run first, because getPresenter returns the stored presenter and
        // is null before that.
        getPresenter().showProgress();
    }

    protected void updateLocale() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public void showMessage(String message) {
        IntentHelper.openUrl(getAttachedActivity(), message, null);
    }
}
