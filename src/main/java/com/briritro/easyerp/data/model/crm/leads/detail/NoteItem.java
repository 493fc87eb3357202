/*
 * One entry in a record's notes: the note and task texts, the date as sent, the User who made it
 * and a NoteHistory change. It is Parcelable so note lists can pass between screens. User and
 * NoteHistory are written with writeParcelable and read back with each type's own class loader,
 * and a null user or history round-trips as null. Both sides use the field order _id, date, note,
 * task, user, history.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A note or history entry of a record. */
public class NoteItem implements Parcelable {

    public String _id;
    public String date;
    public String note;
    public String task;
    public User user;
    public NoteHistory history;

    public NoteItem() {
    }

    protected NoteItem(Parcel in) {
        _id = in.readString();
        date = in.readString();
        note = in.readString();
        task = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        history = in.readParcelable(NoteHistory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(date);
        dest.writeString(note);
        dest.writeString(task);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(history, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoteItem> CREATOR = new Creator<NoteItem>() {
        @Override
        public NoteItem createFromParcel(Parcel in) {
            return new NoteItem(in);
        }

        @Override
        public NoteItem[] newArray(int size) {
            return new NoteItem[size];
        }
    };
}
