package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.OrderListViewHolder;

/**
 * Selectable order rows with OrderListViewHolder; only the layout resource is overridden.
 */
public class OrderItem extends SelectableAdapter<com.briritro.easyerp.presentation.holders.data.crm.OrderItem, OrderListViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_order;
    }
}
