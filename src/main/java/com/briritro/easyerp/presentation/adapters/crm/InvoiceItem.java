package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.InvoiceViewHolder;
import com.briritro.easyerp.presentation.items.models.crm.InvoiceModel;

/**
 * Selectable invoice rows; the row layout is the single thing this subclass defines.
 */
public class InvoiceItem extends SelectableAdapter<InvoiceModel, InvoiceViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_invoice;
    }
}
