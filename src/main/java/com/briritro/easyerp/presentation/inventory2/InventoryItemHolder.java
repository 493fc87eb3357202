/*
 * Wraps an InventoryItem as plain recycler item data, with no id or selection state, so an adapter
 * row can read the item back.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.data.model.inventory.product.detail.InventoryItem;

public final class InventoryItemHolder extends ItemData {
    private InventoryItem inventoryItem;

    public InventoryItemHolder(InventoryItem inventoryItem) {
        this.inventoryItem = inventoryItem;
    }

    public InventoryItem getInventoryItem() {
        return inventoryItem;
    }
}
