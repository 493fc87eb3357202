/*
 * Adapts an Rx success callback to the chart presenter by passing each emitted value to
 * onDataLoaded.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

final class ChartDataAction implements rx.functions.Action1 {
    private final DashboardChartPresenter presenter;

    private ChartDataAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new action bound to the given presenter on each call.
     */
    public static rx.functions.Action1 create(DashboardChartPresenter presenter) {
        return new ChartDataAction(presenter);
    }

    @Override
    public void call(Object model) {
        presenter.onDataLoaded(model);
    }

}
