package com.briritro.easyerp.presentation.screens.opportunity.detail;

/**
 * Forwards each emitted value to onImageClick. The value is cast to Void, so only null gets through
 * without a ClassCastException.
 */
final class RefreshVoidAction implements rx.functions.Action1 {
    private final OpportunityDetailsFragment presenter;

    private RefreshVoidAction(OpportunityDetailsFragment presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OpportunityDetailsFragment presenter) {
        return new RefreshVoidAction(presenter);
    }

    @Override
    public void call(java.lang.Object value) {
        presenter.onImageClick((java.lang.Void) value);
    }
}
