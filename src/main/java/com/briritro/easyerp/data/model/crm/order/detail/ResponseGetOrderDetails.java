/*
 * Holds the full order detail record as Gson fills it from a response, and lets the whole object
 * graph be passed through an Android Parcel. Nested objects go through writeParcelable, lists
 * through writeTypedList and text through writeString. The protected constructor pulls every value
 * back in the same sequence that writeToParcel used. The Parcel stream carries no field names, so
 * a change to the order on one side, or a field added to only one method, shifts every later read
 * onto the wrong data.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.briritro.easyerp.data.model.crm.dashboard.detail.order.OrderStatus;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.crm.invoice.Currency;
import com.briritro.easyerp.data.model.crm.invoice.PaymentInfo;
import com.briritro.easyerp.data.model.crm.leads.Workflow;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.CreatedEditedBy;
import com.briritro.easyerp.data.model.crm.leads.detail.Groups;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;
import com.briritro.easyerp.data.model.crm.persons.details.CreatedEditedUserString;

import java.util.ArrayList;

public class ResponseGetOrderDetails implements Parcelable {
    /**
     * Gson maps the JSON key _id onto this field; without the annotation the _id value would not
     * reach id.
     */
    @SerializedName("_id")
    public String id;
    public String _type;
    /**
     * As a primitive int, _v stays 0 when the response does not include it.
     */
    public int _v;
    public CreatedEditedBy editedBy;
    public CreatedEditedUserString createdBy;
    public String creationDate;
    public Groups groups;
    public ArrayList<NoteItem> notes;
    public ArrayList<AttachmentItem> attachments;
    public String whoCanRW;
    public FilterItem warehouse;
    public String tempWorkflow;
    public Workflow workflow;
    public PaymentInfo paymentInfo;
    public FilterItem priceList;
    public SalesPerson salesPerson;
    public String name;
    public PaymentMethod paymentMethod;
    public OrderStatus status;
    public String integrationId;
    public String expectedDate;
    public String orderDate;
    public Supplier supplier;
    public String type;
    /**
     * As a primitive boolean, forSales stays false if the response omits it.
     */
    public boolean forSales;
    public Currency currency;
    public ArrayList<OrderProduct> products;
    public Prepayment prepayment;

    public ResponseGetOrderDetails() {
    }

    /**
     * Each read must mirror writeToParcel one for one. For example, _v is read with readInt right
     * after _type because it was written with writeInt at that point.
     */
    protected ResponseGetOrderDetails(Parcel in) {
        id = in.readString();
        _type = in.readString();
        _v = in.readInt();
        editedBy = in.readParcelable(CreatedEditedBy.class.getClassLoader());
        createdBy = in.readParcelable(CreatedEditedUserString.class.getClassLoader());
        creationDate = in.readString();
        groups = in.readParcelable(Groups.class.getClassLoader());
        // createTypedArrayList returns null if a null list was written; otherwise it builds each
        // element through NoteItem.CREATOR.
        notes = in.createTypedArrayList(NoteItem.CREATOR);
        attachments = in.createTypedArrayList(AttachmentItem.CREATOR);
        whoCanRW = in.readString();
        warehouse = in.readParcelable(FilterItem.class.getClassLoader());
        tempWorkflow = in.readString();
        workflow = in.readParcelable(Workflow.class.getClassLoader());
        paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
        priceList = in.readParcelable(FilterItem.class.getClassLoader());
        salesPerson = in.readParcelable(SalesPerson.class.getClassLoader());
        name = in.readString();
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        status = in.readParcelable(OrderStatus.class.getClassLoader());
        integrationId = in.readString();
        expectedDate = in.readString();
        orderDate = in.readString();
        // readParcelable uses the class name that writeParcelable stored, so a Supplier comes back
        // as a Supplier through its own CREATOR, and a null comes back as null.
        supplier = in.readParcelable(Supplier.class.getClassLoader());
        type = in.readString();
        // Any nonzero byte reads as true.
        forSales = in.readByte() != 0;
        currency = in.readParcelable(Currency.class.getClassLoader());
        products = in.createTypedArrayList(OrderProduct.CREATOR);
        prepayment = in.readParcelable(Prepayment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(_type);
        dest.writeInt(_v);
        dest.writeParcelable(editedBy, flags);
        dest.writeParcelable(createdBy, flags);
        dest.writeString(creationDate);
        dest.writeParcelable(groups, flags);
        // writeTypedList writes a -1 length for a null list, which the reading side turns back
        // into null.
        dest.writeTypedList(notes);
        dest.writeTypedList(attachments);
        dest.writeString(whoCanRW);
        dest.writeParcelable(warehouse, flags);
        dest.writeString(tempWorkflow);
        dest.writeParcelable(workflow, flags);
        dest.writeParcelable(paymentInfo, flags);
        dest.writeParcelable(priceList, flags);
        dest.writeParcelable(salesPerson, flags);
        dest.writeString(name);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeParcelable(status, flags);
        dest.writeString(integrationId);
        dest.writeString(expectedDate);
        dest.writeString(orderDate);
        dest.writeParcelable(supplier, flags);
        dest.writeString(type);
        // forSales goes out as a single byte, 1 for true and 0 for false, which matches the
        // readByte in the constructor.
        dest.writeByte((byte) (forSales ? 1 : 0));
        dest.writeParcelable(currency, flags);
        dest.writeTypedList(products);
        dest.writeParcelable(prepayment, flags);
    }

    public static final Creator<ResponseGetOrderDetails> CREATOR = new Creator<ResponseGetOrderDetails>() {
        @Override
        public ResponseGetOrderDetails createFromParcel(Parcel in) {
            return new ResponseGetOrderDetails(in);
        }

        @Override
        public ResponseGetOrderDetails[] newArray(int size) {
            return new ResponseGetOrderDetails[size];
        }
    };
}
