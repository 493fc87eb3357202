/*
 * Describes a tax code by id, rate and display name, and serializes those three fields to an
 * Android Parcel. The Parcel constructor reads them back in the order writeToParcel writes them,
 * so adding a field means changing both in step.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTaxCode implements Parcelable {
    public String _id;
    public Double rate;
    public String fullName;

    public OrderTaxCode() {
    }

    protected OrderTaxCode(Parcel in) {
        _id = in.readString();
        // The boxed Double read through readValue keeps a null rate distinct from 0.0.
        rate = (Double) in.readValue(Double.class.getClassLoader());
        fullName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeValue(rate);
        dest.writeString(fullName);
    }

    public static final Creator<OrderTaxCode> CREATOR = new Creator<OrderTaxCode>() {
        @Override
        public OrderTaxCode createFromParcel(Parcel in) {
            return new OrderTaxCode(in);
        }

        @Override
        public OrderTaxCode[] newArray(int size) {
            return new OrderTaxCode[size];
        }
    };
}
