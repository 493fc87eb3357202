/*
 * Shows Contact records through OpportunityItemViewHolder on d_2. a() supplies
 * view_list_item_opportunity_and_lead as the layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.OpportunityItemViewHolder;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;

public class OpportunityLeadItem extends d_2<Contact, OpportunityItemViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_opportunity_and_lead;
    }
}
