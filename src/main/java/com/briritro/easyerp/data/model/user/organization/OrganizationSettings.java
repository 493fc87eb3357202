/*
 * Gson fills the organization's name, contact person, website, email and phone, and address.
 */
package com.briritro.easyerp.data.model.user.organization;

/**
 * The organization's own details, shown as the issuing company on orders, invoices, goods-out
 * notes, stock returns and transfers.
 */
public class OrganizationSettings {
    public String _id;
    public String name;
    public String contactName;
    public String website;
    public Contact contact;
    /**
     * Reuses the CRM leads Address type, fully qualified here.
     */
    public com.briritro.easyerp.data.model.crm.leads.detail.Address address;

    public static class Contact {
        public String email;
        public String phone;
    }
}
