/*
 * Binds a stock return's details to widgets through the setters that the presenter calls. loadData
 * builds a presenter, which registers itself back through setPresenter, and refresh handling goes
 * through that presenter. The widgets, colours, hint, adapter, id and dataManager are protected
 * fields that a subclass must fill before these methods run.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.StockReturnsPresenter;
import com.briritro.easyerp.presentation.inventory.StockReturnsOrderRowListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class StockReturnDetailsFragment extends RefreshFragment implements
        StockReturnDetailsContract.DetailsView {

    /**
     * Passed to the presenter as its loader; it must be assigned before loadData runs.
     */
    protected StockReturnsPresenter dataManager;
    protected StockReturnsOrderRowListItem adapter;

    protected String stockReturnId;

    protected int hintColor;
    protected int textColor;
    protected String descriptionHint;

    protected TextView titleView;
    protected EditText receivedByView;
    protected EditText dateView;
    protected TextView descriptionView;

    protected TextView companyNameView;
    protected TextView companyAddressView;

    protected TextView employeeNameView;

    protected RecyclerView productList;

    private StockReturnDetailsContract.DetailsPresenter presenter;

    @Override
    public void setPresenter(StockReturnDetailsContract.DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProductRows(ArrayList<OrderRowItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showReceivedBy(String name) {
        receivedByView.setText(name);
    }

    @Override
    public void showDescription(String description) {
        // An empty or null description shows the hint text in the hint colour instead, so the
        // field never looks blank; for example "" becomes descriptionHint in hintColor.
        descriptionView.setText(TextUtils.isEmpty(description) ? descriptionHint : description);
        descriptionView.setTextColor(TextUtils.isEmpty(description) ? hintColor : textColor);
    }

    @Override
    public void showCompanyName(String name) {
        companyNameView.setText(name);
    }

    @Override
    public void showEmployeeName(String name) {
        employeeNameView.setText(name);
    }

    @Override
    public void showDate(String date) {
        dateView.setText(date);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_stock_returns_details;
    }

    /**
     * The refresh base class reaches the details presenter here, which stays null until loadData
     * has built one.
     */
    @Override
    public RefreshPresenter getPresenter() {
        return getDetailsPresenter();
    }

    @Override
    public void loadData() {
        // The new presenter is not stored here: its constructor calls setPresenter(this), and that
        // is how the presenter field gets its value.
        new StockReturnDetailsPresenter(this, dataManager, stockReturnId);
    }

    @Override
    public String getScreenName() {
        return "Stock Returns details screen";
    }

    /**
     * The adapter must exist before this runs, and loadData must already have run because the
     * presenter is used for showProgress.
     */
    protected void setupList() {
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.setAdapter(adapter);
        getDetailsPresenter().showProgress();
    }

    /**
     * Only reports the current configuration to analytics; it changes no layout.
     */
    protected void applyConfiguration() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    public StockReturnDetailsContract.DetailsPresenter getDetailsPresenter() {
        return presenter;
    }

    @Override
    public void showCompanyAddress(String address) {
        companyAddressView.setText(address);
    }
}
