/*
 * Interfaces between the chart filter screen, its presenter and the chart data source. The
 * presenter receives date ranges, date filter setup and DateFilterType selections. The view shows
 * the title, date range, loading, messages, the date picker and chart data. The source loads one
 * chart by id, type and date bounds.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

import java.util.Calendar;

public interface ChartFilterContract {
    public interface ChartFilterView extends RefreshView, PresenterContract<ChartFilterPresenter> {
        void showTitle(String title);

        void showDateRange(Calendar start, Calendar end);

        void setLoading(boolean loading);

        void showMessage(String msg);

        void showDatePicker();

        void hideDatePicker();

        /**
         * The response is an untyped Object, and the accompanying chart type tells the view how to
         * read it.
         */
        void showChartData(Object response, DashboardChartType chartType);

        void showChart(DateFilterType item);
    }

    public interface ChartFilterPresenter extends RefreshPresenter {
        void setDateRange(Calendar start, Calendar end);

        void setupDateFilter();

        void onChartSelected(DateFilterType chartId);
    }

    public interface ChartDataSource extends BackHandler {
        /**
         * The element type is left open as Observable<?> and varies with the chart type. The start
         * and end dates are passed as strings.
         */
        rx.Observable<?> loadChart(String id, DashboardChartType response, String start, String end);
    }
}
