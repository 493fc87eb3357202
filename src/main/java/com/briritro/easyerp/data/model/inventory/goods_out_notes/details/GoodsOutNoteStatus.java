/*
 * Gson fills four stage flags, each paired with a date string.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes.details;

/**
 * Status flags of a goods-out note and when each was set.
 */
public class GoodsOutNoteStatus {
    public boolean printed;
    public boolean picked;
    public boolean packed;
    public boolean shipped;
    /**
     * Dates stay as server strings; each matches the flag of the same name.
     */
    public String printedOn;
    public String pickedOn;
    public String packedOn;
    public String shippedOn;
}
