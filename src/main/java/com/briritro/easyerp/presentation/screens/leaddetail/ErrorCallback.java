/*
 * Adapts an RxJava error callback to the lead detail presenter: each error passed to call is cast
 * to Throwable and handed to showError.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {

    private final LeadDetailPresenter presenter;

    private ErrorCallback(LeadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LeadDetailPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.showError((Throwable) error);
    }
}
