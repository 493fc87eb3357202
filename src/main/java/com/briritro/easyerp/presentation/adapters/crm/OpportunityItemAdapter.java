/*
 * Shows opportunity rows in a SelectableAdapter, bound by OpportunityListViewHolder over
 * OpportunityListItemWrapper elements and drawn from the view_list_item_opportunity layout.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.OpportunityListViewHolder;
import com.briritro.easyerp.presentation.holders.data.crm.OpportunityListItemWrapper;

/**
 * Selectable opportunity rows over list-item wrappers; this subclass only picks the row layout.
 */
public class OpportunityItemAdapter extends SelectableAdapter<OpportunityListItemWrapper, OpportunityListViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_opportunity;
    }
}
