/*
 * Recycler row data holding one OpportunityItem, fixed at construction; every displayed field is
 * read from that item through getOpportunity.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.recycler.adapter.ItemData;

/** An opportunity row of a person's or company's details: the opportunity it shows. */
public class Contact extends ItemData {

    private final OpportunityItem opportunity;

    public Contact(OpportunityItem opportunity) {
        this.opportunity = opportunity;
    }

    public OpportunityItem getOpportunity() {
        return opportunity;
    }
}
