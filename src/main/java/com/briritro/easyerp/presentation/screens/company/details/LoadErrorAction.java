/*
 * Error counterpart of LoadDetailsAction: the Action1 given to subscribe in reload, forwarding
 * each Throwable to the presenter's handleError2.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {

    private final CompanyDetailsPresenter presenter;

    private LoadErrorAction(CompanyDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(CompanyDetailsPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.handleError2(throwable);
    }
}
