/*
 * Wraps a PersonDetailsFragment as an Action1 that an Rx subscription can invoke, passing each
 * emitted value on to one of the fragment's handlers.
 */
package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Routes each Action1 call to onCompanyImageClick on the held fragment.
 */
final class PresenterVoidForwarder implements Action1 {
    private final PersonDetailsFragment fragment;

    private PresenterVoidForwarder(PersonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PersonDetailsFragment fragment) {
        return new PresenterVoidForwarder(fragment);
    }

    @Override
    public void call(Object obj) {
        // Void has no instances, so only null passes this cast; any other object throws
        // ClassCastException.
        this.fragment.onCompanyImageClick((Void) obj);
    }
}
