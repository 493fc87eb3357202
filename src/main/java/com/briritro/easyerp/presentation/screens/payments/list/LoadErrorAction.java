/*
 * An RxJava Action1 adapter that casts each emitted error to Throwable and forwards it to the
 * PaymentListPresenter given to create, for use as a subscription's error callback.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

// Passes a loading error to the presenter
final class LoadErrorAction implements rx.functions.Action1 {

    private final PaymentListPresenter presenter;

    private LoadErrorAction(PaymentListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PaymentListPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable) o);
    }
}
