/*
 * Pages general reports while keeping two caches: filterItems, the report-type filters from the
 * data source, and reports, the rows loaded so far. showProgress fetches filterItems first and
 * only then continues with the inherited progress flow, and each page request carries the category
 * id and the ids of the filter items the favorite store marks on. Page results land in
 * onPageLoaded, which updates the paging counters, the cache and the view, while row actions read
 * the cached report at the given position. Applying or clearing filters writes to the favorite
 * store and reloads from the initial page.
 */
package com.briritro.easyerp.presentation.screens.reports.general2;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.reports.general.Report;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.list.PagedListPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.reports.ReportItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.managers.FavoriteStore;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract.ReportsDataSource;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract.ReportsPresenter;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract.ReportsView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public final class ReportsPresenterImpl extends PagedListPresenter implements ReportsPresenter {

    /**
     * Wrapped into every ReportItem; its favorite set is updated once a favorite change is saved.
     */
    private UserInfo userInfo;

    private ReportsView view;
    private ReportsDataSource model;

    /**
     * Empty until loadFilterItems succeeds, so until then no filter ids are sent and the filter
     * dialog gets an empty list.
     */
    private List<FilterItem> filterItems = new ArrayList<FilterItem>();
    /**
     * Pages are appended in load order, so the positions the view reports index straight into this
     * list.
     */
    private List<Report> reports = new ArrayList<>();
    private String categoryId;
    private FavoriteStore favoriteStore;

    public ReportsPresenterImpl(final ReportsView view, final ReportsDataSource model,
                                FavoriteStore optionFavoriteStore, String category, final UserInfo userInfo) {

        this.view = view;
        this.model = model;
        this.favoriteStore = optionFavoriteStore;
        this.categoryId = category;
        this.userInfo = userInfo;
        // Registers this presenter so the view's presenter field is already set when construction
        // ends.
        this.view.setView(this);
    }

    private ArrayList<ReportItem> mapToItems(final List<Report> reports) {
        ArrayList<ReportItem> listItems = new ArrayList<>();
        for (Report reportItem : reports) {
            listItems.add(new ReportItem(reportItem, userInfo));
        }
        return listItems;
    }

    @Override
    protected void loadPage(final int page) {
        // Page 1 is the first page, and its results replace the cache and the list instead of
        // being appended.
        final boolean firstPage = page == 1;
        // Both error callbacks end in the same handleError call.
        subscriptions.add(
                model.loadReports(page, categoryId, getFavoriteFilterIds())
                        .subscribe(
                                response -> onPageLoaded(page, firstPage, response),
                                throwable -> handleFilterError(throwable)
                        ));
    }

    @Override
    public void showProgress() {
        // The filter items are fetched before the inherited progress handling so that later page
        // requests can read favorites from them; on error, handleError runs and super.showProgress
        // is not called.
        subscriptions.add(
                model.loadFilterItems()
                        .subscribe(
                                reportItems -> onFilterItemsLoaded(reportItems),
                                throwable -> handleReportsError(throwable)));
    }

    private void onFilterItemsLoaded(List<FilterItem> reportItems) {
        filterItems = reportItems;
        super.showProgress();
    }

    private void notifyItemChanged(final int position) {
        view.notifyItemChanged(position);
    }

    @Override
    public void showPage(final int position) {
        final Report item = reports.get(position);
        if (item != null && !TextUtils.isEmpty(item.id)) {
            view.showError(item.id);
        }
    }

    @Override
    protected int getLoadedItemCount() {
        return reports.size();
    }

    @Override
    protected void loadData() {
        // Shows the cached reports again as a first page; an empty cache shows the error state.
        showReports(reports, true);
    }

    @Override
    protected RefreshView getView() {
        return getListView();
    }

    @Override
    protected ListContentView getListView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return !reports.isEmpty();
    }

    @Override
    public void onDescriptionRequested(final int position) {
        // The description comes from the cache, and the fragment turns an empty one into a toast.
        view.showDescription(position, reports.get(position).description);
    }

    @Override
    public void onFavoriteToggled(final int position, final boolean isChecked) {
        // On success the favorite set in userInfo is updated and the row is refreshed; on failure
        // only the row is refreshed and userInfo stays as it was.
        subscriptions.add(
                model.setFavorite(reports.get(position).id, isChecked)
                        .subscribe(
                                o -> onFavoriteSaved(position, isChecked, o),
                                throwable -> onPageLoadError(position, throwable)
                        ));
    }

    @Override
    public void onFilterClicked() {
        view.showReportTypes(getSelectedFilters());
    }

    @Override
    public void onFiltersApplied(ArrayList<ReportType> reportTypes) {
        // Writes only the types in the list, so filter items missing from it keep their stored
        // state.
        for (ReportType reportType : reportTypes) {
            favoriteStore.setFavorite(reportType.id, reportType.checked);
        }
        loadInitialPage();

    }

    @Override
    public void onFiltersCleared() {
        // Turns off every known filter item, not only those that were shown in the dialog.
        for (FilterItem item : filterItems) {
            favoriteStore.setFavorite(item.id, false);
        }
        loadInitialPage();
    }

    private void onPageLoadError(final int position, final Throwable throwable) {
        notifyItemChanged(position);
    }

    private void onPageLoaded(final int page, final boolean isFirstPage, final ResponseGetTotalItems<Report> response) {
        // currentPage and totalItems come from the response, and reports are cached before they
        // are shown.
        currentPage = page;

        totalItems = response.total;
        addReports(response.data, isFirstPage);
        // showReports gets only this page's data, while addReports puts the same data into the
        // cache.
        showReports(response.data, isFirstPage);
    }

    private void onFavoriteSaved(final int position, final boolean isChecked, final Object o) {
        userInfo.favorite.favoriteReport(reports.get(position).id, isChecked);
        notifyItemChanged(position);
    }

    private void showReports(final List<Report> response, final boolean isFirstPage) {
        // An empty page, on any page number, shows the error state.
        if (response.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind(null));
        } else {
            view.showFilterMenuItem();
            view.setLoadingState(ErrorStates.LoadState.NONE);
            // Each Report is wrapped together with userInfo, and the first page replaces the items
            // already shown.
            view.addItems(mapToItems(response), isFirstPage);
        }
    }

    private void addReports(final List<Report> response, final boolean isFirstPage) {
        if (isFirstPage) {
            // Clearing on the first page means a reload after a filter change drops every older
            // page.
            reports.clear();
        }
        reports.addAll(response);
    }

    private void handleReportsError(final Throwable throwable) {
        handleError(throwable);
    }

    private void handleFilterError(final Throwable throwable) {
        handleError(throwable);
    }

    private ArrayList<ReportType> getSelectedFilters() {
        ArrayList<ReportType> types = new ArrayList<>();
        for (FilterItem item : filterItems) {
            // Example: filter items A, B and C with only B stored on give types checked false,
            // true and false.
            types.add(new ReportType(item, favoriteStore.isFavorite(item.id)));
        }
        return types;
    }

    private List<String> getFavoriteFilterIds() {
        List<String> ids = new ArrayList<>();
        for (FilterItem item : filterItems) {
            // With the same store this returns ["B"]; with none marked on it returns an empty
            // list.
            if (favoriteStore.isFavorite(item.id)) {
                ids.add(item.id);
            }
        }
        return ids;
    }
}
