/*
 * Pairs a ProductVariant with its own selected flag, kept on the list item rather than on the
 * variant, as recycler item data.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.data.model.inventory.product.detail.ProductVariant;

public class VariantItem extends ItemData {

    private ProductVariant variant;
    /**
     * Starts false, Java's default, until setSelected is called; it is independent of any
     * selection kept elsewhere.
     */
    private boolean selected;

    public VariantItem(ProductVariant variant) {
        this.variant = variant;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public ProductVariant getVariant() {
        return variant;
    }
}
