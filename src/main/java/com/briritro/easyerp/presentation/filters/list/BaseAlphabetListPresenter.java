/*
 * Presenter that keeps the current filter selection in a ProductListRequest and reloads the first
 * page whenever that selection changes. Each user action (cancel, apply, suggestion, query, clear)
 * updates selectedFilters. The request reports affected submenu positions through a
 * PositionListener, which the presenter forwards to the view's setFilterChecked, and the presenter
 * then calls loadInitialPage. On first display, filters are fetched from the network unless
 * already loaded. The result replaces selectedFilters and is pushed to the view with showFilters.
 * Subclasses supply the view and the data source.
 */
package com.briritro.easyerp.presentation.filters.list;

import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.listeners.PositionListener;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;

import rx.functions.Action1;

public abstract class BaseAlphabetListPresenter extends SelectableListPresenter implements BaseAlphabetPresenter {

    /**
     * Starts as a new, not-yet-loaded request and is replaced wholesale by applyFilterSelection,
     * so code should read the field each time rather than keep the object.
     */
    protected ProductListRequest selectedFilters = new ProductListRequest();

    @Override
    public void showProgress() {
        // Without data, the filters are fetched once (skipped if already loaded) alongside the
        // first page; with data, only the data is reloaded.
        if (!hasData()) {
            if (!selectedFilters.isLoaded()) loadFiltersFromNetwork();
            loadInitialPage();
        } else {
            loadData();
        }
    }

    @Override
    public void onFilterCancelled(final int filterId) {
        selectedFilters.cancelFilter(filterId, new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterChecked(index, selected);
            }
        });

        loadInitialPage();
    }

    @Override
    public void onFilterItemSelected(final int filterId, final String title) {
        // The dialog gets the current list for this filter id; its result comes back with the same
        // id through onFiltersApplied or onFilterCancelled.
        getFilterView().showFilterDialog(selectedFilters.getFilterList(filterId), filterId, title);
    }

    @Override
    public void onSuggestionSelected(final ReportType reportType) {
        selectedFilters.selectSuggestion(reportType, new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterUnchecked(index, selected);
            }
        });
        loadInitialPage();
    }

    @Override
    public void onFiltersApplied(final ArrayList<ReportType> list, final int filterId) {
        selectedFilters.setFilterList(list, filterId, new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterUnchecked(index, selected);
            }
        });
        loadInitialPage();
    }

    @Override
    public void onQuerySubmitted(final String queryTextSubmit) {
        // The first page is reloaded only when applyQuery returns true.
        if (selectedFilters.applyQuery(queryTextSubmit, new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterUnchecked(index, selected);
            }
        })) {
            loadInitialPage();
        }
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    public void initFilters() {
        // Called from onMenuReady; if the network load has not finished, showFilters shows nothing
        // yet and applyFilterSelection shows the filters later.
        getFilterView().showFilters(selectedFilters);
        selectedFilters.notifySelection(new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterChecked(index, selected);
            }
        });
    }

    protected abstract BaseAlphabetView createDataSource();

    protected abstract BaseAlphabetListView getFilterView();

    @Override
    protected SelectableListView getSelectableView() {
        return getFilterView();
    }

    @Override
    protected ListContentView getListView() {
        return getFilterView();
    }

    @Override
    public void clearFilters() {
        selectedFilters.removeAll(new PositionListener() {
            @Override
            public void onPageChanged(int index, boolean selected) {
                applyFilterChecked(index, selected);
            }
        });
        loadInitialPage();
    }

    protected void loadFiltersFromNetwork() {
        // LoadFiltersFunc converts each emitted ResponseFilters into a ProductListRequest; errors
        // are printed and shown to the user as an error toast.
        subscriptions.add(createDataSource()
                .loadFilters()
                .flatMap(LoadFiltersFunc.getInstance())
                .subscribe(new Action1() {
                       @Override
                       public void call(Object productListRequest) {
                           applyFilterSelection((ProductListRequest) productListRequest);
                       }
                   },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                showError(throwable);
                            }
                        }));

    }

    private void applyFilterSelection(ProductListRequest selectedFilters) {
        // Replaces the whole selection, so changes made to the previous request object before the
        // load completed are dropped.
        this.selectedFilters = selectedFilters;
        getFilterView().showFilters(this.selectedFilters);
    }

    private void applyFilterChecked(int index, boolean selected) {
        getFilterView().setFilterChecked(index, selected);
    }

    private void applyFilterUnchecked(int index, boolean selected) {
        getFilterView().setFilterChecked(index, selected);
    }

    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        getFilterView().showErrorToast(ErrorHelper.toErrorKind(throwable));
    }

}
