/*
 * Holds a list of arbitrary objects, a typed list of User and an owner string, and carries them
 * through an Android Parcel in that order; CREATOR rebuilds an instance through the protected
 * Parcel constructor.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Groups implements Parcelable {

    public ArrayList<Object> group;
    public ArrayList<User> users;
    public String owner;

    public Groups() {
    }


    protected Groups(Parcel in) {
        // readList fills an existing list instead of creating one, so group is allocated first and
        // is never null after unparcelling, whereas users can come back null.
        group = new ArrayList<>();
        in.readList(group, Object.class.getClassLoader());
        users = in.createTypedArrayList(User.CREATOR);
        owner = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList picks a format from each element's runtime type, so elements of group must be
        // types a Parcel can write.
        dest.writeList(group);
        dest.writeTypedList(users);
        dest.writeString(owner);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Groups> CREATOR = new Creator<Groups>() {
        @Override
        public Groups createFromParcel(Parcel in) {
            return new Groups(in);
        }

        @Override
        public Groups[] newArray(int size) {
            return new Groups[size];
        }
    };
}
