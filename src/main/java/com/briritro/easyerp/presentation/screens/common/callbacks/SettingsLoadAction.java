/*
 * An RxJava Action1 adapter that casts each emitted item to the organization settings response and
 * forwards it to the ErrorHandlingPresenter given to create.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;

// Passes loaded organization settings to the presenter
final class SettingsLoadAction implements rx.functions.Action1 {

    private final ErrorHandlingPresenter presenter;

    private SettingsLoadAction(ErrorHandlingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ErrorHandlingPresenter presenter) {
        return new SettingsLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails here with ClassCastException before it reaches the
        // presenter.
        presenter.onSettingsLoaded((ResponseGetOrganizationSettings) o);
    }
}
