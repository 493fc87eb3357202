/*
 * A record's attached file, with its id, display name and short path, made Parcelable so
 * attachment lists can pass between screens. The three strings go out and come in as _id, name,
 * shortPath, and a null one comes back null. shortPath is stored exactly as sent, and this class
 * builds no URL from it.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A file attached to a record; it downloads from download/shortPath. */
public class AttachmentItem implements Parcelable {

    public String _id;
    public String name;
    public String shortPath;

    public AttachmentItem() {
    }

    protected AttachmentItem(Parcel in) {
        _id = in.readString();
        name = in.readString();
        shortPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(shortPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttachmentItem> CREATOR = new Creator<AttachmentItem>() {
        @Override
        public AttachmentItem createFromParcel(Parcel in) {
            return new AttachmentItem(in);
        }

        @Override
        public AttachmentItem[] newArray(int size) {
            return new AttachmentItem[size];
        }
    };
}
