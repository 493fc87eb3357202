/*
 * Wraps a StockCorrection as a selectable list item whose id is the correction's own id. The
 * correction is fixed at construction and returned unchanged by the getter.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class StockCorrectionItem extends SelectableItem {
    private final StockCorrection stockCorrection;

    public StockCorrectionItem(StockCorrection stockCorrection) {
        this.stockCorrection = stockCorrection;
    }

    @Override
    public String getItemId() {
        // A null correction given to the constructor fails here, not at construction, when the id
        // is read.
        return stockCorrection.id;
    }

    public StockCorrection getStockCorrection() {
        return stockCorrection;
    }
}
