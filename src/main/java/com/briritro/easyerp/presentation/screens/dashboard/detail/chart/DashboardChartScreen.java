/*
 * Shows one dashboard chart for a chosen month. initPresenter gets the repository, and loadData
 * then builds a DashboardChartPresenter on it, which registers through setView. hideEmptyView
 * wires the month tap and starts the first load. The presenter answers with showTitle, with
 * showError for the month text and with showChart, which draws through ChartRows or falls back to
 * the empty state. A month tap reaches onDateSelected, whose dialog returns the picked year and
 * month to the presenter through onPositiveClick.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.crm.DashboardRepository;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.DialogContentView;
import com.briritro.easyerp.presentation.screens.dashboard.chart.ChartRows;
import com.briritro.easyerp.presentation.utils.AppModule;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * One dashboard chart for a month: its title, the month (a tap on it opens the month dialog) and
 * the chart's values; a month with no records shows the empty state under the month.
 */
public abstract class DashboardChartScreen extends RefreshFragment implements ChartContract.ChartPresenterView {

    protected AppModule appModule;
    protected DashboardListItem chartItem;
    protected int moduleId;
    protected FrameLayout chartContainer;
    protected TextView titleText;
    protected TextView dateFilterText;

    private DashboardRepository repository;
    private ChartContract.ChartView presenter;

    /**
     * Must run before loadData, which hands this repository to a new chart presenter.
     */
    public void initPresenter() {
        repository = RepositoryProvider.getDashboardRepository(moduleId);
    }

    @Override
    public void loadData() {
        // Each call builds a new presenter, and that presenter replaces the one stored through
        // setView.
        new DashboardChartPresenter(this, repository, chartItem, appModule);
    }

    /** Runs once the views are bound: the month opens its dialog, and the first load starts. */
    protected void hideEmptyView() {
        // Needs setView to have run, because both the tap and the progress call go to the stored
        // presenter.
        dateFilterText.setOnClickListener(view -> presenter.showDateSelection());
        presenter.showProgress();
    }

    @Override
    public void setView(ChartContract.ChartView presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getScreenName() {
        return String.format("%s chart screen", chartItem.name);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_dashboard_chart_detail;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    /** Only the chart gives way to the progress and error views; title and month stay. */
    @Override
    protected View getContentView() {
        return chartContainer;
    }

    @Override
    public void onDateSelected(int year, int month) {
        // The dialog content starts at the year and month the presenter passes in.
        DialogContentView content = new DialogContentView(getActivity(), year, month);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.chart_month_title)
                .setView(content)
                .setPositiveButton(R.string.dialog_btn_apply, ChartDialogPositiveListener.create(this, content))
                .setNegativeButton(R.string.dialog_btn_cancel, ChartDialogNegativeListener.create(this, content))
                .show();
    }

    void onPositiveClick(DialogContentView view, DialogInterface dialog, int which) {
        // Sends the year and month chosen in the dialog back to the presenter.
        presenter.showDate(view.getYear(), view.getMonth());
    }

    void onNegativeClick(DialogContentView view, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Closes the dialog; the button index is not read.
     */
    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showChart(Object model, DashboardListItem chartItem) {
        // The chart form comes from the chart item's type; when nothing is drawn, the chart area
        // shows the LIST_EMPTY state.
        if (!ChartRows.show(chartContainer, model, chartItem.getChartType())) {
            showError(ErrorStates.ErrorKind.LIST_EMPTY);
        }
    }

    @Override
    public void showTitle(String title) {
        titleText.setText(title);
    }

    /** Shows the month caption ("MMMM, yyyy"). */
    @Override
    public void showError(String date) {
        dateFilterText.setText(date);
    }
}
