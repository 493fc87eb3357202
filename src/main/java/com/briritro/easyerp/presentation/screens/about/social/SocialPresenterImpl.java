package com.briritro.easyerp.presentation.screens.about.social;

import android.content.Context;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.BaseApplication;
import com.briritro.easyerp.presentation.utils.IntentHelper;

/**
 * Opens the app's social pages, its store page and the contact email. A link no app can open is
 * reported through the view.
 */
public class SocialPresenterImpl implements SocialContract.SocialPresenter {

    private static final String CONTACT_EMAIL = "contact@studio.example";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    private final SocialContract.SocialView view;

    /** Registers itself with the view, so constructing it is enough. */
    public SocialPresenterImpl(SocialContract.SocialView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void openSocialLink(SocialNetwork network) {
        open(IntentHelper.openLink(context(), socialUrl(network), null));
    }

    @Override
    public void openAppStore(String appPackage) {
        open(IntentHelper.openLink(context(), STORE_URL + appPackage, null));
    }

    @Override
    public void contactUs() {
        open(IntentHelper.sendEmail(context(), CONTACT_EMAIL, null));
    }

    private void open(boolean started) {
        if (!started) {
            view.showError(context().getString(R.string.app_name), context().getString(R.string.error_unknown));
        }
    }

    private static Context context() {
        return BaseApplication.getInstance();
    }

    private static String socialUrl(SocialNetwork network) {
        switch (network) {
            case FACEBOOK:
                return "https://www.facebook.com/";
            case LINKEDIN:
                return "https://www.linkedin.com/";
            case SKYPE:
                return "skype:";
            case TWITTER:
                return "https://twitter.com/";
            default:
                return "https://www.youtube.com/";
        }
    }
}
