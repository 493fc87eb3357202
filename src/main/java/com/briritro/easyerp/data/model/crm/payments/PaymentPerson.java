/*
 * The customer or assignee of a payment: an id, a PaymentName and an address. Each nested object
 * travels as its own Parcelable.
 */
package com.briritro.easyerp.data.model.crm.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;

/** The customer or the assignee of a payment. */
public class PaymentPerson implements Parcelable {

    public String _id;
    /**
     * May be null after unparcelling if it was null when written, so check it before calling
     * getFullName.
     */
    public PaymentName name;
    public Address address;

    public PaymentPerson() {
    }

    /**
     * Reads _id, name and address in the order writeToParcel wrote them. The class loaders let
     * each nested CREATOR be found.
     */
    protected PaymentPerson(Parcel in) {
        _id = in.readString();
        name = in.readParcelable(PaymentName.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeParcelable(name, flags);
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentPerson> CREATOR = new Creator<PaymentPerson>() {
        @Override
        public PaymentPerson createFromParcel(Parcel in) {
            return new PaymentPerson(in);
        }

        @Override
        public PaymentPerson[] newArray(int size) {
            return new PaymentPerson[size];
        }
    };
}
