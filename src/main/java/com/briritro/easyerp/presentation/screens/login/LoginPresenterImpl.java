/*
 * Login and sign-up share one path. Each turns its input into a LoginResponse observable and
 * passes it to openSession. openSession shows progress, subscribes, and chains session saving into
 * the current-user request. The outcome comes back on the main thread, so progress is hidden on
 * either result. Every request is held in one CompositeSubscription that unsubscribe empties.
 */
package com.briritro.easyerp.presentation.screens.login;

import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.domain.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Log in and sign up: the server opens the session, the session is stored, then the current user
 * is loaded and the view goes home with it. Errors go through LoginErrorAction.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    private final LoginContract.LoginView view;
    private final SessionManager sessionManager;
    private final UserService userService;
    /**
     * Holds every request started by openSession, so unsubscribe can drop them all together; clear
     * keeps the container usable for later calls.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginPresenterImpl(LoginContract.LoginView view, SessionManager sessionManager, UserService userService) {
        this.view = view;
        this.sessionManager = sessionManager;
        this.userService = userService;
    }

    /**
     * Package-level route to the private onLoginError, so code in this package can deliver errors
     * without the method being public.
     */
    static void forwardLoginError(LoginPresenterImpl presenter, Throwable error) {
        presenter.onLoginError(error);
    }

    @Override
    public void login(String login, String password) {
        // The keys "login" and "pass" are exactly what userService.login receives; renaming them
        // changes the credentials it sees.
        Map<String, String> credentials = new HashMap<>();
        credentials.put("login", login);
        credentials.put("pass", password);
        openSession(userService.login(credentials));
    }

    @Override
    public void signUp(Observable<LoginResponse> signUpRequest) {
        openSession(signUpRequest);
    }

    @SuppressWarnings("unchecked")
    private void openSession(Observable<LoginResponse> request) {
        view.showProgress();
        // subscribeOn moves the request and the flatMap step onto the io scheduler, so saving the
        // session and starting the user request stay off the main thread. observeOn returns both
        // the success and error callbacks to the main thread, where the view is touched.
        subscriptions.add(request.flatMap(this::onSessionOpened)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(this::onLoggedIn, LoginErrorAction.create(this)));
    }

    /**
     * The session is saved before getCurrentUser is called, so that request starts with the new
     * session stored; a failure in either step reaches the error callback.
     */
    private Observable<UserInfo> onSessionOpened(LoginResponse response) {
        sessionManager.saveSession(response.userId, response.sessionDate);
        return userService.getCurrentUser();
    }

    private void onLoggedIn(UserInfo userInfo) {
        view.hideProgress();
        view.navigateToHome(userInfo);
    }

    private void onLoginError(Throwable error) {
        view.hideProgress();
        view.showError(ErrorHelper.getErrorMessage(error));
    }

    @Override
    public void unsubscribe() {
        // Uses clear rather than unsubscribe, so a later login or signUp can still add to the same
        // container.
        subscriptions.clear();
    }
}
