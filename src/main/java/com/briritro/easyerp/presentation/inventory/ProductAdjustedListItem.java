/*
 * Subclasses d_2 with OrderRowItem and StockAdjustmentHolder as type arguments and overrides a()
 * to return the view_list_item_product_adjusted layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.inventory.viewholders.StockAdjustmentHolder;

/**
 * List adapter for adjusted products of {@link OrderRowItem}
 */
public class ProductAdjustedListItem extends d_2<OrderRowItem, StockAdjustmentHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_product_adjusted;
    }
}
