package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

/**
 * Forwards each emitted value unchanged to the presenter's onDataLoaded.
 */
final class ChartDataAction implements rx.c.b_2 {
    private final DashboardChartPresenter presenter;

    private ChartDataAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(DashboardChartPresenter presenter) {
        return new ChartDataAction(presenter);
    }

    @Override
    public void call(Object model) {
        presenter.onDataLoaded(model);
    }

}
