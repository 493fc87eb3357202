/*
 * Maps a BirthdaysResponse to the presenter's zipWithImages result as an RxJava step; call casts
 * its input and throws ClassCastException for any other type.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;

final class BirthdaysMapFunc implements rx.functions.Func1 {

    private final BirthdaysPresenter presenter;

    private BirthdaysMapFunc(BirthdaysPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(BirthdaysPresenter presenter) {
        return new BirthdaysMapFunc(presenter);
    }

    @Override
    public Object call(Object p1) {
        return presenter.zipWithImages((BirthdaysResponse) p1);
    }
}
