/*
 * An employee reference with id, name and full name, made Parcelable so LeadItem can nest it. name
 * and fullName are separate fields, each filled only if the JSON has its key. All three are
 * written and read in the order _id, name, fullName. The invoice types also use this class for
 * their supplier and salesPerson fields.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

/** The employee a record is assigned to. */
public class SalesPerson implements Parcelable {

    public String _id;
    public String name;
    public String fullName;

    public SalesPerson() {
    }

    protected SalesPerson(Parcel in) {
        _id = in.readString();
        name = in.readString();
        fullName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(fullName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesPerson> CREATOR = new Creator<SalesPerson>() {
        @Override
        public SalesPerson createFromParcel(Parcel in) {
            return new SalesPerson(in);
        }

        @Override
        public SalesPerson[] newArray(int size) {
            return new SalesPerson[size];
        }
    };
}
