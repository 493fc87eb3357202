/*
 * Fetches a module's dashboard definition and the data of each chart. The module id is fixed when
 * the repository is built and is sent with the chart list call. The chart data calls instead pass
 * the dataset and the chart type's name, either with a start and end string or with a year and
 * month. Every call is wrapped by applySchedulers. RepositoryProvider makes a new instance on each
 * request.
 */
package com.briritro.easyerp.domain.crm;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.crm.dashboard.ResponseGetCRMDashboardCharts;
import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.data.services.DashboardService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.screens.dashboard.DashboardContract;
import com.briritro.easyerp.presentation.screens.dashboard.chart.ChartFilterContract;
import com.briritro.easyerp.presentation.screens.dashboard.detail.chart.ChartContract;

import rx.Observable;

/**
 * A module's dashboard from the server: its charts, and each chart's data by date range or by
 * month. Answers arrive on the main thread.
 */
public class DashboardRepository extends RxSchedulingBase implements DashboardContract.DashboardChartsSource,
        ChartFilterContract.ChartDataSource, ChartContract.ChartDataSource {

    /**
     * Sent only with loadCharts; the chart data calls are keyed by dataset instead.
     */
    private final int moduleId;

    public DashboardRepository(int moduleId) {
        this.moduleId = moduleId;
    }

    private DashboardService service() {
        // Asks Rest for a DashboardService each time a call is made; nothing is kept in a field.
        return Rest.getInstance().create(DashboardService.class);
    }

    @Override
    public Observable<ResponseGetCRMDashboardCharts> loadCharts() {
        // The module id picks whose charts the server returns.
        return applySchedulers(service().getCharts(moduleId));
    }

    @Override
    public Observable<?> loadChart(String dataset, DashboardChartType type, String start, String end) {
        // The type is sent as its enum constant's name, so renaming a DashboardChartType constant
        // changes the value sent. The result type is left as a wildcard, so callers cast the
        // emitted item themselves.
        return applySchedulers(service().getChart(dataset, type.name(), start, end));
    }

    @Override
    public Observable<?> loadChartData(String dataset, DashboardChartType type, int year, int month) {
        // Same as loadChart, but the range is one month, given as a year and month number, instead
        // of start and end strings.
        return applySchedulers(service().getMonthChart(dataset, type.name(), year, month));
    }
}
