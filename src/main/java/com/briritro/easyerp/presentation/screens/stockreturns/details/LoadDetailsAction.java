/*
 * Wraps the presenter's success callback as an RxJava action, so the subscription in reload can
 * deliver the zipped details without an inner class.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;

final class LoadDetailsAction implements rx.functions.Action1 {

    private final StockReturnDetailsPresenter presenter;

    private LoadDetailsAction(StockReturnDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(StockReturnDetailsPresenter presenter) {
        return new LoadDetailsAction(presenter);
    }

    @Override
    public void call(Object arg) {
        // The argument is the value returned by combineDetailsAndSettings, which is the details
        // response itself.
        presenter.onDetailsLoaded((ResponseGetStockReturnsDetails) arg);
    }
}
