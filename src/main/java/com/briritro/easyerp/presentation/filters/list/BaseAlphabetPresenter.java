/*
 * Actions the filter list view forwards to its presenter: the search query and suggestion,
 * opening, applying, cancelling and clearing filters, and initFilters once the menu exists. Filter
 * ids are the same values used for the dialog request codes and submenu positions.
 */
package com.briritro.easyerp.presentation.filters.list;

import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;

public interface BaseAlphabetPresenter extends SelectablePresenterView {

    void clearFilters();

    void onFilterCancelled(final int filterId);

    void onFilterItemSelected(final int filterId, final String title);

    void onSuggestionSelected(final ReportType suggestions);

    void onFiltersApplied(final ArrayList<ReportType> list, final int filterId);

    void onQuerySubmitted(final String queryTextSubmit);

    void initFilters();

}
