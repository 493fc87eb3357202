/*
 * Forwards an RxJava success callback to the employee presenter: each emitted item is cast to
 * ResponseEmployeeDetails and handed to onDetailsLoaded, so the observable must emit that type or
 * the cast throws.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;

import rx.functions.Action1;

/**
 * Action on load success.
 *
 */
final class DetailsLoadAction implements Action1 {

    private final EmployeePresenter presenter;

    private DetailsLoadAction(final EmployeePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final EmployeePresenter presenter) {
        return new DetailsLoadAction(presenter);
    }

    @Override
    public void call(final Object response) {
        presenter.onDetailsLoaded(((ResponseEmployeeDetails) response));
    }
}
