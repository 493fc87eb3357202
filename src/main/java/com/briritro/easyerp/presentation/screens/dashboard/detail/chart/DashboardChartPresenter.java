/*
 * Drives the chart detail screen: it picks the year and month to show, asks the data source for
 * chart data and passes results or errors back to the screen. showProgress restores the saved year
 * and month, or the current ones, and shows the caption and title before the base refresh flow
 * runs; showDate stores a new choice and reloads. reload subscribes through ChartDataAction and
 * ChartErrorAction, which call back into onDataLoaded and onDataError. The last loaded data is
 * kept in pendingData, so the base class can redraw it through loadData.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.AppModule;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DashboardChartPresenter extends BaseRefreshPresenter implements ChartContract.ChartView {

    /**
     * Zero-based, as Calendar.MONTH and GregorianCalendar use it: 0 is January, 11 is December.
     */
    private int month;
    private int year;
    /**
     * Last successful result; null until the first load succeeds, and errors leave it untouched.
     */
    private Object pendingData;
    private ChartContract.ChartPresenterView view;
    private ChartContract.ChartDataSource dataSource;
    private DashboardListItem chartItem;
    private AppModule resourceProvider;

    public DashboardChartPresenter(ChartContract.ChartPresenterView view,
                                   ChartContract.ChartDataSource dataSource,
                                   DashboardListItem chartItem,
                                   AppModule appModule) {
        this.view = view;
        this.dataSource = dataSource;
        this.chartItem = chartItem;
        this.resourceProvider = appModule;
        // Registers this presenter with the screen as soon as it is built.
        view.setView(this);
    }

    /*package*/ void onDataLoaded(Object data) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        // Stores the data before showing it, so hasData turns true and loadData can later redraw
        // it without a new request.
        view.showChart(pendingData = data, chartItem);
    }

    // The error goes to the error handling, as a failed reload.
    /*package*/ final void onDataError(Throwable throwable) {
        handleError(throwable);
    }

    private int currentYear() {
        return GregorianCalendar.getInstance().get(Calendar.YEAR);
    }

    private int currentMonth() {
        return GregorianCalendar.getInstance().get(Calendar.MONTH);
    }

    @Override
    public void showProgress() {
        // getOr is given the current year or month as the fallback when nothing is stored yet.
        year = resourceProvider.chartYear()
                .getOr(currentYear());
        month = resourceProvider.chartMonth()
                .getOr(currentMonth());
        // No month caption for the employees-by-gender bar chart
        if (!(chartItem.type.equals("reverseHorizontalBar") && chartItem.dataset.equals("hrEmployeesByGender"))) {
            // The month caption is sent to the screen through showError.
            view.showError(getMonthTitle());
        }
        view.showTitle(chartItem.name);
        super.showProgress();
    }

    @Override
    public void showDate(int year, int month) {
        this.year = year;
        this.month = month;
        // Saves the choice through AppModule, so the next showProgress starts from it.
        resourceProvider.edit()
                .chartYear()
                .put(this.year)
                .chartMonth()
                .put(this.month)
                .apply();
        view.showError(getMonthTitle());
        // Reloads only after the fields change, because reload reads year and month.
        reload();
    }

    @Override
    public void reload() {
        // The subscription joins the inherited subscriptions, and its callbacks go to onDataLoaded
        // or onDataError.
        subscriptions.add(
                dataSource.loadChartData(chartItem.dataset, chartItem.getChartType(), year, month)
                        .subscribe(
                                ChartDataAction.create(this)
                                , ChartErrorAction.create(this)
                        ));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return pendingData != null;
    }

    @Override
    protected void loadData() {
        // Redraws pendingData without any fetch.
        view.showChart(pendingData, chartItem);
    }

    @Override
    public void showDateSelection() {
        // Passes the year and month the chart currently shows.
        view.onDateSelected(year, month);
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public String getMonthTitle() {
        // Builds the first day of the chosen month and formats it as full month name, comma and
        // four-digit year; month 0, for example, gives January followed by the year.
        return new DateFormatter.DateFormatBuilder(new GregorianCalendar(year, month, 1))
                .withPattern("MMMM, yyyy")
                .toString();
    }
}
