/*
 * Carries two id strings, a nested Name, an image source and a full name through an Android
 * Parcel; the Parcel constructor reads them in exactly the order writeToParcel writes them, and
 * CREATOR calls that constructor.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class LeadAssignedTo implements Parcelable {

    public String _id;

    public Name name;
    public String imageSrc;
    public String fullName;
    public String id;

    public LeadAssignedTo() {
    }

    protected LeadAssignedTo(Parcel in) {
        _id = in.readString();
        // The nested Name is rebuilt through readParcelable with Name's class loader and comes
        // back null if a null name was written.
        name = in.readParcelable(Name.class.getClassLoader());
        imageSrc = in.readString();
        fullName = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeParcelable(name, flags);
        dest.writeString(imageSrc);
        dest.writeString(fullName);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeadAssignedTo> CREATOR = new Creator<LeadAssignedTo>() {
        @Override
        public LeadAssignedTo createFromParcel(Parcel in) {
            return new LeadAssignedTo(in);
        }

        @Override
        public LeadAssignedTo[] newArray(int size) {
            return new LeadAssignedTo[size];
        }
    };
}
