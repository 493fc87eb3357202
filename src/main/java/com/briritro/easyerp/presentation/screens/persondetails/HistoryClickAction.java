package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Routes each Action1 call to onHistoryContainerClick on the held fragment.
 */
final class HistoryClickAction implements Action1 {
    private final PersonDetailsFragment presenter;

    private HistoryClickAction(PersonDetailsFragment personDetailsFragment) {
        this.presenter = personDetailsFragment;
    }

    public static Action1 create(PersonDetailsFragment presenter) {
        return new HistoryClickAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // Only null passes this Void cast, and any other argument throws ClassCastException.
        this.presenter.onHistoryContainerClick((Void) obj);
    }
}
