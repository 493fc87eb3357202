/*
 * Holds a BaseOrderRow as recycler item data. Unlike most wrappers here, the row can be swapped
 * after construction.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.data.model.inventory.BaseOrderRow;

public final class OrderRowItem extends ItemData {
    private BaseOrderRow row;

    public OrderRowItem(BaseOrderRow row) {
        this.row = row;
    }

    public BaseOrderRow getRow() {
        return row;
    }

    /**
     * Lets the same item object carry a replacement row, so any holder of this item sees the new
     * row.
     */
    public void setRow(BaseOrderRow row) {
        this.row = row;
    }
}
