/*
 * A filter value's id and display name, made Parcelable so it can travel in a Bundle. Both strings
 * may be null, and Parcel writes and reads a null string as null.
 */
package com.briritro.easyerp.data.model.crm.filter;

import android.os.Parcel;
import android.os.Parcelable;

/** One value a list can be filtered by; Parcelable because order details carry two of them. */
public class FilterItem implements Parcelable {

    public String id;
    public String name;

    public FilterItem() {
    }

    /**
     * Reads id and then name, the order writeToParcel writes them; swapping one side would show
     * ids as names.
     */
    protected FilterItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
}
