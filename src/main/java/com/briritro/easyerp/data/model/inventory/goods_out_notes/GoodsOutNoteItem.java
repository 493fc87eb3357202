/*
 * Gson maps one goods-out list entry here, with workflow, customer, creator and warehouse as
 * nested objects.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes;

import com.briritro.easyerp.data.model.inventory.CreatedBy;
import com.briritro.easyerp.data.model.inventory.NamedItem;

/**
 * A goods-out note as the list returns it.
 */
public class GoodsOutNoteItem {
    /**
     * No SerializedName here, so this fills only from an "id" key, not from "_id".
     */
    public String id;
    public String name;
    public Workflow workflow;
    /**
     * The four stage flags are primitives, so they default to false when absent.
     */
    public boolean printed;
    public boolean picked;
    public boolean packed;
    public boolean shipped;
    public NamedItem customer;
    public CreatedBy createdBy;
    public NamedItem warehouse;
}
