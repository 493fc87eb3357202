/*
 * List fragment whose adapter and presenter come from the selectable subclass methods, so
 * BaseListFragment and RefreshFragment both work with the same selection-aware objects. It carries
 * out selection on the presenter's behalf: it moves the highlighted row in the adapter, reports
 * whether selection applies, and clears the presenter's stored selection.
 */
package com.briritro.easyerp.presentation.lists.base;

import com.recycler.adapter.SingleTypeAdapter;
import com.briritro.easyerp.presentation.list.BaseListFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;

public abstract class SelectableListFragment
        extends BaseListFragment implements SelectableListView {

    protected abstract SelectablePresenterView getSelectablePresenter();
    protected abstract SelectableAdapter getSelectableAdapter();

    @Override
    protected SingleTypeAdapter getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    public void switchSelection(int from, int to) {
        getSelectableAdapter().switchSelection(from, to);
    }

    @Override
    public boolean isSelectionEnabled() {
        // Selection is shown only while the navigation drawer is enabled and the host is not in
        // full-screen mode.
        return getNavigationHost().isDrawerEnabled() && !getNavigationHost().isFullScreen();
    }

    @Override
    public void resetSelection() {
        getSelectablePresenter().clearSelection();
    }
}
