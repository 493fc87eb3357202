/*
 * Wraps a Product as a selectable list item. The product's id serves as the item id, and the
 * product is fixed for the item's lifetime.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class ProductItem extends SelectableItem {
    private final Product product;

    public ProductItem(Product product) {
        this.product = product;
    }

    @Override
    public String getItemId() {
        // Needs a non-null product, since the id is read from it on every call.
        return product.id;
    }

    public Product getProduct() {
        return product;
    }
}
