/*
 * Declares the lead list contract: a repository that pages leads for a filter request, a view that
 * can open a lead's details, and a presenter type.
 */
package com.briritro.easyerp.presentation.screens.leads;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

public interface LeadListContract {

    interface LeadListRepository extends BaseAlphabetView, BackHandler {

        /**
         * LeadListPresenterImpl treats page 1 as a refresh that replaces the loaded leads.
         */
        rx.Observable<ResponseGetTotalItems<LeadItem>> getLeads(ProductListRequest request, int page);
    }

    interface LeadListView extends BaseAlphabetListView, PresenterContract<LeadListPresenter> {

        void openLeadDetails(String leadId);
    }

    /**
     * Adds nothing to BaseAlphabetPresenter.
     */
    interface LeadListPresenter extends BaseAlphabetPresenter {

    }
}
