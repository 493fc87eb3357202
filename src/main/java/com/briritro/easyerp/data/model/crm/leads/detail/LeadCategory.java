/*
 * Carries an id, name, colour, type and the int __v through an Android Parcel; writeToParcel
 * writes four strings and then one int, and the constructor that CREATOR invokes reads them back
 * in the same order.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class LeadCategory implements Parcelable {

    public String _id;
    public String name;
    public String color;
    public String type;
    public int __v;

    public LeadCategory() {
    }

    protected LeadCategory(Parcel in) {
        _id = in.readString();
        name = in.readString();
        color = in.readString();
        type = in.readString();
        // __v is a primitive, so it has no null form and is 0 on an instance built with the
        // no-argument constructor.
        __v = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(type);
        dest.writeInt(__v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeadCategory> CREATOR = new Creator<LeadCategory>() {
        @Override
        public LeadCategory createFromParcel(Parcel in) {
            return new LeadCategory(in);
        }

        @Override
        public LeadCategory[] newArray(int size) {
            return new LeadCategory[size];
        }
    };
}
