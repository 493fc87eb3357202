/*
 * Adapts an OpportunityDetailsPresenterImpl to an RxJava Action1 so an error emission is passed to
 * its onError.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

final class ErrorAction implements rx.functions.Action1 {
    private final OpportunityDetailsPresenterImpl presenter;

    private ErrorAction(OpportunityDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OpportunityDetailsPresenterImpl presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(java.lang.Object value) {
        // The cast accepts only a Throwable or null; any other emitted value throws
        // ClassCastException.
        presenter.onError((java.lang.Throwable) value);
    }
}
