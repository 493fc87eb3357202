package com.briritro.easyerp.presentation.screens.persondetails;


import rx.functions.Action1;

/**
 * Routes each Action1 call to onCompanyImageClick on the held fragment.
 */
final class CompanyImageClickAction implements Action1 {
    private final PersonDetailsFragment presenter;

    private CompanyImageClickAction(PersonDetailsFragment personDetailsFragment) {
        this.presenter = personDetailsFragment;
    }

    public static Action1 create(PersonDetailsFragment presenter) {
        return new CompanyImageClickAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // Only null survives a Void cast, and any other value throws ClassCastException.
        this.presenter.onCompanyImageClick((Void) obj);
    }
}
