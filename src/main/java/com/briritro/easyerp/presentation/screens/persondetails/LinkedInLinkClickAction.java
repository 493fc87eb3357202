/*
 * Adapts the fragment's LinkedIn click handler to an untyped RxJava Action1. Each event is paired
 * with a fixed key, so a click stream can be subscribed to it directly.
 */
package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Forwards each call to onLinkedInClick with the key captured at creation.
 */
final class LinkedInLinkClickAction implements Action1 {
    private final PersonDetailsFragment fragment;
    private final String key;

    private LinkedInLinkClickAction(PersonDetailsFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    /**
     * Returns the raw Action1 type, so callers can pass it where an action of any element type is
     * expected.
     */
    public static Action1 create(PersonDetailsFragment fragment, String key) {
        return new LinkedInLinkClickAction(fragment, key);
    }

    @Override
    public void call(Object obj) {
        // The same key goes out on every call, and a non-null argument fails the Void cast.
        this.fragment.onLinkedInClick(this.key, (Void) obj);
    }
}
