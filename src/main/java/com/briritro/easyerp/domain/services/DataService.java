package com.briritro.easyerp.domain.services;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;
import com.briritro.easyerp.data.services.LeadService;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.leaddetail.LeadDetailsContract;
import com.briritro.easyerp.presentation.screens.leads.LeadListContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The leads' data from the server: pages of the list, its filters, a lead's details. */
public class DataService implements LeadListContract.LeadListRepository, LeadDetailsContract.LeadDetailsRepository {

    /** Leads per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<LeadItem>> getLeads(ProductListRequest request, int page) {
        return onMain(Rest.getInstance().create(LeadService.class)
                .getLeads(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        return onMain(Rest.getInstance().getFilterService().getListFilters("Leads"));
    }

    @Override
    public Observable<ResponseGetLeadDetails> getLeadDetails(String id) {
        return onMain(Rest.getInstance().create(LeadService.class).getLeadDetails(id));
    }

    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
