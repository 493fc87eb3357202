/*
 * Turns a PersonDetailsFragment into an Action1 whose every call is forwarded to a single handler
 * on that fragment.
 */
package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Routes each Action1 call to onHistoryContainerClick on the held fragment.
 */
final class PresenterVoidForwarderAlt implements Action1 {
    private final PersonDetailsFragment fragment;

    private PresenterVoidForwarderAlt(PersonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; it keeps a
     * reference to the fragment for as long as the action lives.
     */
    public static Action1 create(PersonDetailsFragment fragment) {
        return new PresenterVoidForwarderAlt(fragment);
    }

    @Override
    public void call(Object obj) {
        // Only a null argument survives the cast to Void, since Void cannot be instantiated.
        this.fragment.onHistoryContainerClick((Void) obj);
    }
}
