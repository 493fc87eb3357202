package com.briritro.easyerp.data.model.crm.persons.details;

import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

/** A customer's sales and purchases settings. */
public class SalesPurchases {

    public boolean isCustomer;
    public boolean isSupplier;
    public SalesPerson salesTeam;
    public SalesPerson salesPerson;
    public SalesPerson implementedBy;
    public String reference;
    public String language;
}
