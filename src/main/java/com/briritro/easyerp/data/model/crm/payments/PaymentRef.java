/*
 * A minimal id-and-name reference that a payment points to, parcelled as two strings.
 */
package com.briritro.easyerp.data.model.crm.payments;

import android.os.Parcel;
import android.os.Parcelable;

/** A record a payment refers to (its invoice, its payment method): id and name. */
public class PaymentRef implements Parcelable {

    public String _id;
    public String name;

    public PaymentRef() {
    }

    /**
     * Reads _id before name to match writeToParcel. Both are strings, so a mismatch in order would
     * swap them silently rather than throw.
     */
    protected PaymentRef(Parcel in) {
        _id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentRef> CREATOR = new Creator<PaymentRef>() {
        @Override
        public PaymentRef createFromParcel(Parcel in) {
            return new PaymentRef(in);
        }

        @Override
        public PaymentRef[] newArray(int size) {
            return new PaymentRef[size];
        }
    };
}
