/*
 * Loads pages of job applications and the list's filter definitions. Each call is built through
 * the HR service from HrCalls or through the shared filter service, and applySchedulers from
 * RxSchedulingBase wraps it before the presenter gets it. RepositoryCreator keeps the one
 * instance.
 */
package com.briritro.easyerp.domain.applications;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.applications.ApplicationsContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import java.util.HashMap;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** Pages of job applications from the server, with their search and filters. */
public class ApplicationsRepository extends RxSchedulingBase implements ApplicationsContract.ApplicationsModel {

    /** Applications per page. */
    public static final int PAGE_SIZE = 20;

    /**
     * A null request sends no search, which Retrofit leaves out of the URL, and an empty filter
     * map, which adds no filter parameters, so the page comes back unfiltered.
     */
    @Override
    public Observable<ResponseGetTotalItems<Application>> fetchApplications(ProductListRequest request, int page) {
        // The page number is passed through as given, and the count is always PAGE_SIZE.
        return applySchedulers(service().getApplications(page, PAGE_SIZE,
                request != null ? request.getQuery() : null,
                request != null ? request.getSelectedFilters() : new HashMap<String, String>()));
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // The string picks which list's filter definitions the server returns; it must match the
        // server's name for this list.
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Applications"));
    }
}
