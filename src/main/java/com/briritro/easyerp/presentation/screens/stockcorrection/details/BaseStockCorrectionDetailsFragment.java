/*
 * Base details fragment for one stock correction. The presenter fills its views through the View2
 * setters: warehouse name in both the title and a field, date, author, description and the
 * products list. loadData builds StockCorrectionDetailsPresenter with dataManager and
 * correctionId, and the presenter registers itself back through setPresenter. initRecycler
 * attaches the adapter and asks the presenter to show progress, so it must run after loadData. The
 * subclass assigns the view fields when the views are bound.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.StockCorrectionPresenter;
import com.briritro.easyerp.presentation.inventory.ProductAdjustedListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class BaseStockCorrectionDetailsFragment extends RefreshFragment implements StockCorrectionDetailsContract.View2 {

    //region Fields
    protected ProductAdjustedListItem productsAdapter;
    /**
     * Read from the fragment arguments; stays null when no id was supplied.
     */
    protected String correctionId;
    protected StockCorrectionPresenter dataManager;
    protected RecyclerView productsRecycler;
    protected TextView titleView;
    protected EditText warehouseEdit;
    protected EditText dateEdit;
    protected EditText adjustedByEdit;
    protected TextView descriptionView;
    /**
     * Placeholder shown when the description is null or empty.
     */
    protected String emptyDescriptionText;
    /**
     * Colour for a real description; emptyTextColor below is for the placeholder.
     */
    protected int filledTextColor;
    protected int emptyTextColor;
    //endregion

    private StockCorrectionDetailsContract.Presenter presenter;


    @Override
    public void setPresenter(StockCorrectionDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWarehouse(String warehouse) {
        // The warehouse name doubles as the screen title.
        titleView.setText(warehouse);
    }

    @Override
    public void setProducts(ArrayList<OrderRowItem> items) {
        productsAdapter.setItems(items);
    }

    @Override
    public void setDate(String date) {
        dateEdit.setText(date);
    }

    @Override
    public void setWarehouseName(String name) {
        warehouseEdit.setText(name);
    }

    @Override
    public void setDescription(String description) {
        // Lets a long description scroll inside the TextView.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder in
        // emptyTextColor, while any text shows in filledTextColor.
        descriptionView.setText(TextUtils.isEmpty(description) ? emptyDescriptionText : description);
        descriptionView.setTextColor(TextUtils.isEmpty(description) ? emptyTextColor : filledTextColor);
    }

    @Override
    public void setAdjustedBy(String adjustedBy) {
        adjustedByEdit.setText(adjustedBy);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_stock_correction_details;
    }

    @Override
    public String getScreenName() {
        return "Stock Corrections details screen";
    }

    @Override
    public void loadData() {
        // The presenter's constructor calls setPresenter, so getPresenter6 is non-null after this.
        new StockCorrectionDetailsPresenter(this, dataManager, correctionId);
    }

    protected void initRecycler() {
        productsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        productsRecycler.setAdapter(productsAdapter);

        // Dereferences the presenter, so loadData must already have run; the subclass calls
        // loadData in onCreate, before views are bound.
        getPresenter6().showProgress();
    }

    /**
     * The refresh role is served by the same details presenter.
     */
    @Override
    public RefreshPresenter getPresenter() {
        return getPresenter6();
    }

    public StockCorrectionDetailsContract.Presenter getPresenter6() {
        return presenter;
    }

    /**
     * Reports the current resource configuration to Analytics; called after the views are bound.
     */
    protected void applyFontScale() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
