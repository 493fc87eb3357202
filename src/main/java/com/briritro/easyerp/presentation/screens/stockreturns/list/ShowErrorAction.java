/*
 * Wraps the list presenter's error callback as an RxJava action, so a failed page load goes to
 * onLoadError.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

final class ShowErrorAction implements rx.functions.Action1 {

    private final StockReturnsListPresenter presenter;

    private ShowErrorAction(StockReturnsListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(StockReturnsListPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.onLoadError((Throwable) arg);
    }
}
