/*
 * Selectable opportunity row whose key is the item's _id field; the wrapped OpportunityListItem is
 * fixed at construction and handed to the binder unchanged.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the opportunities list: one opportunity. */
public class OpportunityListItemWrapper extends SelectableItem {

    private final OpportunityListItem opportunityListItem;

    public OpportunityListItemWrapper(OpportunityListItem opportunityListItem) {
        this.opportunityListItem = opportunityListItem;
    }

    public OpportunityListItem getOpportunityListItem() {
        return opportunityListItem;
    }

    @Override
    public String getItemId() {
        return opportunityListItem._id;
    }
}
