/*
 * One payment on an invoice with its amount and currency, made Parcelable so payment lists can be
 * handed to another screen. The nested Currency goes out through writeParcelable and comes back
 * through readParcelable with Currency's class loader, which in turn rebuilds its CurrencyInfo.
 * Both sides use the field order _id, name, date, paidAmount, currency.
 */
package com.briritro.easyerp.data.model.crm.invoice.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.invoice.Currency;


/** A payment made against an invoice. */
public class InvoicePayment implements Parcelable {

    public String _id;
    public String name;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    public String date;
    public double paidAmount;
    public Currency currency;

    public InvoicePayment() {
    }

    protected InvoicePayment(Parcel in) {
        _id = in.readString();
        name = in.readString();
        date = in.readString();
        paidAmount = in.readDouble();
        currency = in.readParcelable(Currency.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeDouble(paidAmount);
        dest.writeParcelable(currency, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoicePayment> CREATOR = new Creator<InvoicePayment>() {
        @Override
        public InvoicePayment createFromParcel(Parcel in) {
            return new InvoicePayment(in);
        }

        @Override
        public InvoicePayment[] newArray(int size) {
            return new InvoicePayment[size];
        }
    };
}
