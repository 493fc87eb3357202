/*
 * Declares the two sides of the login screen: the presenter takes credentials or a sign-up
 * request, and reports back through the view's progress, error and home-navigation calls;
 * unsubscribe stops pending work.
 */
package com.briritro.easyerp.presentation.screens.login;

import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.model.user.UserInfo;

import rx.Observable;

public interface LoginContract {

    interface LoginView {
        void showProgress();

        void hideProgress();

        void showError(String message);

        void navigateToHome(UserInfo userInfo);
    }

    interface LoginPresenter {
        void login(String login, String password);

        /** Opens the session that the sign-up request creates. */
        void signUp(Observable<LoginResponse> signUpRequest);

        void unsubscribe();
    }
}
