/*
 * Adapts the presenter to an RxJava success callback: each emitted chart payload goes unchanged to
 * DashboardChartPresenter.showData, which caches and displays it.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import rx.functions.Action1;

final class ChartDataAction implements Action1 {

    private final DashboardChartPresenter presenter;

    private ChartDataAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DashboardChartPresenter presenter) {
        return new ChartDataAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showData(o);
    }

}
