/*
 * Three phone numbers as strings, made Parcelable so lead and company data can nest them. They are
 * written and read as phone, mobile, fax; since all three are strings, an order mismatch would
 * swap numbers without any error. Numbers are stored as text, unformatted.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** Phone numbers. */
public class Phone implements Parcelable {

    public String phone;
    public String mobile;
    public String fax;

    public Phone() {
    }

    protected Phone(Parcel in) {
        phone = in.readString();
        mobile = in.readString();
        fax = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(fax);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel in) {
            return new Phone(in);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
