/*
 * Backs the transfers list and detail screens with organization settings from the user service, a
 * filtered and paged transfer list, single transfer details and the list filters. Services are
 * taken from the Rest singleton once at construction. Each call is forwarded through
 * applySchedulers without caching.
 */
package com.briritro.easyerp.inventory;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.inventory.transfers.details.ResponseGetTransferDetails;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.data.services.FilterService;
import com.briritro.easyerp.data.services.TransfersService;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.transfers.list.TransfersListContract;
import com.briritro.easyerp.presentation.screens.transfers.details.TransfersDetailsContract;

public class TransfersPresenter extends RxSchedulingBase implements TransfersListContract.TransfersListModel, TransfersDetailsContract.TransfersDetailsModel {

    private TransfersService transfersService;
    private FilterService filterService;
    private UserService userService;

    /**
     * The fields are not final, but nothing in this class reassigns them after the constructor.
     */
    public TransfersPresenter() {
        this.transfersService = Rest.getInstance().getTransfersService();
        this.filterService = Rest.getInstance().getFilterService();
        this.userService = Rest.getInstance().getUserService();
    }

    @Override
    public rx.Observable<ResponseGetOrganizationSettings> getOrganizationSettings() {
        return applySchedulers(userService.getOrganizationSettings());
    }

    @Override
    public rx.Observable<ResponseGetTotalItems<TransferItem>> fetchTransfers(ProductListRequest productListRequest, int page) {
        // Transfers are requested under the name stockTransactions for both builder arguments.
        // loadFilters uses that same name, so the list and the filters refer to one entity name.
        String filterJson = productListRequest.createRequestBuilder("stockTransactions", "stockTransactions", page).build().toString();
        return applySchedulers(transfersService.getTransfers(filterJson));
    }

    @Override
    public rx.Observable<ResponseGetTransferDetails> getTransferDetails(String transferId) {
        // transferId goes to the service unchanged.
        return applySchedulers(transfersService.getTransferDetails(transferId));
    }

    @Override
    public rx.Observable<ResponseFilters> loadFilters() {
        return applySchedulers(filterService.getListFilters("stockTransactions"));
    }

}
