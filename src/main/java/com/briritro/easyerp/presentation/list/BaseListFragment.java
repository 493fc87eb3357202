/*
 * Base for paged list screens. It binds a RecyclerView to the subclass adapter and drives paging
 * through the subclass PagedListView, which it also returns as the RefreshFragment presenter.
 * setupRecyclerView must run after recyclerView is assigned: it attaches an EndlessScrollListener
 * that calls back into tryLoadMore, routes item clicks to showPage, and asks the presenter to
 * start loading. The presenter pushes results back through the ListContentView methods, which
 * replace or append adapter items, and the error handling adds the empty-list case.
 */
package com.briritro.easyerp.presentation.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.recycler.adapter.ItemData;
import com.recycler.adapter.SingleTypeAdapter;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.listeners.EndlessScrollListener;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;

public abstract class BaseListFragment extends RefreshFragment implements ListContentView {

    protected RecyclerView recyclerView;

    protected EndlessScrollListener scrollListener;

    protected abstract SingleTypeAdapter getAdapter();

    protected abstract PagedListView getListPresenter();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getListPresenter();
    }

    protected void setupRecyclerView() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        scrollListener =
                new EndlessScrollListener(layoutManager, () -> tryLoadMore());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        getAdapter().setOnItemClickListener(
               (view, position, id) -> onItemSelected(view, position, id));
        recyclerView.setAdapter(getAdapter());
        // With a PagedListPresenter, this loads page 1 at the CENTER loading state when there is
        // no data yet, and otherwise calls loadData.
        getListPresenter().showProgress();
    }

    /**
     * Subclasses override this to supply their empty-state view; with the null default,
     * hideEmptyView does nothing.
     */
    protected View getEmptyView() {
        return null;
    }

    /**
     * Only the position is passed on, and the view and id are dropped, so the presenter must find
     * the item from its own data.
     */
    private void onItemSelected(View view, int position, int id) {
        getListPresenter().showPage(position);
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    public void notifyItemChanged(int position) {
        getAdapter().refreshItem(position);
    }

    @Override
    public void insertItem(ItemData item, int to) {
        getAdapter().updateItem(item, to);
    }

    @Override
    public void addItems(ArrayList<? extends ItemData> items, boolean newList) {
        // When newList is true the adapter contents are replaced, for example after loading page
        // 1; when it is false the items are appended, as for page 2 or later.
        if (newList) {
            getAdapter().setItems(items);
        } else {
            getAdapter().addItems(items);
        }
    }

    @Override
    protected boolean showErrorView(ErrorStates.ErrorKind errorKind) {
        // RefreshFragment handles the kinds it knows first, and only the kinds it does not handle
        // reach the switch below.
        if (super.showErrorView(errorKind)) {
            return true;
        }
        boolean handled = true;

        switch (errorKind) {
            // For an empty list the empty view is hidden, the retry button is removed and
            // pull-to-refresh is enabled again, so a swipe is the way to load again.
            case LIST_EMPTY:
                hideEmptyView();
                retryButton.setVisibility(View.GONE);
                refreshLayout.setEnabled(true);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private void hideEmptyView() {
        View emptyView = getEmptyView();

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private boolean tryLoadMore() {
        if (!refreshLayout.isRefreshing() && getLoadingState() != ErrorStates.LoadState.BOTTOM) {
            // if no swipe refresh layout is working and no bottom list loading is in progress
            // start load content into the end of the list
            getListPresenter().loadNextPage();
            // Returning true tells the scroll listener that a page request was started.
            return true;
        }
        return false;
    }

    @Override
    public void showErrorToast(ErrorStates.ErrorKind errorKind) {
        super.showErrorToast(errorKind);
        // Resets the scroll listener's stored previous total after an error, so that its next
        // check does not count the load that failed.
        scrollListener.resetPreviousTotal();
    }

    @Override
    protected void retry() {
        super.retry();
        // A manual retry resets the same stored total, for the same reason as after an error
        // toast.
        scrollListener.resetPreviousTotal();
    }
}
