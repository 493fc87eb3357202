/*
 * Action1 that casts whatever it receives to Throwable and hands it to
 * CompaniesPresenter.onAlphabetError; an argument that is not a Throwable fails with
 * ClassCastException.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

final class ErrorAction implements rx.functions.Action1 {

    private final CompaniesPresenter controller;

    private ErrorAction(CompaniesPresenter presenter) {
        this.controller = presenter;
    }

    public static rx.functions.Action1 create(CompaniesPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        controller.onAlphabetError((Throwable) throwable);
    }
}
