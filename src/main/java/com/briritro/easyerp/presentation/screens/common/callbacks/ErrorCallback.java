/*
 * Adapts an RxJava error action to the presenter: each value passed to call is cast to Throwable
 * and handed to the presenter's onError.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

final class ErrorCallback implements rx.functions.Action1 {

    private final ErrorHandlingPresenter presenter;

    private ErrorCallback(ErrorHandlingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ErrorHandlingPresenter presenter){
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onError(((Throwable) throwable));
    }
}
