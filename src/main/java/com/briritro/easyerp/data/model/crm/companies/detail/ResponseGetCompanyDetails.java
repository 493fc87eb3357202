/*
 * Gson target for one company's detail answer; each field maps to the JSON key of the same name,
 * so _id keeps its underscore. It reuses the lead and person detail types for address, phones,
 * social links, contacts, deals, notes and attachments, so a change to any of those types also
 * changes how company details parse. Any field, lists included, is left null when the JSON lacks
 * its key.
 */
package com.briritro.easyerp.data.model.crm.companies.detail;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Phone;
import com.briritro.easyerp.data.model.crm.leads.detail.Social;
import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.briritro.easyerp.data.model.crm.persons.details.SalesPurchases;
import com.briritro.easyerp.data.model.crm.persons.details.ShippingAddress;

import java.util.ArrayList;

/** A company's details with its contacts, opportunities (deals), attachments and notes. */
public class ResponseGetCompanyDetails {

    public String _id;
    public String fullName;
    public String imageSrc;
    public String website;
    public String email;
    public String skype;
    public Social social;
    public Phone phones;
    public Address address;
    /**
     * Kept apart from address and typed as ShippingAddress, so the two addresses can differ.
     */
    public ShippingAddress shippingAddress;
    public SalesPurchases salesPurchases;
    /**
     * Contacts reuse the lead Customer type, not a company-specific one.
     */
    public ArrayList<Customer> contacts;
    public ArrayList<OpportunityItem> opportunities;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;
}
