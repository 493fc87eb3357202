/*
 * Presenter contract for a paged list: reloading, loading the next page, and showing the item at a
 * position.
 */
package com.briritro.easyerp.presentation.list;

import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;

public interface PagedListView extends RefreshPresenter {
    @Override
    void reload();
    void loadNextPage();
    void showPage(int position);
}
