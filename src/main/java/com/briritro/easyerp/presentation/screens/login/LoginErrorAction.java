/*
 * Hands each error emitted to it to LoginPresenterImpl.forwardLoginError, together with the
 * presenter captured by create, after casting it to Throwable.
 */
package com.briritro.easyerp.presentation.screens.login;

final class LoginErrorAction implements rx.functions.Action1 {
    private final LoginPresenterImpl presenter;

    private LoginErrorAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenterImpl presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override public void call(Object error) {
        LoginPresenterImpl.forwardLoginError(presenter, (Throwable) error);
    }
}
