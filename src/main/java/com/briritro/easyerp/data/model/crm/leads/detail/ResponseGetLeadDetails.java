/*
 * Gson target for a lead's details. The class is not Parcelable, though Workflow, SalesPerson,
 * Name, Phone, AttachmentItem and NoteItem are. Dates such as expectedClosing and dateBirth stay
 * strings as sent. company and tempCompanyField are separate fields: one is a LeadCompany object
 * and the other a plain string.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.data.model.crm.leads.Workflow;

import java.util.ArrayList;

/** A lead with everything its details screen shows. */
public class ResponseGetLeadDetails {

    public String _id;
    public String name;
    public Workflow workflow;
    public String expectedClosing;
    public SalesPerson salesPerson;
    public String priority;
    public String source;
    public Name contactName;
    public String jobPosition;
    public String dateBirth;
    public String email;
    public Phone phones;
    public String skype;
    public Social social;
    public String tempCompanyField;
    public LeadCompany company;
    public ArrayList<TagItem> tags;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;
}
