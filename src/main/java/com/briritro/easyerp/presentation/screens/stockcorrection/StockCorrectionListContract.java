/*
 * Declares the stock correction list's view, presenter and model roles. The Model supplies one
 * page at a time as an Observable. The Presenter adds nothing beyond SelectablePresenterView.
 * View2 combines a selectable list view with presenter registration and a way to open details.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import rx.Observable;

public interface StockCorrectionListContract {
    interface Model extends BackHandler {
        /**
         * Emits one page of corrections together with the total that the presenter stores as
         * totalItems.
         */
        Observable<ResponseGetTotalItems<StockCorrection>> getStockCorrections(int page);
    }

    interface Presenter extends SelectablePresenterView {
    }

    interface View2 extends SelectableListView, PresenterContract<Presenter> {

        /**
         * The presenter passes the id of the selected correction; the base fragment also accepts
         * null.
         */
        void openDetails(String id);
    }
}
