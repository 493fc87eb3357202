/*
 * Adapts an RxJava success callback to the lead detail presenter: each emitted value is cast to
 * ResponseGetLeadDetails and passed to onDetailsLoaded, which caches and renders it.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;

import rx.functions.Action1;

final class LoadedCallback implements Action1 {

    private final LeadDetailPresenter presenter;

    private LoadedCallback(LeadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LeadDetailPresenter presenter) {
        return new LoadedCallback(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.onDetailsLoaded((ResponseGetLeadDetails) response);
    }
}
