/*
 * Wraps one OpportunityItem for a preview row; the reference is fixed at construction and handed
 * back unchanged, with no null check.
 */
package com.briritro.easyerp.presentation.adapters.models.items;

import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;

/** A row of an opportunity preview: one opportunity with its cost. */
public class OpportunityCostItem {

    private final OpportunityItem opportunityItem;

    public OpportunityCostItem(OpportunityItem opportunityItem) {
        this.opportunityItem = opportunityItem;
    }

    public OpportunityItem getOpportunityItem() {
        return opportunityItem;
    }
}
