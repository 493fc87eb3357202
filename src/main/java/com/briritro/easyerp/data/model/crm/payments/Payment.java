/*
 * Models one payment or refund, filled from JSON and flattened into a Parcel to pass it on. The
 * nested people, currency, invoice reference and payment method are each Parcelable. They are
 * written and read in one fixed order, so writeToParcel and the protected constructor must change
 * together.
 */
package com.briritro.easyerp.data.model.crm.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.invoice.Currency;
import com.briritro.easyerp.data.model.crm.order.detail.PaymentMethod;
import com.google.gson.annotations.SerializedName;

/** A payment (or refund) as the list sends it; handed over to the details screen as it is. */
public class Payment implements Parcelable {

    /**
     * Gson fills this from the server's _id key.
     */
    @SerializedName("_id")
    public String id;
    public String name;
    public String date;
    public double paidAmount;
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false. The reader treats any nonzero
     * byte as true.
     */
    public boolean refund;
    public PaymentPerson supplier;
    public PaymentPerson assigned;
    public Currency currency;
    public PaymentRef invoice;
    public PaymentMethod paymentMethod;
    /**
     * Held as a plain string, not as a Workflow object.
     */
    public String workflow;

    public Payment() {
    }

    protected Payment(Parcel in) {
        id = in.readString();
        name = in.readString();
        date = in.readString();
        paidAmount = in.readDouble();
        refund = in.readByte() != 0;
        // Each readParcelable gets the nested type's class loader so it can find that type's
        // CREATOR. A field that was null when written with writeParcelable comes back null.
        supplier = in.readParcelable(PaymentPerson.class.getClassLoader());
        assigned = in.readParcelable(PaymentPerson.class.getClassLoader());
        currency = in.readParcelable(Currency.class.getClassLoader());
        invoice = in.readParcelable(PaymentRef.class.getClassLoader());
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        workflow = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeDouble(paidAmount);
        // This must stay between paidAmount and supplier, the same slot the constructor reads it
        // from.
        dest.writeByte((byte) (refund ? 1 : 0));
        dest.writeParcelable(supplier, flags);
        dest.writeParcelable(assigned, flags);
        dest.writeParcelable(currency, flags);
        dest.writeParcelable(invoice, flags);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeString(workflow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
