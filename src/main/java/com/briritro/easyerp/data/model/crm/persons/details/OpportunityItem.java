/*
 * An opportunity entry in a person's details response, deserialized field by field. It has its own
 * ExpectedRevenue type, separate from the one in the opportunity models.
 */
package com.briritro.easyerp.data.model.crm.persons.details;

import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

/** An opportunity of a person or company, as their details list it. */
public class OpportunityItem {

    public String _id;
    public String name;
    public String priority;
    public Workflow workflow;
    public SalesPerson salesPerson;
    public ExpectedRevenue expectedRevenue;
    /**
     * Both use the string form, in which the user is a login rather than an object.
     */
    public CreatedEditedUserString editedBy;
    public CreatedEditedUserString createdBy;

    public static class ExpectedRevenue {
        public int value;
        public String currency;
    }
}
