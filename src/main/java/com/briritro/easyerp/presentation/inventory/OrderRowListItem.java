/*
 * Subclasses d_2 with OrderRowItem and OrderRowHolder as type arguments and overrides a() to
 * return the view_list_item_order_row layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.inventory.viewholders.OrderRowHolder;

/**
 * List adapter for order rows
 */
public class OrderRowListItem extends d_2<OrderRowItem, OrderRowHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_order_row;
    }
}
