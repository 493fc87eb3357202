/*
 * A SelectableAdapter over InvoicePaymentListItem items and PaymentViewHolder. Its only override,
 * a(), returns the view_list_item_payment layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holders.data.items.InvoicePaymentListItem;
import com.briritro.easyerp.presentation.viewholders.PaymentViewHolder;

public class PaymentItemAdapter extends SelectableAdapter<InvoicePaymentListItem, PaymentViewHolder> {


    @Override
    protected int a() {
        return R.layout.view_list_item_payment;
    }
}
