/*
 * Wraps a StockReturn as a selectable list item. Its id is the return's id, and the wrapped return
 * cannot be replaced after construction.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class StockReturnItem extends SelectableItem {
    private final StockReturn stockReturn;

    public StockReturnItem(StockReturn stockReturn) {
        this.stockReturn = stockReturn;
    }

    @Override
    public String getItemId() {
        // Reads the id from the wrapped return on each call, so a null return fails here.
        return stockReturn.id;
    }

    public StockReturn getStockReturn() {
        return stockReturn;
    }
}
