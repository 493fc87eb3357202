/*
 * Gson maps one stock-correction list entry, with warehouse and creator nested.
 */
package com.briritro.easyerp.data.model.inventory.stock_correction;

import com.briritro.easyerp.data.model.inventory.CreatedBy;
import com.briritro.easyerp.data.model.inventory.NamedItem;

/**
 * A stock correction as the list returns it.
 */
public class StockCorrection {
    /**
     * Filled from an "id" key, since there is no SerializedName.
     */
    public String id;
    public String description;
    public NamedItem warehouse;
    public CreatedBy createdBy;
}
