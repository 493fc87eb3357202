/*
 * Pairs a date string with a nested User and passes both through an Android Parcel;
 * writeParcelable records the user's class name, readParcelable recreates it using User's class
 * loader, and both sides must keep the date first and the user second.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatedEditedBy implements Parcelable {

    public String date;
    public User user;

    public CreatedEditedBy() {
    }

    protected CreatedEditedBy(Parcel in) {
        date = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreatedEditedBy> CREATOR = new Creator<CreatedEditedBy>() {
        @Override
        public CreatedEditedBy createFromParcel(Parcel in) {
            return new CreatedEditedBy(in);
        }

        @Override
        public CreatedEditedBy[] newArray(int size) {
            return new CreatedEditedBy[size];
        }
    };
}
