/*
 * Target of deserializing one person's details: contact data, addresses, sales settings, the
 * company the person is linked to, and related opportunities, attachments and notes. Phones,
 * social, address, attachments and notes reuse the lead models. ShippingAddress and SalesPurchases
 * come from this package.
 */
package com.briritro.easyerp.data.model.crm.persons.details;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Phone;
import com.briritro.easyerp.data.model.crm.leads.detail.Social;

import java.util.ArrayList;

/** A person's details with the company, opportunities, attachments and notes. */
public class ResponseGetPersonDetails {

    public String _id;
    public String fullName;
    public String imageSrc;
    public String jobPosition;
    public String email;
    /**
     * A single Phone object, not a list, despite the plural name.
     */
    public Phone phones;
    public String dateBirth;
    public String skype;
    public Social social;
    public Address address;
    public ShippingAddress shippingAddress;
    public SalesPurchases salesPurchases;
    public Company company;
    public ArrayList<OpportunityItem> opportunities;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;

    /** The company the person works for. */
    public static class Company {
        /**
         * Both _id and id are kept, each filled from its own key.
         */
        public String _id;
        public String id;
        public String fullName;
        public String imageSrc;
        public String website;
        public Address address;
        public Phone phones;
        public String email;
    }
}
