/*
 * Forwards each emitted value to the presenter's onDataLoaded as an RxJava success callback; call
 * casts it to BirthdaysCommonResponse, so the upstream has to emit that type.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysCommonResponse;

final class OnDataAction implements rx.functions.Action1 {

    private final BirthdaysPresenter presenter;

    private OnDataAction(BirthdaysPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BirthdaysPresenter presenter) {
        return new OnDataAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.onDataLoaded((BirthdaysCommonResponse) p1);
    }
}
