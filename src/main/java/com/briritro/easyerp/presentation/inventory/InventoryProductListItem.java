/*
 * Declares the inventory product list adapter by extending SelectableAdapter with ProductItem data
 * and ProductHolder views, adding only the view_list_item_inventory_product layout id it returns.
 */
package com.briritro.easyerp.presentation.inventory;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.inventory2.ProductItem;
import com.briritro.easyerp.presentation.inventory.viewholders.ProductHolder;

/**
 * Selectable list adapter for inventory products
 */
public class InventoryProductListItem extends SelectableAdapter<ProductItem, ProductHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_inventory_product;
    }
}
