/*
 * Fragment base for the goods-out note details screen, implementing the view side of the contract
 * by writing presenter-supplied strings and product rows into its widgets. The widget fields,
 * colors and placeholder texts are protected and left empty here, so a subclass must bind and fill
 * them before the setters run. loadData builds a DetailsPresenterImpl, whose constructor hands
 * itself back through setPresenter, so the presenter exists only after loadData has run.
 * setupRecyclerView relies on that order because it calls the presenter to show progress.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.details;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.GoodsOutNotesPresenter;
import com.briritro.easyerp.presentation.inventory.OrderRowListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class BaseDetailsView extends RefreshFragment implements GoodsOutNotesDetailsContract.DetailsView {
    /**
     * Set only through setPresenter, which the presenter's constructor calls; it is null until
     * loadData has run.
     */
    private GoodsOutNotesDetailsContract.DetailsPresenter presenter;

    protected TextView titleView;

    protected TextView companyNameView;

    protected TextView companyAddressView;

    protected TextView nameView;

    protected TextView supplierNameView;

    protected TextView supplierAddressView;

    protected TextView printedIconView;

    protected TextView printedDateView;

    protected TextView pickedIconView;

    protected TextView pickedDateView;

    protected TextView packedIconView;

    protected TextView packedDateView;

    protected TextView shippedIconView;

    protected TextView shippedDateView;

    protected EditText dateField;

    protected EditText trackingReferenceField;

    protected EditText shippingMethodField;

    protected RecyclerView productList;

    protected OrderRowListItem productAdapter;

    /**
     * Passed to the presenter as its interactor, so it supplies the note details and the
     * organization settings.
     */
    protected GoodsOutNotesPresenter dataManager;

    /**
     * Identifier of the note that the presenter created in loadData fetches.
     */
    protected String orderId;

    /**
     * Color for status dates whose step is not done yet; blackColor is used once a date is
     * present.
     */
    protected int grayColor;

    protected int blackColor;

    /**
     * Placeholder texts shown in the matching status row when no date is given.
     */
    protected String printedText;
    protected String pickedText;
    protected String packedText;
    protected String shippedText;


    @Override
    public void setPresenter(GoodsOutNotesDetailsContract.DetailsPresenter presenter) {
        this.presenter = presenter;

    }

    /**
     * Exposes the same presenter as the RefreshPresenter type that the refresh base class expects.
     */
    @Override
    public RefreshPresenter getPresenter() {
        return getPresenterInstance();
    }

    public GoodsOutNotesDetailsContract.DetailsPresenter getPresenterInstance() {
        return presenter;
    }


    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setProducts(ArrayList<OrderRowItem> products) {
        productAdapter.setItems(products);
    }


    @Override
    public void setCompanyName(String companyName) {
        companyNameView.setText(companyName);
    }

    @Override
    public void setCompanyAddress(String companyAddress) {
        companyAddressView.setText(companyAddress);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setSupplierName(String supplierName) {
        supplierNameView.setText(supplierName);
    }

    @Override
    public void setSupplierAddress(String supplierAddress) {
        supplierAddressView.setText(supplierAddress);
    }

    /**
     * Drives one status row from a single date. A non-empty date selects the on icon, shows the
     * date and uses blackColor. A null or empty date selects the off icon, shows textIfEmpty and
     * uses grayColor. For example, setPrinted(null) draws ic_print_off to the left of the icon
     * view and shows printedText in gray.
     */
    private void setStatus(String date, String textIfEmpty, int iconResOn, int iconResOff, TextView iconView, TextView dateView) {
        iconView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), !TextUtils.isEmpty(date) ? iconResOn : iconResOff), null, null, null);
        dateView.setText(!TextUtils.isEmpty(date) ? date : textIfEmpty);
        dateView.setTextColor(TextUtils.isEmpty(date) ? grayColor : blackColor);
    }

    @Override
    public void setPrinted(String date) {
        setStatus(date, printedText, R.drawable.ic_print, R.drawable.ic_print_off, printedIconView, printedDateView);
    }

    @Override
    public void setPicked(String date) {
        setStatus(date, pickedText, R.drawable.ic_allocated, R.drawable.ic_allocated_off, pickedIconView, pickedDateView);
    }

    @Override
    public void setPacked(String date) {
        setStatus(date, packedText, R.drawable.ic_fulfilled, R.drawable.ic_fulfilled_off, packedIconView, packedDateView);
    }

    @Override
    public void setShipped(String date) {
        setStatus(date, shippedText, R.drawable.ic_shipped, R.drawable.ic_shipped_off, shippedIconView, shippedDateView);
    }

    @Override
    public void setDate(String date) {
        dateField.setText(date);
    }

    @Override
    public void setTrackingReference(String trackingReference) {
        trackingReferenceField.setText(trackingReference);
    }

    @Override
    public void setShippingMethod(String shippingMethod) {
        shippingMethodField.setText(shippingMethod);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_goods_out_notes_details;
    }

    /**
     * Creating the presenter is the whole load step: its constructor registers it through
     * setPresenter, and no other reference is kept here. dataManager and orderId must already be
     * set.
     */
    @Override
    public void loadData() {
        new DetailsPresenterImpl(this, dataManager, orderId);
    }

    /**
     * Needs productList and productAdapter set and loadData already run, because
     * getPresenterInstance() is null before that.
     */
    protected void setupRecyclerView() {
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.setAdapter(productAdapter);
        getPresenterInstance().showProgress();
    }

    @Override
    public String getScreenName() {
        return "Goods-Out Notes details screen";
    }

    /**
     * Only reports the current resource configuration to Analytics; no text is reloaded here.
     */
    protected void applyLocale() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
