/*
 * Wraps the presenter's error callback as an RxJava action, so any failure in the zipped details
 * and settings load goes to onLoadError.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

final class ShowDetailsErrorAction implements rx.functions.Action1 {

    private final StockReturnDetailsPresenter presenter;

    private ShowDetailsErrorAction(StockReturnDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(StockReturnDetailsPresenter presenter) {
        return new ShowDetailsErrorAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.onLoadError((Throwable) arg);
    }
}
