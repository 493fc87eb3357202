/*
 * Plain holder of one Invoice for a chart table row, fixed at construction and returned unchanged
 * by getOrder.
 */
package com.briritro.easyerp.presentation.recycler.items.common;

import com.briritro.easyerp.data.model.crm.invoice.Invoice;

/** A row of a chart table: one invoice. */
public class ChartTableModel {

    private final Invoice order;

    public ChartTableModel(Invoice order) {
        this.order = order;
    }

    public Invoice getOrder() {
        return order;
    }
}
