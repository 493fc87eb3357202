/*
 * Adapts an OpportunityDetailsPresenterImpl to an RxJava Action1 so each emitted details response
 * is handed to its onDetailsLoaded.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

import com.briritro.easyerp.data.model.crm.opportunities.detail.ResponseGetOpportunityDetails;

final class OpportunityDetailsAction implements rx.functions.Action1 {
    private final OpportunityDetailsPresenterImpl presenter;

    private OpportunityDetailsAction(OpportunityDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OpportunityDetailsPresenterImpl presenter) {
        return new OpportunityDetailsAction(presenter);
    }

    @Override
    public void call(java.lang.Object value) {
        // The cast accepts only a ResponseGetOpportunityDetails or null; any other emitted value
        // throws ClassCastException.
        presenter.onDetailsLoaded((ResponseGetOpportunityDetails) value);
    }
}
