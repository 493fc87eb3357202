/*
 * Selectable row of the payments list keyed by the payment's id, wrapping one Payment fixed at
 * construction; InvoicePaymentItem, by contrast, is not selectable.
 */
package com.briritro.easyerp.presentation.holders.data.items;

import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the payments list: one payment. */
public class InvoicePaymentListItem extends SelectableItem {

    private final Payment payment;

    public InvoicePaymentListItem(Payment payment) {
        this.payment = payment;
    }

    public Payment getPayment() {
        return payment;
    }

    @Override
    public String getItemId() {
        return payment.id;
    }
}
