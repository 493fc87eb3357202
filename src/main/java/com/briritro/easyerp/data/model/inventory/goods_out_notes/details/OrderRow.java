/*
 * A goods-out row: BaseOrderRow's product and quantity plus a description, delivery locations and
 * counts.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes.details;

import com.briritro.easyerp.data.model.inventory.BaseOrderRow;
import com.briritro.easyerp.data.model.inventory.NamedItem;
import java.util.ArrayList;

/**
 * A row of a goods-out note.
 */
public class OrderRow extends BaseOrderRow {
    public String description;
    public ArrayList<NamedItem> locationsDeliver;
    /**
     * A count here, unlike the boolean shipped flag on the note.
     */
    public int shipped;
    /**
     * Primitive, so it reads as 0 when the key is absent.
     */
    public int selectedQuantity;
}
