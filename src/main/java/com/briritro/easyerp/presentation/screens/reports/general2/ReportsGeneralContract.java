/*
 * Declares the three roles of the general reports screen: the view the fragment implements, the
 * presenter its clicks and dialog results call, and the data source that supplies report pages,
 * filter items and favorite updates as Observables.
 */
package com.briritro.easyerp.presentation.screens.reports.general2;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.reports.general.Report;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ReportsGeneralContract {

    interface ReportsView extends ListContentView, PresenterContract<ReportsPresenter> {
        void showDescription(int position, String description);

        void showError(String message);

        void showReportTypes(ArrayList<ReportType> items);

        void showFilterMenuItem();
    }


    interface ReportsPresenter extends PagedListView {

        void onDescriptionRequested(int position);

        void onFavoriteToggled(int position, boolean isChecked);

        void onFiltersApplied(ArrayList<ReportType> reportTypes);

        void onFilterClicked();

        void onFiltersCleared();
    }

    interface ReportsDataSource extends BackHandler {
        /**
         * The presenter counts pages from 1 and passes its category as reportFilterId and the ids
         * of filter items the favorite store marks on as filters.
         */
        Observable<ResponseGetTotalItems<Report>> loadReports(int page, String reportFilterId, List<String> filters);

        Observable<List<FilterItem>> loadFilterItems();

        /**
         * The presenter uses only whether this completes or fails; it ignores the emitted value.
         */
        Observable<?> setFavorite(String reportId, boolean checked);
    }
}
