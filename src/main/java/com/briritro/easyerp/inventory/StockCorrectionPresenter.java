/*
 * Forwards stock-correction list and detail requests to the stock service, each wrapped with
 * applySchedulers. The user service is also fetched in the constructor. Nothing is cached, so
 * every call makes a new service call.
 */
package com.briritro.easyerp.inventory;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.data.model.inventory.stock_correction.details.ResponseGetStockCorrectionDetails;
import com.briritro.easyerp.data.services.StockService;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.stockcorrection.StockCorrectionListContract;
import com.briritro.easyerp.presentation.screens.stockcorrection.details.StockCorrectionDetailsContract;

public class StockCorrectionPresenter extends RxSchedulingBase implements StockCorrectionListContract.Model, StockCorrectionDetailsContract.Model {

    private final StockService stockService;
    private final UserService userService;

    public StockCorrectionPresenter() {
        this.stockService = Rest.getInstance().getStockService();
        this.userService = Rest.getInstance().getUserService();
    }

    @Override
    public rx.Observable<ResponseGetTotalItems<StockCorrection>> getStockCorrections(int page) {
        // Paging here uses the fixed strings list and stockCorrections with the shared page size
        // from ProductListRequest. Only page varies between calls, and no filter request is sent.
        return applySchedulers(stockService.getStockCorrection("list", ProductListRequest.PAGE_SIZE, "stockCorrections", page));
    }

    @Override
    public rx.Observable<ResponseGetStockCorrectionDetails> getStockCorrectionDetails(String id) {
        // The id is passed through unchecked.
        return applySchedulers(stockService.getStockCorrectionDetails(id));
    }

}
