/*
 * Groups the tutorial screen's view, router and presenter interfaces; the view receives its
 * presenter through PresenterContract, and the presenter inherits showProgress and hideProgress
 * from ProgressView.
 */
package com.briritro.easyerp.presentation.screens.tutorial;

import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ProgressView;

public interface TutorialContract {

    interface TutorialView extends PresenterContract<TutorialPresenter> {
        void showMessage(String msg);

        void navigateToLogin(boolean isLogin);

        void navigateToHome(UserInfo userInfo);

        void showProgress(String msg);

        void hideProgress();
    }

    /**
     * Adds nothing beyond BackHandler.
     */
    interface TutorialRouter extends BackHandler {

    }

    interface TutorialPresenter extends ProgressView {
        void openLogin();

        void openSignUp();
    }
}
