/*
 * Adapts the presenter's success path to an RxJava Action1, so reload can pass it as the subscribe
 * success callback; each emitted company details response goes unchanged to onDetailsLoaded.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import com.briritro.easyerp.data.model.crm.companies.detail.ResponseGetCompanyDetails;

import rx.functions.Action1;

final class LoadDetailsAction implements Action1<ResponseGetCompanyDetails> {

    private final CompanyDetailsPresenter presenter;

    private LoadDetailsAction(CompanyDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ResponseGetCompanyDetails> create(CompanyDetailsPresenter presenter) {
        return new LoadDetailsAction(presenter);
    }

    @Override
    public void call(ResponseGetCompanyDetails companyDetails) {
        presenter.onDetailsLoaded(companyDetails);
    }

}
