/*
 * Forwards an RxJava error callback to the employee presenter, which passes the throwable to its
 * error handling; create supplies the instance used as the subscriber's error action.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

import rx.functions.Action1;

/**
 * Action on load error.
 *
 */
final class DetailsErrorAction implements Action1 {

    private final EmployeePresenter presenter;

    private DetailsErrorAction(final EmployeePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final EmployeePresenter presenter) {
        return new DetailsErrorAction(presenter);
    }

    @Override
    public void call(final Object error) {
        presenter.showError(((Throwable) error));
    }
}
