/*
 * Loads the report categories from ReportsService through applySchedulers; the service is created
 * once per repository in the constructor and reused for every call.
 */
package com.briritro.easyerp.domain.reports;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.reports.general.Category;
import com.briritro.easyerp.data.services.ReportsService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.screens.reports.general.GeneralCategoryContract;

import java.util.List;

import rx.Observable;

/**
 * Report categories from the server, delivered on the main thread.
 */
public class GeneralReportRepository extends RxSchedulingBase implements GeneralCategoryContract.Repository {

    /**
     * Final, so every getCategories call on this object goes to the same service.
     */
    private final ReportsService reportsService;

    public GeneralReportRepository() {
        this.reportsService = Rest.getInstance().create(ReportsService.class);
    }

    @Override
    public Observable<List<Category>> getCategories() {
        // Each call starts a new request; nothing is cached in this class.
        return applySchedulers(reportsService.getCategories());
    }
}
