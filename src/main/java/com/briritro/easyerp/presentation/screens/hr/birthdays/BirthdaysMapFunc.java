package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;

/**
 * Turns each BirthdaysResponse into the presenter's zipWithImages result; any other input fails
 * the cast.
 */
final class BirthdaysMapFunc implements rx.c.e {

    private final BirthdaysPresenter presenter;

    private BirthdaysMapFunc(BirthdaysPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.e create(BirthdaysPresenter presenter) {
        return new BirthdaysMapFunc(presenter);
    }

    @Override
    public Object call(Object p1) {
        return presenter.zipWithImages((BirthdaysResponse) p1);
    }
}
