/*
 * Adapts the presenter's combine step to an RxJava zip function. It casts the two untyped
 * arguments and forwards them to combineDetailsAndSettings, whose result becomes the zipped item.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;

final class CombineDetailsFunc implements rx.functions.Func2 {

    private final StockReturnDetailsPresenter presenter;

    private CombineDetailsFunc(StockReturnDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func2 create(StockReturnDetailsPresenter presenter) {
        return new CombineDetailsFunc(presenter);
    }

    @Override
    public Object call(Object arg0, Object arg1) {
        // The argument order must match reload, which zips details first and settings second;
        // swapping them makes these casts throw ClassCastException.
        return presenter.combineDetailsAndSettings((ResponseGetStockReturnsDetails) arg0,
                (ResponseGetOrganizationSettings) arg1);
    }
}
