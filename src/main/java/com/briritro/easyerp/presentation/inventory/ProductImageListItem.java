/*
 * Subclasses d_2 with TextItem and ProductImageHolder as type arguments and overrides a() to
 * return the view_list_item_product_image layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.TextItem;
import com.briritro.easyerp.presentation.inventory.viewholders.ProductImageHolder;

/**
 * List adapter for product images
 */
public class ProductImageListItem extends d_2<TextItem, ProductImageHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_product_image;
    }
}
