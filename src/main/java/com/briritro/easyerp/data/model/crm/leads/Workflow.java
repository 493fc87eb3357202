/*
 * A record's stage and status, made Parcelable so it can travel inside LeadItem. Fields are
 * written and read in the order _id, name, status, and LeadItem's readParcelable calls CREATOR
 * here to rebuild it.
 */
package com.briritro.easyerp.data.model.crm.leads;

import android.os.Parcel;
import android.os.Parcelable;

/** The stage a record is at (name) and its status. */
public class Workflow implements Parcelable {

    public String _id;
    public String name;
    public String status;

    public Workflow() {
    }

    /**
     * Null strings round-trip as null, so a workflow with no status is still read back intact.
     */
    protected Workflow(Parcel in) {
        _id = in.readString();
        name = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Workflow> CREATOR = new Creator<Workflow>() {
        @Override
        public Workflow createFromParcel(Parcel in) {
            return new Workflow(in);
        }

        @Override
        public Workflow[] newArray(int size) {
            return new Workflow[size];
        }
    };
}
