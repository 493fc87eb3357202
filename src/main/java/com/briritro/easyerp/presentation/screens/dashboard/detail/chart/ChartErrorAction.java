package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

final class ChartErrorAction implements rx.c.b_2 {
    private final DashboardChartPresenter presenter;

    private ChartErrorAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(DashboardChartPresenter presenter) {
        return new ChartErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Any value that is not a Throwable throws ClassCastException here.
        presenter.onDataError((Throwable) throwable);
    }

}
