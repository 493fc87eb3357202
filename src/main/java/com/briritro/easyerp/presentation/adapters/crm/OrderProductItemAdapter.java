/*
 * Extends d_2 with OrderProductItem and OrderProductViewHolder as type arguments. Its only
 * override, a(), returns the view_list_item_order_product layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.viewholders.OrderProductViewHolder;

public class OrderProductItemAdapter  extends d_2<OrderProductItem, OrderProductViewHolder> {


    @Override
    protected int a() {
        return R.layout.view_list_item_order_product;
    }
}
