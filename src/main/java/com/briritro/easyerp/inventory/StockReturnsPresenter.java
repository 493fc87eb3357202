/*
 * Loads stock returns for the list and detail screens through the stock service, and the
 * organization settings through the user service. Each method is a single service call wrapped
 * with applySchedulers, with no state kept between calls.
 */
package com.briritro.easyerp.inventory;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.data.services.StockService;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.stockreturns.list.StockReturnsListContract;
import com.briritro.easyerp.presentation.screens.stockreturns.details.StockReturnDetailsContract;

import java.util.List;

public class StockReturnsPresenter extends RxSchedulingBase implements StockReturnsListContract.StockReturnsLoader, StockReturnDetailsContract.StockReturnDetailsLoader {

    private final StockService stockService;
    private final UserService userService;

    public StockReturnsPresenter() {
        this.stockService = Rest.getInstance().getStockService();
        this.userService = Rest.getInstance().getUserService();
    }

    @Override
    public rx.Observable<ResponseGetOrganizationSettings> loadOrganizationSettings() {
        return applySchedulers(userService.getOrganizationSettings());
    }

    @Override
    public rx.Observable<List<StockReturn>> loadStockReturns(int page) {
        // Uses the same paging arguments as the stock-correction list apart from the stockReturns
        // name. The result arrives as a bare List rather than a ResponseGetTotalItems wrapper.
        return applySchedulers(stockService.getStockReturns("list", ProductListRequest.PAGE_SIZE, "stockReturns", page));
    }

    @Override
    public rx.Observable<ResponseGetStockReturnsDetails> loadStockReturnDetails(String id) {
        // The id is forwarded as given; this class does no checking of it.
        return applySchedulers(stockService.getStockReturnsDetails(id));
    }

}
