/*
 * Subclasses d_2 with ProductSalesChannelItem and SalesChannelHolder as type arguments and
 * overrides a() to return the view_list_item_product_sales_channel layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.ProductSalesChannelItem;
import com.briritro.easyerp.presentation.inventory.viewholders.SalesChannelHolder;

/**
 * List adapter for {@link ProductSalesChannelItem}
 */
public class ProductSalesChannelListItem extends d_2<ProductSalesChannelItem, SalesChannelHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_product_sales_channel;
    }
}
