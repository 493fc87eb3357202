/*
 * Carries a user's id and login as a Parcelable, written and read back as two strings in a fixed
 * order.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** A user of the system. */
public class User implements Parcelable {

    public String _id;
    public String login;

    public User() {
    }

    /**
     * The field order must match writeToParcel: _id first, then login.
     */
    protected User(Parcel in) {
        _id = in.readString();
        login = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(login);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray lets the
     * framework build typed arrays of User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
