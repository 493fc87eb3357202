/*
 * Carries a follower's name and two identifiers across an Android Parcel.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class LeadFollower implements Parcelable {

    public String name;
    public String _id;
    public String followerId;

    public LeadFollower() {
    }

    /**
     * The reads go name, followerId, then _id, which differs from the declaration order but
     * matches writeToParcel; both methods must keep this order together, or the values swap
     * fields.
     */
    protected LeadFollower(Parcel in) {
        name = in.readString();
        followerId = in.readString();
        _id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(followerId);
        dest.writeString(_id);
    }

    public static final Creator<LeadFollower> CREATOR = new Creator<LeadFollower>() {
        @Override
        public LeadFollower createFromParcel(Parcel in) {
            return new LeadFollower(in);
        }

        @Override
        public LeadFollower[] newArray(int size) {
            return new LeadFollower[size];
        }
    };
}
