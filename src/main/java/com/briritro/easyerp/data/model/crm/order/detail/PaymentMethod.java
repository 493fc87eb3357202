/*
 * Describes a bank account for payments and makes it Parcelable as seven strings. Writing and
 * reading walk the fields in one fixed order, from _id through swiftCode.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;


/** The bank account an order is to be paid to. */
public class PaymentMethod implements Parcelable {

    public String _id;
    public String name;
    public String owner;
    public String bank;
    public String address;
    public String account;
    /**
     * Null strings survive the round trip because writeString and readString both accept null.
     */
    public String swiftCode;

    public PaymentMethod() {
    }

    /**
     * Each readString takes the next string in the parcel, so this sequence must match
     * writeToParcel exactly. A field added on only one side would shift every later value by one.
     */
    protected PaymentMethod(Parcel in) {
        _id = in.readString();
        name = in.readString();
        owner = in.readString();
        bank = in.readString();
        address = in.readString();
        account = in.readString();
        swiftCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(owner);
        dest.writeString(bank);
        dest.writeString(address);
        dest.writeString(account);
        dest.writeString(swiftCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
