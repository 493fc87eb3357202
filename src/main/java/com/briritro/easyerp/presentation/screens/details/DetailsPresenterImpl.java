/*
 * Runs logout for the details screen. logout shows the view's progress and subscribes to the
 * interactor's logout observable. On success, onSuccess clears the session cache, hides progress,
 * opens the login screen and resets the social-login flag. On failure, onError hides progress and
 * shows an error toast. hideProgress clears all pending subscriptions, which cancels a running
 * logout.
 */
package com.briritro.easyerp.presentation.screens.details;

import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.Preferences;

import rx.subscriptions.CompositeSubscription;

public class DetailsPresenterImpl implements DetailsContract.DetailsPresenter {

    private DetailsContract.DetailsView view;
    private DetailsContract.DetailsInteractor interactor;
    private final Preferences preferences;
    private final CacheHelper sessionManager;

    private CompositeSubscription subscriptions;

    public DetailsPresenterImpl(DetailsContract.DetailsInteractor interactor,
                                DetailsContract.DetailsView detailsView,
                                CacheHelper sessionManager,
                                Preferences preferences) {
        this.interactor = interactor;
        this.view = detailsView;
        this.sessionManager = sessionManager;
        this.preferences = preferences;
        // Registers with the view inside the constructor, so a caller can create the presenter
        // without keeping a reference to it.
        detailsView.setPresenter(this);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void showProgress() {
        // do nothing
    }

    private void onSuccess(final Object aVoid) {
        sessionManager.clearAll();
        view.hideProgress();
        view.openLoginScreen();
        preferences.saveBoolean("keyIsSocial", false);
    }

    private void onError(final Throwable throwable) {
        view.hideProgress();
        view.showErrorToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * Despite its role as a progress method, this only unsubscribes and removes all pending
     * subscriptions. The CompositeSubscription stays usable, so a later logout can still add to
     * it.
     */
    @Override
    public void hideProgress() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }

    /**
     * The subscription is kept in subscriptions so that hideProgress, called when the activity is
     * destroyed, can cancel it before onSuccess or onError runs.
     */
    @Override
    public void logout() {
        view.showProgress();
        subscriptions.add(interactor.getLogoutObservable().subscribe(this::onSuccess, this::onError));
    }
}
