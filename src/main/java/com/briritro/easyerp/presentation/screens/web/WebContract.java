/*
 * Groups the web screen's interfaces: a presenter that only inherits ProgressView, a router that
 * only inherits BackHandler, and a screen that loads URLs, shows messages and toggles its progress
 * bar.
 */
package com.briritro.easyerp.presentation.screens.web;

import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ProgressView;

public interface WebContract {

    interface WebPresenter extends ProgressView {

    }

    interface WebRouter extends BackHandler {

    }

    interface WebScreen extends PresenterContract<WebPresenter> {
        void loadUrl(String url);
        void showMessage(String msg);
        void setProgressVisible(boolean isVisible);
    }
}
