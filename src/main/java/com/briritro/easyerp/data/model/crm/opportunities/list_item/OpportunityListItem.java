/*
 * A deserialized row of the opportunities list that holds only the fields a list row shows. It has
 * its own ExpectedRevenue type, separate from the one in the details response.
 */
package com.briritro.easyerp.data.model.crm.opportunities.list_item;

import com.briritro.easyerp.data.model.crm.leads.EditedBy;
import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

/** A row of the opportunities list as the server sends it. */
public class OpportunityListItem {

    public String _id;
    public String name;
    public Workflow workflow;
    public SalesPerson salesPerson;
    public ExpectedRevenue expectedRevenue;
    public EditedBy editedBy;

    /**
     * value is a primitive, so it is never null.
     */
    public static class ExpectedRevenue {
        public double value;
        public String currency;
    }
}
