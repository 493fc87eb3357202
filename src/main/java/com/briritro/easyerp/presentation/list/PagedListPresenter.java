package com.briritro.easyerp.presentation.list;

import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Pages are 1-based. currentPage starts at 1, and totalItems (the item count the server reports)
 * starts at Integer.MAX_VALUE until a subclass sets it.
 */
public abstract class PagedListPresenter
        extends BaseRefreshPresenter implements PagedListView {

    protected int totalItems = Integer.MAX_VALUE;
    protected int currentPage = 1;

    protected abstract void loadPage(int page);
    protected abstract int getLoadedItemCount();

    protected abstract ListContentView getListView();

    @Override
    protected RefreshView getView() {
        return getListView();
    }

    /**
     * With no data yet, the first page loads under a centered progress state. Otherwise loadData
     * is used instead.
     */
    @Override
    public void showProgress() {
        if (!hasData()) {
            loadInitialPage();
        } else {
            loadData();
        }
    }

    /**
     * While getLoadedItemCount() differs from totalItems, shows the bottom loading state and
     * requests currentPage + 1, so page 3 follows page 2. Advancing currentPage is left to
     * subclasses.
     */
    @Override
    public void loadNextPage() {
        if (getLoadedItemCount() != totalItems) {
            getListView().setLoadingState(ErrorStates.LoadState.BOTTOM);
            loadPage(currentPage + 1);
        }
    }

    @Override
    public void reload() {
        loadPage(1);
    }

    protected void loadInitialPage() {
        getListView().setLoadingState(ErrorStates.LoadState.CENTER);
        reload();
    }
}
