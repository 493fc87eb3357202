/*
 * Gson fills the goods-out note header, its status, order and shipping method, and its rows.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes.details;

import com.briritro.easyerp.data.model.inventory.NamedItem;
import java.util.ArrayList;

/**
 * Goods-out note details.
 */
public class ResponseGetGoodsOutNoteDetails {
    public String name;
    public String date;
    public GoodsOutNoteStatus status;
    public NoteOrder order;
    public NamedItem shippingMethod;
    public String reference;
    /**
     * Null, not empty, when the JSON lacks the key.
     */
    public ArrayList<OrderRow> orderRows;
}
