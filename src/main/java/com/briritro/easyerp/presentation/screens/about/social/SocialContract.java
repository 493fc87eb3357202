/*
 * Declares the social presenter, which opens a network's link, an app-store page for a given
 * package, or a contact action, and the view, which shows titled messages and errors.
 */
package com.briritro.easyerp.presentation.screens.about.social;

import com.briritro.easyerp.presentation.base.ProgressView;
import com.briritro.easyerp.presentation.base.PresenterContract;

public interface SocialContract {

    interface SocialPresenter extends ProgressView {

        void openSocialLink(SocialNetwork network);

        void openAppStore(String appPackage);

        void contactUs();

    }

    interface SocialView extends PresenterContract<SocialPresenter> {

        void showMessage(String title, String message);

        void showError(String title, String message);

    }
}
