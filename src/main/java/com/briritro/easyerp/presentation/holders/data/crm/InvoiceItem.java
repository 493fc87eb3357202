/*
 * Selectable invoice row; getItemId returns the wrapped invoice's id as the row's key, so the
 * invoice must be non-null before it is called.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the invoices list: one invoice. */
public class InvoiceItem extends SelectableItem {

    private final Invoice invoice;

    public InvoiceItem(Invoice invoice) {
        this.invoice = invoice;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    @Override
    public String getItemId() {
        return invoice.id;
    }
}
