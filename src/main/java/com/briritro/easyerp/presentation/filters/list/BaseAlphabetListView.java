/*
 * View side of the filter list: lets the presenter tick submenu entries by position, open the
 * filter dialog for one filter, and display the filters held in a ProductListRequest.
 */
package com.briritro.easyerp.presentation.filters.list;

import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;

public interface BaseAlphabetListView extends SelectableListView {

    void setFilterChecked(final int filterId, final boolean checked);

    void showFilterDialog(final ArrayList<ReportType> data, final int filterId, final String title);

    void showFilters(final ProductListRequest selectedFilters);

}
