/*
 * First and last name as separate strings, made Parcelable so lead details can nest it. Both sides
 * handle first and then last; changing the order on one side would swap the names without any
 * error. Either part may be null.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A person's name. */
public class Name implements Parcelable {

    public String first;
    public String last;

    public Name() {
    }

    protected Name(Parcel in) {
        first = in.readString();
        last = in.readString();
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

    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel in) {
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };
}
