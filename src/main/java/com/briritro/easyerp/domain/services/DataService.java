/*
 * Loads lead pages, the leads list filters and a lead's details, each passed through
 * applySchedulers. LeadService is requested from Rest inside each method rather than kept in a
 * field. The class holds no state, so DataServiceProvider can share one instance.
 */
package com.briritro.easyerp.domain.services;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;
import com.briritro.easyerp.data.services.LeadService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.leaddetail.LeadDetailsContract;
import com.briritro.easyerp.presentation.screens.leads.LeadListContract;

import rx.Observable;

/** The leads' data from the server: pages of the list, its filters, a lead's details. */
public class DataService extends RxSchedulingBase implements LeadListContract.LeadListRepository, LeadDetailsContract.LeadDetailsRepository {

    /** Leads per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<LeadItem>> getLeads(ProductListRequest request, int page) {
        // Sends page, PAGE_SIZE of 20, query and selected filters; request must not be null.
        return applySchedulers(Rest.getInstance().create(LeadService.class)
                .getLeads(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // Filters are looked up by the fixed key "Leads".
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Leads"));
    }

    @Override
    public Observable<ResponseGetLeadDetails> getLeadDetails(String id) {
        return applySchedulers(Rest.getInstance().create(LeadService.class).getLeadDetails(id));
    }
}
