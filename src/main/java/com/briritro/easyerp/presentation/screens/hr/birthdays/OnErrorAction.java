package com.briritro.easyerp.presentation.screens.hr.birthdays;

/**
 * Passes each emitted Throwable to the presenter's handleError.
 */
final class OnErrorAction implements rx.c.b_2 {

    private final BirthdaysPresenter presenter;

    private OnErrorAction(BirthdaysPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(BirthdaysPresenter presenter) {
        return new OnErrorAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.handleError((Throwable) p1);
    }
}
