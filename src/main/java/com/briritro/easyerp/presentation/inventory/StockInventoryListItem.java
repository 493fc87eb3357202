/*
 * Subclasses d_2 with InventoryItemHolder and StockItemViewHolder as type arguments and overrides
 * a() to return the view_list_item_product_stock_inventory layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.InventoryItemHolder;
import com.briritro.easyerp.presentation.inventory.viewholders.StockItemViewHolder;

/**
 * List adapter for product stock inventory
 */
public class StockInventoryListItem extends d_2<InventoryItemHolder, StockItemViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_product_stock_inventory;
    }
}
