/*
 * Gson target for one invoice row: the JSON _id lands in id, and supplier reuses SalesPerson, so
 * only its _id, name and fullName are read.
 */
package com.briritro.easyerp.data.model.crm.invoice;

import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;
import com.google.gson.annotations.SerializedName;

/** A row of the invoices list as the server sends it. */
public class Invoice {

    @SerializedName("_id")
    public String id;
    public String name;
    public SalesPerson supplier;
    public String invoiceDate;
    public SalesPerson salesPerson;
    public PaymentInfo paymentInfo;
    public Currency currency;
    public Workflow workflow;
    public boolean approved;
}
