/*
 * Holds a contact's LinkedIn and Facebook profile strings and can be passed between components as
 * a Parcel.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** Social network profiles. */
public class Social implements Parcelable {

    public String linkedIn;
    public String facebook;

    public Social() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, linkedIn and then facebook. Both
     * fields are strings, so a change on only one side would swap the values without any error.
     */
    protected Social(Parcel in) {
        linkedIn = in.readString();
        facebook = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkedIn);
        dest.writeString(facebook);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it unparcels a Social, so it must stay public, static
     * and final.
     */
    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel in) {
            return new Social(in);
        }

        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };
}
