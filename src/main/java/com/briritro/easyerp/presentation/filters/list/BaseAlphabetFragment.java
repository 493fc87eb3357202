/*
 * Android list fragment that owns the filters menu: a search box with suggestions, a filters
 * submenu and a remove-all item. It forwards every user action to the presenter returned by
 * getFilterPresenter(). onMenuReady captures the menu items, wires the SearchView, and then asks
 * the presenter to initFilters, which calls back showFilters and setFilterChecked. Each filter
 * dialog is opened as a target fragment with the filter id as its request code, so
 * onActivityResult routes the chosen list or the cancel back to that same filter. The three
 * base-class presenter getters all return the one filter presenter.
 */
package com.briritro.easyerp.presentation.filters.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.adapters.crm.SearchCursorAdapter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.dialog.FilterDialogFragment;
import com.briritro.easyerp.presentation.dialog.FilterFragment;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;

public abstract class BaseAlphabetFragment extends SelectableListFragment implements BaseAlphabetListView {

    protected MenuItem filtersMenuItem;
    protected MenuItem searchMenuItem;
    protected MenuItem removeAllMenuItem;
    protected SearchCursorAdapter suggestionsAdapter;

    @Override
    public void setFilterChecked(int filterId, boolean checked) {
        // filterId is used as a position inside the submenu, not as a menu item id, so it must lie
        // within the submenu's item count.
        filtersMenuItem.getSubMenu().getItem(filterId).setChecked(checked);
    }

    @Override
    public void onMenuReady(Menu menu) {
        filtersMenuItem = menu.findItem(R.id.menuFilters);
        searchMenuItem = menu.findItem(R.id.menuSearch);
        removeAllMenuItem = menu.findItem(R.id.menuFilterRemoveAll);

        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSuggestionsAdapter(suggestionsAdapter);
        // Keeps the search box from taking focus when the menu is built.
        searchView.setFocusable(false);

        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Returning false leaves the default handling of keyboard-highlighted suggestions
                // in place.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // The position indexes the adapter's filtered items, so it matches the entry the
                // user tapped in the dropdown.
                final ReportType suggestions = suggestionsAdapter.getFilteredItem(position);
                // Passing false writes the chosen name into the box without firing
                // onQueryTextSubmit, so the suggestion is applied only once, through
                // onSuggestionSelected.
                searchView.setQuery(suggestions.name, false);
                getFilterPresenter().onSuggestionSelected(suggestions);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getFilterPresenter().onQuerySubmitted(query);
                // Returning true consumes the submit, so the SearchView does not run its default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered only on submit or on a suggestion click, never on each
                // keystroke.
                return false;
            }
        });

        // Replacing the close button's listener makes closing the search also reset all filters,
        // not just clear the text.
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleSearchClose(searchView, v);
                    }
                });

        // This runs last so that the captured menu items already exist when the presenter calls
        // back showFilters and setFilterChecked.
        getFilterPresenter().initFilters();
    }

    @Override
    public void showFilters(ProductListRequest selectedFilters) {
        // The menu items stay hidden until filters are loaded; whichever of the menu and the
        // network load comes last shows them.
        if (filtersMenuItem != null && selectedFilters.isLoaded() && selectedFilters.getSearchItems() != null) {
            // Visibility is set only once filters are loaded and the menu exists; whichever of
            // initFilters and the network load comes second succeeds here.
            filtersMenuItem.setVisible(true);
            searchMenuItem.setVisible(true);

            suggestionsAdapter.setItems(selectedFilters.getSearchItems());
            selectedFilters.fillSubMenu(filtersMenuItem.getSubMenu());
        }
    }

    @Override
    public void showFilterDialog(ArrayList<ReportType> reportTypes, int filterId, String title) {
        final FilterDialogFragment filterDialogFragment = FilterFragment.newInstance().withFilters(reportTypes).withFilterName(title).build();
        // The filter id becomes the request code, and onActivityResult receives it back as
        // requestCode.
        filterDialogFragment.setTargetFragment(this, filterId);
        filterDialogFragment.show(getFragmentManager(), getClass().getName());
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_filters;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the scroll listener's previous total so paging restarts with the list that the
        // filter change reloads.
        scrollListener.resetPreviousTotal();
        if (resultCode == Activity.RESULT_OK) {
            // OK results carry the edited filter list under "keyFilterList"; data is dereferenced
            // without a null check.
            final ArrayList<ReportType> reportTypes = data.getParcelableArrayListExtra("keyFilterList");
            getFilterPresenter().onFiltersApplied(reportTypes, requestCode);
        } else {
            getFilterPresenter().onFilterCancelled(requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSearch:
            case R.id.menuFilters:
                // Returning false leaves these two container items to normal menu processing
                // instead of handling them here.
                return false;
            case R.id.menuFilterRemoveAll:
                scrollListener.resetPreviousTotal();
                getFilterPresenter().clearFilters();
                break;
            default:
                // Items of the filters submenu are identified by their filter id
                getFilterPresenter().onFilterItemSelected(item.getItemId(), item.getTitle().toString());
                break;
        }
        return true;
    }

    protected abstract BaseAlphabetPresenter getFilterPresenter();

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getFilterPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getFilterPresenter();
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getFilterPresenter();
    }

    private void handleSearchClose(SearchView searchView, View v) {
        searchView.setQuery("", false);
        searchView.clearFocus();
        getFilterPresenter().clearFilters();
    }


    /**
     * Must run before showFilters, which calls setItems on this adapter.
     */
    protected void initAdapter() {
        suggestionsAdapter = new SearchCursorAdapter(getActivity());
    }
}
