/*
 * Gson target for one invoice's details. The class itself is not Parcelable, although Currency,
 * PaymentInfo, InvoicePayment, AttachmentItem and NoteItem are. The JSON _id lands in id, and
 * dates and the payment reference stay strings as sent. Lines reuse the order detail type
 * OrderProduct, and supplier uses the order Supplier type rather than SalesPerson as the Invoice
 * list row does.
 */
package com.briritro.easyerp.data.model.crm.invoice.detail;

import com.briritro.easyerp.data.model.crm.invoice.Currency;
import com.briritro.easyerp.data.model.crm.invoice.PaymentInfo;
import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;
import com.briritro.easyerp.data.model.crm.order.detail.OrderProduct;
import com.briritro.easyerp.data.model.crm.order.detail.Supplier;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** An invoice's details: its customer, dates, sums, lines, payments, attachments and notes. */
public class ResponseGetInvoiceDetails {

    @SerializedName("_id")
    public String id;
    public String name;
    public Workflow workflow;
    public String invoiceDate;
    public String dueDate;
    public String paymentReference;
    public Supplier supplier;
    public SalesPerson salesPerson;
    public Currency currency;
    public PaymentInfo paymentInfo;
    /**
     * A missing approved key parses as false.
     */
    public boolean approved;
    public ArrayList<OrderProduct> products;
    public ArrayList<InvoicePayment> payments;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;
}
