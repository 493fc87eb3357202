package com.briritro.easyerp.presentation.screens.crm.opportunities;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.rules.list.alphabet.BaseAlphabetListView;
import com.briritro.easyerp.presentation.base.rules.list.alphabet.BaseAlphabetModel;
import com.briritro.easyerp.presentation.base.rules.list.alphabet.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.utils.request.ListRequest;

/**
 * Contract which provide model, presenter and view definition
 */
public interface OpportunityListContract {
    /**
     * Data source for the list; page numbers start at 1, and the presenter treats page 1 as the
     * start of a new list.
     */
    interface OpportunityListRepository extends BaseAlphabetModel {

        rx.Observable<ResponseGetTotalItems<OpportunityListItem>> getOpportunities(ListRequest request, int page);
    }

    interface OpportunityListPresenter extends BaseAlphabetPresenter {
    }


    interface OpportunityListView extends BaseAlphabetListView, PresenterContract<OpportunityListPresenter> {
        /**
         * A null id is allowed and clears the details area instead of opening a screen.
         */
        void openDetails(String opportunityId);
    }


}
