/*
 * Carries one tax line of an order, an amount and the tax code it was computed with, and copies
 * both into an Android Parcel and back in the same fixed order.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTax implements Parcelable {
    public Double tax;
    public OrderTaxCode taxCode;

    public OrderTax() {
    }

    protected OrderTax(Parcel in) {
        // readValue restores a null tax as null, so a missing amount does not turn into zero.
        tax = (Double) in.readValue(Double.class.getClassLoader());
        taxCode = in.readParcelable(OrderTaxCode.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tax);
        dest.writeParcelable(taxCode, flags);
    }

    public static final Creator<OrderTax> CREATOR = new Creator<OrderTax>() {
        @Override
        public OrderTax createFromParcel(Parcel in) {
            return new OrderTax(in);
        }

        @Override
        public OrderTax[] newArray(int size) {
            return new OrderTax[size];
        }
    };
}
