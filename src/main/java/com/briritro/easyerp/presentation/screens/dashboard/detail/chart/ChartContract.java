/*
 * Declares the contract between the chart screen, its presenter and the chart data source. The
 * presenter implements ChartView and drives a ChartPresenterView.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

public interface ChartContract {

    interface ChartDataSource extends BackHandler {

        /**
         * month uses Calendar's zero-based numbering, as the presenter passes it; values and
         * errors go to the presenter's data and error actions.
         */
        rx.Observable<?> loadChartData(String dataset, DashboardChartType type, int year, int month);

    }

    interface ChartPresenterView extends RefreshView, PresenterContract<ChartContract.ChartView> {


        void onDateSelected(int year, int month);

        void showChart(Object model, DashboardListItem chartItem);

        void showTitle(String title);

        /**
         * The presenter passes the formatted month caption here.
         */
        void showError(String date);

    }

    interface ChartView extends RefreshPresenter {

        int getYear();

        int getMonth();

        String getMonthTitle();


        /**
         * The presenter stores the picked year and month and reloads the chart for them.
         */
        void showDate(int year, int month);


        void showDateSelection();
    }

}
