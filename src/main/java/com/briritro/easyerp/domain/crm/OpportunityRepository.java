package com.briritro.easyerp.domain.crm;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.crm.opportunities.OpportunityListContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The opportunities' data from the server: pages of the list, its filters, an opportunity's details. */
public class OpportunityRepository implements OpportunityListContract.OpportunityListRepository {

    /** Opportunities per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<OpportunityListItem>> getOpportunities(ProductListRequest request, int page) {
        return onMain(service().getOpportunities(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        return onMain(Rest.getInstance().getFilterService().getListFilters("Opportunities"));
    }

    static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }

    static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
