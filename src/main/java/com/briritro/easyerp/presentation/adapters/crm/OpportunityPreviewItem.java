/*
 * Presents OpportunityCostItem values with OpportunityCostViewHolder on d_2. The override a()
 * returns the view_list_item_opportunity_preview layout resource id.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.OpportunityCostViewHolder;
import com.briritro.easyerp.presentation.adapters.models.items.OpportunityCostItem;

public class OpportunityPreviewItem extends d_2<OpportunityCostItem, OpportunityCostViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_opportunity_preview;
    }
}
