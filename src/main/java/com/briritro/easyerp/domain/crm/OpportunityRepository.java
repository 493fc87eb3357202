/*
 * Serves the opportunity list and opportunity details screens, using CrmService and the shared
 * filter service, with every call wrapped by applySchedulers. It keeps no state of its own.
 * OpportunityRepository_ subclasses it to hold a single shared instance.
 */
package com.briritro.easyerp.domain.crm;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.data.model.crm.opportunities.detail.ResponseGetOpportunityDetails;
import com.briritro.easyerp.presentation.screens.crm.opportunities.OpportunityListContract;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailsContract;

import rx.Observable;

/** The opportunities' data from the server: pages of the list, its filters, an opportunity's details. */
public class OpportunityRepository extends RxSchedulingBase implements OpportunityListContract.OpportunityListRepository,
        OpportunityDetailsContract.OpportunityDetailsRepository {

    /** Opportunities per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<OpportunityListItem>> getOpportunities(ProductListRequest request, int page) {
        // The request must not be null, because its query and filters are read directly. The count
        // is always PAGE_SIZE.
        return applySchedulers(service().getOpportunities(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // The string picks the opportunities list's filter definitions on the server.
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Opportunities"));
    }

    @Override
    public Observable<ResponseGetOpportunityDetails> getOpportunityDetails(String opportunityId) {
        // The id goes through as given to the details GET.
        return applySchedulers(service().getOpportunityDetails(opportunityId));
    }

    /**
     * Package-private and static, so other classes in this package can reach the same CrmService.
     * A new one is requested from Rest on each call.
     */
    static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }
}
