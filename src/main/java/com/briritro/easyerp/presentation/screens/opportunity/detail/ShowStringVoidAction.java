/*
 * Adapts an OpportunityDetailsFragment and an opportunity id, fixed when create is called, to an
 * RxJava Action1 whose emissions are forwarded to showValue.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

final class ShowStringVoidAction implements rx.functions.Action1 {
    private final OpportunityDetailsFragment presenter;
    private final String opportunityId;

    private ShowStringVoidAction(OpportunityDetailsFragment presenter, String opportunityId) {
        this.presenter = presenter;
        this.opportunityId = opportunityId;
    }

    public static rx.functions.Action1 create(OpportunityDetailsFragment presenter, String opportunityId) {
        return new ShowStringVoidAction(presenter, opportunityId);
    }

    @Override
    public void call(java.lang.Object value) {
        // Casting to Void means only null passes without ClassCastException; every emission sends
        // the same stored id.
        presenter.showValue(opportunityId, (java.lang.Void) value);
    }
}
