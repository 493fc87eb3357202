/*
 * Adapts the presenter to an RxJava error callback: each emitted value is cast to Throwable and
 * passed to DashboardChartPresenter.showError, which hands it to the inherited error handling.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import rx.functions.Action1;

final class ChartErrorAction implements Action1 {

    private final DashboardChartPresenter presenter;

    private ChartErrorAction(DashboardChartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DashboardChartPresenter presenter) {
        return new ChartErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }

}
