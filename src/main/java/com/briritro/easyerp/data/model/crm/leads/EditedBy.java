/*
 * Holds a date string and a user string and moves them across an Android Parcel; the Parcel
 * constructor reads the two fields in the same order writeToParcel writes them, and CREATOR is the
 * hook Android calls to rebuild instances and arrays.
 */
package com.briritro.easyerp.data.model.crm.leads;

import android.os.Parcel;
import android.os.Parcelable;

public class EditedBy implements Parcelable {

    public String date;
    public String user;

    public EditedBy() {
    }

    protected EditedBy(Parcel in) {
        date = in.readString();
        user = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditedBy> CREATOR = new Creator<EditedBy>() {
        @Override
        public EditedBy createFromParcel(Parcel in) {
            return new EditedBy(in);
        }

        @Override
        public EditedBy[] newArray(int size) {
            return new EditedBy[size];
        }
    };


}
