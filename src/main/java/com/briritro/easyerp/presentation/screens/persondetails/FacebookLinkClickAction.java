package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Forwards each call to onFacebookClick with the key captured at creation.
 */
final class FacebookLinkClickAction implements Action1 {
    private final PersonDetailsFragment presenter;
    private final String val$key;

    private FacebookLinkClickAction(PersonDetailsFragment personDetailsFragment, String str) {
        this.presenter = personDetailsFragment;
        this.val$key = str;
    }

    public static Action1 lambdaFactory$(PersonDetailsFragment presenter, String key) {
        return new FacebookLinkClickAction(presenter, key);
    }

    @Override
    public void call(Object obj) {
        // The same key goes out on every call, and a non-null argument fails the Void cast.
        this.presenter.onFacebookClick(this.val$key, (Void) obj);
    }
}
