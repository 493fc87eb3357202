/*
 * Wraps the list presenter's page callback as an RxJava action. It captures the page number and
 * refresh flag at subscribe time and passes them with the loaded list to applyLoadedPage.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

import java.util.List;

final class ApplyPageAction implements rx.functions.Action1 {

    private final StockReturnsListPresenter presenter;
    private final int page;
    private final boolean isRefresh;

    private ApplyPageAction(StockReturnsListPresenter presenter, int page, boolean isRefresh) {
        this.presenter = presenter;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    public static rx.functions.Action1 create(StockReturnsListPresenter presenter, int page, boolean isRefresh) {
        return new ApplyPageAction(presenter, page, isRefresh);
    }

    @Override
    public void call(Object arg) {
        // page and isRefresh are fixed when loadPage subscribes, so each response is applied to
        // the page that requested it.
        presenter.applyLoadedPage(page, isRefresh, (List) arg);
    }
}
