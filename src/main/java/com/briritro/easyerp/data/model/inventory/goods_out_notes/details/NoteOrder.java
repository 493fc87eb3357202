/*
 * Holds the order's name and its counterpart, reusing the CRM Supplier type.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes.details;

import com.briritro.easyerp.data.model.crm.order.detail.Supplier;

/**
 * The order a goods-out note belongs to.
 */
public class NoteOrder {
    public String name;
    public Supplier supplier;
}
