/*
 * Opens outside destinations for the about screen's social section: each action builds a target
 * string and hands it, with the host activity of the view fragment, to IntentHelper. The progress
 * calls do nothing.
 */
package com.briritro.easyerp.presentation.screens.about.social;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.briritro.easyerp.presentation.utils.IntentHelper;

/**
 * Opens the app's social pages, its store page and the contact email.
 */
public class SocialPresenterImpl implements SocialContract.SocialPresenter {

    private static final String CONTACT_EMAIL = "contact@studio.example";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Also the source of the activity: activity() casts this view to a support Fragment, so any
     * view passed in must be one, or that cast throws ClassCastException.
     */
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
        IntentHelper.openUrl(activity(), socialUrl(network), null);
    }

    @Override
    public void openAppStore(String appPackage) {
        // The package is appended as is, so a null package gives a URL that ends in the literal
        // text "null".
        IntentHelper.openUrl(activity(), STORE_URL + appPackage, null);
    }

    @Override
    public void contactUs() {
        IntentHelper.sendEmail(activity(), CONTACT_EMAIL, null);
    }

    /** The view is the about tab, a fragment: links open from its activity. */
    private Activity activity() {
        // getActivity() returns null while the fragment is detached, and IntentHelper then
        // receives that null.
        return ((Fragment) view).getActivity();
    }

    private static String socialUrl(SocialNetwork network) {
        // A null network throws NullPointerException in the switch; any constant not named here
        // falls to the default address.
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
