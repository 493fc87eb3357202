/*
 * Wraps the per-location stock rows under the key "data".
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

import java.util.ArrayList;

/**
 * Stock of a variant per warehouse.
 */
public class StockInventory {
    public ArrayList<InventoryItem> data;
}
