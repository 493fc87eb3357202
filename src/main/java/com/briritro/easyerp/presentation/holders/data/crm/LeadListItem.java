/*
 * Selectable lead row whose key is the lead's id; the lead is fixed at construction and must be
 * non-null before getItemId is called.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the leads list: one lead. */
public class LeadListItem extends SelectableItem {

    private final LeadItem lead;

    public LeadListItem(LeadItem lead) {
        this.lead = lead;
    }

    public LeadItem getLead() {
        return lead;
    }

    @Override
    public String getItemId() {
        return lead.id;
    }
}
