/*
 * Declares the three roles of the opportunity list screen: a data source that returns one page of
 * opportunities with a total count for a request and a page number, a presenter that adds nothing
 * to the alphabet-filter presenter, and a view that also accepts its presenter and can open
 * details by id.
 */
package com.briritro.easyerp.presentation.screens.crm.opportunities;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

/**
 * Contract which provide model, presenter and view definition
 */
public interface OpportunityListContract {
    interface OpportunityListRepository extends BaseAlphabetView {

        rx.Observable<ResponseGetTotalItems<OpportunityListItem>> getOpportunities(ProductListRequest request, int page);
    }

    interface OpportunityListPresenter extends BaseAlphabetPresenter {
    }


    interface OpportunityListView extends BaseAlphabetListView, PresenterContract<OpportunityListPresenter> {
        void openDetails(String opportunityId);
    }


}
