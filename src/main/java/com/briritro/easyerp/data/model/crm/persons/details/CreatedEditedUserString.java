/*
 * Records a create or edit event as a date string and a user login string, and can be parcelled.
 */
package com.briritro.easyerp.data.model.crm.persons.details;

import android.os.Parcel;
import android.os.Parcelable;


/** When and by whom (a login) a record was created or edited. */
public class CreatedEditedUserString implements Parcelable {

    /**
     * Kept as the server's string; this class does no parsing or time zone handling.
     */
    public String date;
    public String user;

    public CreatedEditedUserString() {
    }

    /**
     * Reads date and then user, the order in which writeToParcel writes them; the two must stay
     * aligned.
     */
    protected CreatedEditedUserString(Parcel in) {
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

    public static final Creator<CreatedEditedUserString> CREATOR = new Creator<CreatedEditedUserString>() {
        @Override
        public CreatedEditedUserString createFromParcel(Parcel in) {
            return new CreatedEditedUserString(in);
        }

        @Override
        public CreatedEditedUserString[] newArray(int size) {
            return new CreatedEditedUserString[size];
        }
    };
}
