/*
 * Routes a failure from the detail stream to the presenter by casting the untyped value to
 * Throwable and passing it to onLoadError.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final JobPositionDetailPresenterImpl presenter;

    private ErrorAction(JobPositionDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(JobPositionDetailPresenterImpl presenter){
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable) o);
    }
}
