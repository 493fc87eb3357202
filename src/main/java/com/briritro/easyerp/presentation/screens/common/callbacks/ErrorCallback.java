package com.briritro.easyerp.presentation.screens.common.callbacks;

/**
 * Adapts an ErrorHandlingPresenter so errors passed to call reach its onError.
 */
final class ErrorCallback implements rx.c.b_2 {

    private final ErrorHandlingPresenter presenter;

    private ErrorCallback(ErrorHandlingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(ErrorHandlingPresenter presenter){
        return new ErrorCallback(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts unchecked, so a non-Throwable argument throws ClassCastException.
        presenter.onError(((Throwable) throwable));
    }
}
