/*
 * Pairs the About screen's view, which opens URLs and receives its presenter, with a presenter
 * that adds a website action to the progress hooks.
 */
package com.briritro.easyerp.presentation.screens.about.poweredby;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ProgressView;

/**
 * Contract for About us (Powered By) screen
 */
public interface AboutContract {

    interface AboutView extends PresenterContract<AboutPresenter> {

        void openUrl(String url);
    }

    interface AboutPresenter extends ProgressView {

        void openWebsite();
    }

}
