/*
 * Four strings describing one field change: which collection, which field, and the values after
 * and before. It is Parcelable so NoteItem can nest it. Both sides use the order collectionName,
 * changedField, newValue, prevValue. Because newValue and prevValue are neighbours of the same
 * type, swapping them on one side would quietly show old and new reversed.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A change a history note tells of. */
public class NoteHistory implements Parcelable {

    public String collectionName;
    public String changedField;
    public String newValue;
    public String prevValue;

    public NoteHistory() {
    }

    protected NoteHistory(Parcel in) {
        collectionName = in.readString();
        changedField = in.readString();
        newValue = in.readString();
        prevValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(collectionName);
        dest.writeString(changedField);
        dest.writeString(newValue);
        dest.writeString(prevValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoteHistory> CREATOR = new Creator<NoteHistory>() {
        @Override
        public NoteHistory createFromParcel(Parcel in) {
            return new NoteHistory(in);
        }

        @Override
        public NoteHistory[] newArray(int size) {
            return new NoteHistory[size];
        }
    };
}
