/*
 * Passes each RxJava error to the presenter's handleError, after call casts the emitted object to
 * Throwable.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

final class OnErrorAction implements rx.functions.Action1 {

    private final BirthdaysPresenter presenter;

    private OnErrorAction(BirthdaysPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BirthdaysPresenter presenter) {
        return new OnErrorAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.handleError((Throwable) p1);
    }
}
