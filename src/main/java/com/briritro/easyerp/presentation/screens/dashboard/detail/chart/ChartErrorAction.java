/*
 * Adapts an Rx error callback to the chart presenter by handing the error to onDataError.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

final class ChartErrorAction implements rx.functions.Action1 {
    private final DashboardChartPresenter presenter;

    private ChartErrorAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(DashboardChartPresenter presenter) {
        return new ChartErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast expects a Throwable, which is what an Rx error callback receives.
        presenter.onDataError((Throwable) throwable);
    }

}
