/*
 * Selectable adapter for the data-layer InvoiceItem, written fully qualified because this class
 * has the same simple name. Rows use InvoiceViewHolder and the view_list_item_invoice layout.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.InvoiceViewHolder;

public class InvoiceItem extends SelectableAdapter<com.briritro.easyerp.presentation.holders.data.crm.InvoiceItem, InvoiceViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_invoice;
    }
}
