/*
 * Shows lead rows in a SelectableAdapter, bound by LeadViewHolder over the view_list_item_lead
 * layout.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.LeadViewHolder;

/**
 * Selectable lead rows; only the layout resource is set by this class.
 */
public class LeadItemAdapter extends SelectableAdapter<com.briritro.easyerp.presentation.holders.data.crm.LeadListItem, LeadViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_lead;
    }
}
