/*
 * Drives a single dashboard chart. It turns the stored date filter into a pair of calendars, shows
 * that range as text, and asks the data source for chart data bounded by that range. showProgress
 * loads the saved filter and custom bounds from AppModule and must run before anything that builds
 * a range, because the switch in buildDateRange needs dateFilter to be set. Filter changes and
 * custom date picks are written back to AppModule and then trigger reload. Results return through
 * ChartDataAction and ChartErrorAction into showData and showError, and the last successful
 * payload is cached in chartData for redrawing.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.support.v4.util.Pair;
import android.util.Log;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.AppModule;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DashboardChartPresenter extends BaseRefreshPresenter implements ChartFilterContract.ChartFilterPresenter {

    /**
     * Dataset name for which the date picker is hidden and setLoading receives false.
     */
    private static final String DATASET_ORDERS = "orders";
    private ChartFilterContract.ChartFilterView view;
    private ChartFilterContract.ChartDataSource model;
    private DashboardListItem dashboardItem;
    /**
     * Custom range bounds in epoch milliseconds; buildDateRange treats a negative value as unset
     * and replaces it with the current time.
     */
    private long fromMillis;
    private long toMillis;
    private DateFilterType dateFilter;
    private AppModule dataProvider;
    /**
     * Last successful payload; it stays null until the first result arrives, and hasData reports
     * on it.
     */
    private Object chartData;

    public DashboardChartPresenter(ChartFilterContract.ChartFilterView view
            , ChartFilterContract.ChartDataSource model
            , DashboardListItem dashboardItem
            , AppModule dataProvider) {
        this.view = view;
        this.model = model;
        this.dashboardItem = dashboardItem;
        this.dataProvider = dataProvider;
        view.setPresenter(this);
    }

    /**
     * Formats both ends with the same day, month and year pattern and joins them with a dash.
     */
    private String formatRange(Pair<Calendar, Calendar> range) {
        return String.format("%s - %s", new DateFormatter.DateFormatBuilder(range.first).withPattern("dd, MMM yyyy").toString(),
                new DateFormatter.DateFormatBuilder(range.second).withPattern("dd, MMM yyyy").toString());
    }

    /**
     * Reached through ChartDataAction; clears the loading state, then caches the payload and
     * displays it.
     */
    void showData(Object data) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        chartData = data;
        view.showChartData(chartData, dashboardItem.getChartType());
    }

    final void showError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Both calendars start at year 0, January 1, midnight, so every non-custom case yields
     * midnight bounds, and the default case returns that placeholder pair unchanged; dateFilter
     * must already be set.
     */
    private Pair<Calendar, Calendar> buildDateRange() {
        Calendar now = GregorianCalendar.getInstance();
        Calendar calendarFrom = new GregorianCalendar(0, 0, 1, 0, 0, 0);
        Calendar calendarTo = new GregorianCalendar(0, 0, 1, 0, 0, 0);
        switch (dateFilter) {
            case THIS_MONTH: {
                calendarFrom.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
                // The last day is taken from now, which falls in the same month, so a 30-day month
                // ends on day 30.
                calendarTo.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case THIS_FINANCIAL_YEAR: {
                calendarFrom.set(Calendar.YEAR, now.get(Calendar.YEAR));
                calendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                calendarTo.set(Calendar.YEAR, now.get(Calendar.YEAR));
                calendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
                // The day is set after the month, so getActualMaximum reads December's length, 31.
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case LAST_MONTH: {
                // Example: in January (month 0) the year drops by one and the month becomes
                // December; in month 5 it becomes month 4 of the same year.
                int currentMonth = now.get(Calendar.MONTH);
                int currentYear = now.get(Calendar.YEAR);
                int year = currentYear - (currentMonth == 0 ? 1 : 0);
                int month = currentMonth == 0 ? Calendar.DECEMBER : (currentMonth - 1);
                calendarFrom.set(Calendar.YEAR, year);
                calendarFrom.set(Calendar.MONTH, month);
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                calendarTo.set(Calendar.YEAR, year);
                calendarTo.set(Calendar.MONTH, currentMonth == 0 ? Calendar.DECEMBER : (currentMonth - 1));
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case LAST_QUARTER: {
                // Example: month 4 gives quarter 2, so endQuarter is 1 and the range covers months
                // 0 to 2 of this year; month 1 gives quarter 1, so the range covers months 9 to 11
                // of last year.
                int quarter = now.get(Calendar.MONTH) / 3 + 1;
                int year = now.get(Calendar.YEAR) - (quarter == 1 ? 1 : 0);
                int endQuarter = quarter == 1 ? 4 : quarter - 1;
                calendarFrom.set(Calendar.YEAR, year);
                calendarFrom.set(Calendar.MONTH, (endQuarter - 1) * 3);
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                calendarTo.set(Calendar.YEAR, year);
                calendarTo.set(Calendar.MONTH, endQuarter * 3 - 1);
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case LAST_FINANCIAL_YEAR: {
                calendarFrom.set(Calendar.YEAR, now.get(Calendar.YEAR) - 1);
                calendarFrom.set(Calendar.MONTH, Calendar.JANUARY);
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                calendarTo.set(Calendar.YEAR, now.get(Calendar.YEAR) - 1);
                calendarTo.set(Calendar.MONTH, Calendar.DECEMBER);
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            }
            case CUSTOM_DATES: {
                // These assignments write back to the fields, so a missing bound becomes now and
                // an end before the start is raised to the start, and later calls see the adjusted
                // values.
                fromMillis = fromMillis < 0 ? now.getTimeInMillis() : fromMillis;
                calendarFrom.setTimeInMillis(fromMillis);
                toMillis = toMillis < 0 ? now.getTimeInMillis() : (toMillis < fromMillis ? fromMillis : toMillis);
                calendarTo.setTimeInMillis(toMillis);
                break;
            }
            default:
                break;
        }
        Log.d("TAG", String.format("From: %s | To: %s", calendarFrom.getTime().toString(), calendarTo.getTime().toString()));
        return Pair.create(calendarFrom, calendarTo);
    }

    @Override
    public void showProgress() {
        // Rereads the persisted filter and bounds on each call, so choices saved by
        // onChartSelected and setDateRange are restored here.
        fromMillis = dataProvider.dateFrom().get();
        toMillis = dataProvider.dateTo().get();
        int filterId = dataProvider.dateFilter().get();
        dateFilter = DateFilterType.fromId(filterId);
        view.setLoading(!dashboardItem.dataset.equals(DATASET_ORDERS));
        view.showChart(dateFilter);
        view.showMessage(formatRange(buildDateRange()));
        view.showTitle(dashboardItem.name);
        super.showProgress();
    }

    @Override
    public void onChartSelected(DateFilterType newFilter) {
        // Persists the filter id so the next showProgress restores this choice.
        this.dateFilter = newFilter;
        ((AppModule.ChartComponent) dataProvider.edit().dateFilter().put(dateFilter.getId())).apply();
        view.showChart(dateFilter);
        Pair<Calendar, Calendar> dateRange = buildDateRange();
        view.showMessage(formatRange(dateRange));
        // Custom dates do not reload here: the picker opens with the current bounds, and reload
        // runs once setDateRange receives the chosen dates.
        if (dateFilter.equals(DateFilterType.CUSTOM_DATES)) {
            view.showDateRange(dateRange.first, dateRange.second);
        } else {
            view.setLoadingState(ErrorStates.LoadState.CENTER);
            reload();
        }
    }

    @Override
    public void setDateRange(Calendar startDate, Calendar endDate) {
        // Stores the picked bounds as given; when the filter is CUSTOM_DATES, buildDateRange then
        // clamps them, so an end before the start is shown and loaded as the start.
        fromMillis = startDate.getTimeInMillis();
        toMillis = endDate.getTimeInMillis();
        ((AppModule.ChartComponent) ((AppModule.ChartComponent) dataProvider.edit().dateFrom().put(fromMillis)).dateTo().put(toMillis)).apply();
        view.showMessage(formatRange(buildDateRange()));
        view.setLoadingState(ErrorStates.LoadState.CENTER);
        reload();
    }

    @Override
    public void reload() {
        // Each call adds one more subscription to the inherited subscriptions collection and sends
        // both bounds as strings in the pattern below.
        Pair<Calendar, Calendar> dateRange = buildDateRange();
        subscriptions.add(model.loadChart(dashboardItem.dataset, dashboardItem.getChartType(),
                DateFormatter.of(dateRange.first).withPattern("E MMM dd yyyy HH:mm:ss z").toString(),
                DateFormatter.of(dateRange.second).withPattern("E MMM dd yyyy HH:mm:ss z").toString())
                .subscribe(ChartDataAction.create(this), ChartErrorAction.create(this)));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    /**
     * A non-null chartData means a result is already cached; loadData then redraws that same
     * payload with the item's chart type.
     */
    @Override
    protected boolean hasData() {
        return chartData != null;
    }

    @Override
    protected void loadData() {
        view.showChartData(chartData, dashboardItem.getChartType());
    }

    @Override
    public void setupDateFilter() {
        // Only the orders dataset hides the picker; every other dataset shows it.
        if (dashboardItem.dataset.equals(DATASET_ORDERS))
            view.hideDatePicker();
        else
            view.showDatePicker();
    }
}
