/*
 * Drives the web screen. The constructor stores the URL and registers with the view, and
 * showProgress both shows the progress bar and starts loading that URL. hideProgress, called when
 * the screen is destroyed, clears any subscriptions held.
 */
package com.briritro.easyerp.presentation.screens.web;

public class WebPresenterImpl implements WebContract.WebPresenter {

    private WebContract.WebScreen view;
    private final WebContract.WebRouter router;
    private final String url;

    private rx.subscriptions.CompositeSubscription subscriptions;

    public WebPresenterImpl(WebContract.WebScreen view, WebContract.WebRouter router,
                            String url) {
        this.view = view;
        this.router = router;
        this.url = url;

        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        view.setView(this);
    }

    @Override
    public void showProgress() {
        view.setProgressVisible(true);
        view.loadUrl(url);
    }

    @Override
    public void hideProgress() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }
}
