/*
 * Adapts an OpportunityDetailsFragment to an RxJava Action1 that forwards each emission to
 * onHistoryClick.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

final class ReloadVoidAction implements rx.functions.Action1 {
    private final OpportunityDetailsFragment presenter;

    private ReloadVoidAction(OpportunityDetailsFragment presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OpportunityDetailsFragment presenter) {
        return new ReloadVoidAction(presenter);
    }

    @Override
    public void call(java.lang.Object value) {
        // Casting to Void lets only null through without ClassCastException.
        presenter.onHistoryClick((java.lang.Void) value);
    }
}
