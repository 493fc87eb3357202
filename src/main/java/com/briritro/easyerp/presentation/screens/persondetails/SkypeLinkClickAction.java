package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Forwards each call to onSkypeClick with the key captured at creation.
 */
final class SkypeLinkClickAction implements Action1 {
    private final PersonDetailsFragment presenter;
    private final String val$key;

    private SkypeLinkClickAction(PersonDetailsFragment personDetailsFragment, String str) {
        this.presenter = personDetailsFragment;
        this.val$key = str;
    }

    public static Action1 create(PersonDetailsFragment presenter, String key) {
        return new SkypeLinkClickAction(presenter, key);
    }

    @Override
    public void call(Object obj) {
        // The same key goes out on every call, and a non-null argument fails the Void cast.
        this.presenter.onSkypeClick(this.val$key, (Void) obj);
    }
}
