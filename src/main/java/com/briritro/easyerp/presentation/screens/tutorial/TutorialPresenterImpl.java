/*
 * Decides where the tutorial leads. The constructor registers with the view, then, outside preview
 * mode, sends a stored user with an invalid session to login. A stored user with a valid session
 * triggers a current-user request that ends on home or on login. Without a stored user nothing
 * happens until a button calls openLogin or openSignUp. hideProgress cancels that request by
 * clearing the subscriptions.
 */
package com.briritro.easyerp.presentation.screens.tutorial;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.utils.CacheHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TutorialPresenterImpl implements TutorialContract.TutorialPresenter {

    private TutorialContract.TutorialView view;
    private TutorialContract.TutorialRouter router;

    private rx.subscriptions.CompositeSubscription subscriptions;

    public TutorialPresenterImpl(TutorialContract.TutorialView view, TutorialContract.TutorialRouter router,
                                 CacheHelper userSession, boolean isPreview) {

        this.view = view;
        this.router = router;

        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // Registering first lets the view reach this presenter, for clearing subscriptions on
        // destroy, before any routing starts.
        view.setView(this);

        // A stored user whose session is no longer valid goes straight to login, a valid one home
        if (!isPreview) {
            if (userSession.hasUser()) {
                if (!userSession.hasValidSession()) {
                    openLogin();
                } else {
                    openHome();
                }
            }
        }
    }

    /**
     * A valid session goes home with the current user; a session the server refuses goes to login.
     */
    private void openHome() {
        // The request runs on an io thread and delivers on the main thread, where navigation
        // happens.
        subscriptions.add(Rest.getInstance().getUserService().getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::navigateToHome, error -> openLogin()));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void openLogin() {
        view.navigateToLogin(true);
    }

    @Override
    public void openSignUp() {
        view.navigateToLogin(false);
    }

    @Override
    public void hideProgress() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }
}
