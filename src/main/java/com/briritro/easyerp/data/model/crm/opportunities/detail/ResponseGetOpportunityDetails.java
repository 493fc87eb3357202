/*
 * Target of deserializing one opportunity, where each field name is matched to a key of the same
 * name. The nested types reuse the lead models for workflow, sales person, tags, attachments and
 * notes. The contact and the company both use the Customer type.
 */
package com.briritro.easyerp.data.model.crm.opportunities.detail;

import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

import java.util.ArrayList;

/** An opportunity's details with its contact (customer), company, tags, attachments and notes. */
public class ResponseGetOpportunityDetails {
    public String _id;
    public String name;
    public Workflow workflow;
    public SalesPerson salesPerson;
    public ExpectedRevenue expectedRevenue;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    public String expectedClosing;
    public ArrayList<TagItem> tags;
    public Customer customer;
    public Customer company;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;

    /**
     * The revenue amount with the currency it is in. value is a primitive double, so it is never
     * null.
     */
    public static class ExpectedRevenue {
        public double value;
        public String currency;
    }
}
