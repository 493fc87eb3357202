/*
 * Subclasses d_2 with OrderRowItem and OrderRowViewHolder as type arguments and overrides a() to
 * return the view_list_item_stock_returns_order_row layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.inventory.viewholders.OrderRowViewHolder;

/**
 * List adapter for order rows of a stock return
 */
public class StockReturnsOrderRowListItem extends d_2<OrderRowItem, OrderRowViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_stock_returns_order_row;
    }
}
