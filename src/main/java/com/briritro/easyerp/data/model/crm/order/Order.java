/*
 * Row model for the orders list, filled by Gson from JSON; each field name is its key, except id.
 */
package com.briritro.easyerp.data.model.crm.order;

import com.briritro.easyerp.data.model.crm.dashboard.detail.order.OrderStatus;
import com.briritro.easyerp.data.model.crm.invoice.Currency;
import com.briritro.easyerp.data.model.crm.invoice.PaymentInfo;
import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;
import com.google.gson.annotations.SerializedName;

/** A row of the orders list as the server sends it. */
public class Order {

    /**
     * Gson maps the server's _id key onto id, so the field can be renamed but the annotation value
     * must keep matching the key.
     */
    @SerializedName("_id")
    public String id;
    public String name;
    public Workflow workflow;
    /**
     * The supplier reuses the SalesPerson type, and orderDate stays as the server's string.
     */
    public SalesPerson supplier;
    public String orderDate;
    public PaymentInfo paymentInfo;
    public Currency currency;
    public OrderStatus status;
}
