/*
 * An RxJava Action1 adapter that captures the page number and refresh flag when a request is made,
 * then passes them together with each emitted response to the presenter's onPaymentsLoaded.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;

// Passes a loaded page to the presenter
final class LoadSuccessAction implements rx.functions.Action1 {

    private final PaymentListPresenter presenter;
    /**
     * Captured when the request is made, so the presenter learns which page a response belongs to
     * even if other requests are made in the meantime.
     */
    private final int page;
    private final boolean refresh;

    private LoadSuccessAction(PaymentListPresenter presenter, int page, boolean refresh) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
    }

    public static rx.functions.Action1 create(PaymentListPresenter presenter, int page, boolean refresh) {
        return new LoadSuccessAction(presenter, page, refresh);
    }

    @Override
    public void call(Object o) {
        presenter.onPaymentsLoaded(page, refresh, (ResponseGetTotalItems) o);
    }
}
