/*
 * Holds the two parts of a name, sends them as a Parcel and joins them for display in getFullName.
 */
package com.briritro.easyerp.data.model.crm.payments;

import android.os.Parcel;
import android.os.Parcelable;

/** A person's or company's name on a payment: first and last, joined for display. */
public class PaymentName implements Parcelable {

    public String first;
    public String last;

    public PaymentName() {
    }

    protected PaymentName(Parcel in) {
        first = in.readString();
        last = in.readString();
    }

    /**
     * Puts one space between the parts only when both are non-empty; otherwise it returns
     * whichever part is set. When last is missing, first is returned as it is, so the result is
     * null when both parts are null. Example: first "Ann" with last "" gives "Ann", and first null
     * with last "Lee" gives "Lee".
     */
    public String getFullName() {
        if (last == null || last.isEmpty()) {
            return first;
        }
        return first == null || first.isEmpty() ? last : first + " " + last;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(last);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentName> CREATOR = new Creator<PaymentName>() {
        @Override
        public PaymentName createFromParcel(Parcel in) {
            return new PaymentName(in);
        }

        @Override
        public PaymentName[] newArray(int size) {
            return new PaymentName[size];
        }
    };
}
