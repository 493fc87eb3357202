/*
 * Fetches a category's report pages, its report types and favourite toggles from ReportsService,
 * each call passed through applySchedulers. The service is created once per instance in the
 * constructor and reused by every method.
 */
package com.briritro.easyerp.domain.reports;

import android.text.TextUtils;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.reports.general.Report;
import com.briritro.easyerp.data.services.ReportsService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract;

import java.util.List;

import rx.Observable;

/**
 * Data source of the reports of a category: report types, pages of reports, favourites.
 */
public class DataManager extends RxSchedulingBase implements ReportsGeneralContract.ReportsDataSource {

    /** Reports per page. */
    public static final int PAGE_SIZE = 10;

    /**
     * Set in the constructor, so subclasses that call the default constructor, even implicitly,
     * also get a working service.
     */
    private ReportsService reportsService;

    public DataManager() {
        this.reportsService = Rest.getInstance().create(ReportsService.class);
    }

    @Override
    public Observable<ResponseGetTotalItems<Report>> loadReports(int page, String reportFilterId, List<String> filters) {
        // Filter ids go to the server as one comma-joined string, so ["a","b"] becomes "a,b"; the
        // list must not be null, because join walks it. PAGE_SIZE fixes each page at 10 reports.
        return applySchedulers(reportsService.getReports(reportFilterId, page, PAGE_SIZE, TextUtils.join(",", filters)));
    }

    @Override
    public Observable<List<FilterItem>> loadFilterItems() {
        return applySchedulers(reportsService.getReportTypes());
    }

    @Override
    public Observable<?> setFavorite(String reportId, boolean checked) {
        return applySchedulers(reportsService.setFavorite(reportId, checked));
    }
}
