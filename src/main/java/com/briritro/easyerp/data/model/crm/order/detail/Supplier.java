/*
 * Extends SalesPerson with an address and an email, and chains its Parcel handling onto the
 * parent's. The parent writes and reads its own fields first, and this class then appends its two.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;
import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

public class Supplier extends SalesPerson {
    public Address address;
    public String email;

    public Supplier() {
    }

    protected Supplier(Parcel in) {
        // super(in) must run first so that it consumes the parent's fields before address and
        // email are read.
        super(in);
        address = in.readParcelable(Address.class.getClassLoader());
        email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written before this class's two fields, which matches the read
        // order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(address, flags);
        dest.writeString(email);
    }

    /**
     * The Parcel lookup finds this CREATOR on Supplier itself, so a stored Supplier is rebuilt
     * with its address and email.
     */
    public static final Parcelable.Creator<Supplier> CREATOR = new Parcelable.Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel in) {
            return new Supplier(in);
        }

        @Override
        public Supplier[] newArray(int size) {
            return new Supplier[size];
        }
    };
}
