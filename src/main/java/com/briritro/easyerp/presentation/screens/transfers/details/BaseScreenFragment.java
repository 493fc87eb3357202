/*
 * Implements the transfer details view on top of RefreshFragment. initPresenter and loadData each
 * build a new TransferDetailsPresenter from userProvider and transferId. A subclass fills the
 * fields and must then call onInjected, setupErrorView and setUpLists, which copy colors and
 * holder views into the base fields and wire the adapters. After that, the display methods write
 * the presenter's values straight into the bound views. The four status dates share one helper
 * that swaps the icon, the text and its color together.
 */
package com.briritro.easyerp.presentation.screens.transfers.details;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.TransfersPresenter;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.inventory.TransferRowListItem;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;

/**
 * The transfer details screen: company, transfer name and date, its four status dates, the
 * destination warehouse, shipping, product rows and attachments. The generated subclass binds the
 * views into these fields; setupErrorView hands the holder views to RefreshFragment.
 */
public class BaseScreenFragment extends RefreshFragment implements TransfersDetailsContract.TransfersDetailsView {

    protected SwipeRefreshLayout swipeRefresh;
    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button errorRetryButton;
    protected ProgressBar progressBar;
    protected ProgressBar bottomProgressBar;

    protected TextView titleView;
    protected TextView companyNameView;
    protected TextView companyAddressView;
    protected TextView nameView;
    protected EditText dateEdit;
    protected TextView printedView;
    protected TextView printedDateView;
    protected TextView packedView;
    protected TextView packedDateView;
    protected TextView shippedView;
    protected TextView shippedDateView;
    protected TextView receivedView;
    protected TextView receivedDateView;
    protected TextView warehouseToView;
    protected TextView warehouseToCountryView;
    protected EditText shippingMethodEdit;
    protected EditText trackingReferenceEdit;
    protected RecyclerView productList;
    protected TextView emptyAttachmentsView;
    protected RecyclerView attachmentsList;

    /**
     * Texts shown in place of a missing status date, one per status.
     */
    protected String statusNotPrinted;
    protected String statusNotPacked;
    protected String statusNotShipped;
    protected String statusNotReceived;
    protected int colorPrimary;
    protected int colorPrimaryDark;
    /**
     * Gray marks a missing status date and black a present one, as chosen in displayStatus.
     */
    protected int colorTextGray;
    protected int colorTextBlack;

    /**
     * Id passed to every presenter that loadData builds.
     */
    protected String transferId;
    protected AttachmentItemAdapter preferences;
    protected TransferRowListItem settingsProvider;
    protected TransfersPresenter userProvider;

    /**
     * Null until a presenter calls setPresenter; getPresenter, the attachment click listener and
     * setUpLists all read it.
     */
    private TransfersDetailsContract.TransfersDetailsPresenter presenter;

    @Override
    public void setPresenter(TransfersDetailsContract.TransfersDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_transfer_details;
    }

    @Override
    public String getScreenName() {
        return "Transfer Details screen";
    }

    /** Creates the presenter, which registers itself through setPresenter. */
    @Override
    public void initPresenter() {
        loadData();
    }

    @Override
    public void loadData() {
        // Each call builds a new presenter that replaces the previous one through setPresenter; no
        // reference to the instance is kept here.
        new TransferDetailsPresenter(this, userProvider, transferId);
    }

    /**
     * Copies the theme colors into the base class's refresh colors; call it before setupErrorView
     * so they are set when setupRefresh runs there.
     */
    protected void onInjected() {
        refreshColor1 = colorPrimary;
        refreshColor2 = colorPrimaryDark;
    }

    /**
     * Points the base class's seven holder fields at this screen's views, and calls setupRefresh
     * only after all of them are assigned.
     */
    protected void setupErrorView() {
        refreshLayout = swipeRefresh;
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = errorRetryButton;
        loadingProgress = progressBar;
        bottomProgress = bottomProgressBar;
        setupRefresh();
    }

    protected void setUpLists() {
        // Products go in a vertical list, attachments in a two-column grid.
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.setAdapter(settingsProvider);
        attachmentsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentsList.setAdapter(preferences);
        // The clicked position goes straight to the presenter, which resolves it against the
        // attachments it passed to displayAttachments.
        preferences.setOnItemClickListener((view, position, id) -> presenter.onAttachmentClicked(position));
        // The presenter must already be set here, so initPresenter has to run before setUpLists.
        presenter.showProgress();
    }

    protected void setupLocale() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    /**
     * A null or empty date picks the off icon, shows textIfEmpty and colors it gray; any other
     * date picks the on icon and shows the date in black. For example, displayPackedDate("") shows
     * statusNotPacked with ic_fulfilled_off in gray.
     */
    private void displayStatus(String date, String textIfEmpty, int iconResOn, int iconResOff, TextView iconView, TextView dateView) {
        iconView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), !TextUtils.isEmpty(date) ? iconResOn : iconResOff), null, null, null);
        dateView.setText(!TextUtils.isEmpty(date) ? date : textIfEmpty);
        dateView.setTextColor(TextUtils.isEmpty(date) ? colorTextGray : colorTextBlack);
    }

    @Override
    public void displayTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void displayName(String name) {
        nameView.setText(name);
    }

    @Override
    public void displayDate(String date) {
        dateEdit.setText(date);
    }

    @Override
    public void displayPrintedDate(String date) {
        displayStatus(date, statusNotPrinted, R.drawable.ic_print, R.drawable.ic_print_off, printedView, printedDateView);
    }

    @Override
    public void displayPackedDate(String date) {
        displayStatus(date, statusNotPacked, R.drawable.ic_fulfilled, R.drawable.ic_fulfilled_off, packedView, packedDateView);
    }

    @Override
    public void displayShippedDate(String date) {
        displayStatus(date, statusNotShipped, R.drawable.ic_shipped, R.drawable.ic_shipped_off, shippedView, shippedDateView);
    }

    @Override
    public void displayReceivedDate(String date) {
        displayStatus(date, statusNotReceived, R.drawable.ic_received, R.drawable.ic_received_off, receivedView, receivedDateView);
    }

    @Override
    public void displayWarehouseTo(String name) {
        warehouseToView.setText(name);
    }

    @Override
    public void displayWarehouseToCountry(String country) {
        warehouseToCountryView.setText(country);
    }

    @Override
    public void displayShippingMethod(String method) {
        shippingMethodEdit.setText(method);
    }

    @Override
    public void displayTrackingReference(String reference) {
        trackingReferenceEdit.setText(reference);
    }

    @Override
    public void displayProducts(ArrayList<TransferRowItemHolder> items) {
        settingsProvider.setItems(items);
    }

    @Override
    public void displayCompanyName(String name) {
        companyNameView.setText(name);
    }

    @Override
    public void displayCompanyAddress(String address) {
        companyAddressView.setText(address);
    }

    @Override
    public void displayAttachments(ArrayList<AttachmentViewModel> attachments) {
        // Always makes the list visible, even for an empty list; only a separate
        // setAttachmentsVisible(false) shows the empty label.
        setAttachmentsVisible(true);
        preferences.setItems(attachments);
    }

    @Override
    public void setAttachmentsVisible(boolean visible) {
        // The empty label and the list are always in opposite states.
        emptyAttachmentsView.setVisibility(visible ? View.GONE : View.VISIBLE);
        attachmentsList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getAttachedActivity(), url, null);
    }
}
