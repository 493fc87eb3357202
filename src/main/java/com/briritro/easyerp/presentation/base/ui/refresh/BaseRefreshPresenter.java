/*
 * Base presenter for refreshable screens. Whether data is already held decides two things:
 * reloading versus a full-screen loading state, and a toast versus a full error. Rx work is
 * gathered in one CompositeSubscription, which hideProgress() clears.
 */
package com.briritro.easyerp.presentation.base.ui.refresh;

import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates.LoadState;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseRefreshPresenter implements RefreshPresenter {

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /** shows loading state if list is empty
     * else calls loadData() */
    @Override public void showProgress() {
        if (hasData()) {
            loadData();
        } else {
            showLoading();
        }
    }

    protected void showLoading() {
        // The CENTER spinner replaces the content, and then reload() asks for fresh data.
        getView().setLoadingState(LoadState.CENTER);
        reload();
    }

    protected abstract RefreshView getView();

    protected abstract boolean hasData();

    protected abstract void loadData();

    protected void handleError(Throwable err) {
        err.printStackTrace();
        // With data on screen, an error only shows a toast and the list stays visible; with no
        // data, the full error view replaces the list.
        if (hasData()) {
            getView().showErrorToast(ErrorHelper.toErrorKind(err));
        } else {
            getView().showError(ErrorHelper.toErrorKind(err));
        }
    }

    @Override
    public void hideProgress() {
        // clear() unsubscribes everything but leaves the composite usable, so later loads can
        // still add to it.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }
}
