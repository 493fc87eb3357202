/*
 * Declares the stock return list's roles: a page loader, a selectable list presenter, and a list
 * view that can open the details pane for an id.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import java.util.List;

public interface StockReturnsListContract {
    interface StockReturnsLoader extends BackHandler {
        /**
         * Pages start at 1; the presenter treats page 1 as a refresh.
         */
        rx.Observable<List<StockReturn>> loadStockReturns(int page);
    }

    interface ListPresenter extends SelectablePresenterView {
    }

    interface ListView extends SelectableListView, PresenterContract<ListPresenter> {
        /**
         * A null id is allowed and clears the details pane.
         */
        void openDetails(String id);
    }
}
