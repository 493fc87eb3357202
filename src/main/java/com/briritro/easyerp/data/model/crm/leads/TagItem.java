/*
 * Carries an id, a colour and a name through an Android Parcel by writing three strings in
 * writeToParcel and reading them back, in the same order, in the Parcel constructor that CREATOR
 * calls.
 */
package com.briritro.easyerp.data.model.crm.leads;

import android.os.Parcel;
import android.os.Parcelable;

public class TagItem implements Parcelable {

    public String _id;
    public String color;
    public String name;

    public TagItem() {
    }

    /**
     * A Parcel stores no field names, so these reads must follow writeToParcel exactly; null
     * strings survive the round trip.
     */
    protected TagItem(Parcel in) {
        _id = in.readString();
        color = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(color);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel in) {
            return new TagItem(in);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };
}
