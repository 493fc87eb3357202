/*
 * Declares the details screen's view, presenter and model roles. The Model fetches one
 * correction's details by id as an Observable, and the Presenter is a plain RefreshPresenter.
 * View2 is a refresh view with presenter registration plus one setter for each displayed field.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection.details;

import com.briritro.easyerp.data.model.inventory.stock_correction.details.ResponseGetStockCorrectionDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

import java.util.ArrayList;

import rx.Observable;

public interface StockCorrectionDetailsContract {

    interface Model extends BackHandler {

        Observable<ResponseGetStockCorrectionDetails> getStockCorrectionDetails(String correctionId);
    }

    interface Presenter extends RefreshPresenter {
    }

    interface View2 extends RefreshView, PresenterContract<Presenter> {

        /**
         * The presenter passes the warehouse name here as well as to setWarehouseName; the base
         * fragment shows this one as the title.
         */
        void setWarehouse(String warehouse);

        void setProducts(ArrayList<OrderRowItem> items);

        void setDate(String date);

        void setWarehouseName(String name);

        void setDescription(String description);

        void setAdjustedBy(String adjustedBy);
    }
}
