/*
 * Five address parts as plain strings, made Parcelable so an address can be carried to another
 * screen. Writing and reading follow street, city, state, zip, country. Because every field is a
 * string, a mismatch would not throw; it would put, for example, the zip into state. Any part may
 * be null and comes back null.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A postal address. */
public class Address implements Parcelable {

    public String street;
    public String city;
    public String state;
    public String zip;
    public String country;

    public Address() {
    }

    protected Address(Parcel in) {
        street = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
