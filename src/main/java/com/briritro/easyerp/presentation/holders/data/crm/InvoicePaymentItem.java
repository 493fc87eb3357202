/*
 * Recycler row data for an invoice's payments section, holding one InvoicePayment fixed at
 * construction; unlike the payments list row, it is not selectable.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.invoice.detail.InvoicePayment;
import com.recycler.adapter.ItemData;

/** A row of an invoice's payments: one payment. */
public class InvoicePaymentItem extends ItemData {

    private final InvoicePayment payment;

    public InvoicePaymentItem(InvoicePayment payment) {
        this.payment = payment;
    }

    public InvoicePayment getPayment() {
        return payment;
    }
}
