/*
 * Shows the data-layer InvoicePaymentItem, qualified in full to avoid clashing with this class's
 * name, through InvoicePaymentDetailViewHolder and the invoice payment layout.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.InvoicePaymentDetailViewHolder;

public class InvoicePaymentItem extends d_2<com.briritro.easyerp.presentation.holders.data.crm.InvoicePaymentItem, InvoicePaymentDetailViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_invoice_payment;
    }
}
