/*
 * Presenter for the About screen. It binds itself to the view on construction and answers website
 * requests with one fixed URL; its progress hooks do nothing.
 */
package com.briritro.easyerp.presentation.screens.about.poweredby;

public class AboutPresenterImpl implements AboutContract.AboutPresenter {

    private static final String WEBSITE_URL = "https://studio.example/";

    private final AboutContract.AboutView view;

    public AboutPresenterImpl(AboutContract.AboutView view) {
        this.view = view;
        view.setView(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void openWebsite() {
        view.openUrl(WEBSITE_URL);
    }
}
