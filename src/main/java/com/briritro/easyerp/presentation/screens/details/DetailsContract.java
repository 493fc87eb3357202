/*
 * Declares how the details screen's view, presenter and logout source talk to each other. The
 * presenter drives the view's progress, error and login callbacks, and it gets the logout request
 * from the interactor.
 */
package com.briritro.easyerp.presentation.screens.details;

import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.ProgressView;
import com.briritro.easyerp.presentation.base.PresenterContract;

import rx.Observable;

public interface DetailsContract {

    interface DetailsView extends PresenterContract<DetailsPresenter> {
        void showErrorToast(String message);

        void openLoginScreen();

        void showProgress();

        void hideProgress();
    }

    interface DetailsInteractor extends BackHandler {
        /**
         * The presenter subscribes to this observable. Any emitted item counts as a successful
         * logout, and an error is shown as a toast.
         */
        Observable<?> getLogoutObservable();
    }

    interface DetailsPresenter extends ProgressView {
        void logout();
    }
}
