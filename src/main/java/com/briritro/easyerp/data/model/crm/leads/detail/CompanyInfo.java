/*
 * Wraps a single industry string so it can be nested inside other Parcelable models; writeToParcel
 * and the Parcel constructor each handle just that one string, and CREATOR rebuilds it.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyInfo implements Parcelable {

    public String industry;

    public CompanyInfo() {
    }

    protected CompanyInfo(Parcel in) {
        industry = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(industry);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyInfo> CREATOR = new Creator<CompanyInfo>() {
        @Override
        public CompanyInfo createFromParcel(Parcel in) {
            return new CompanyInfo(in);
        }

        @Override
        public CompanyInfo[] newArray(int size) {
            return new CompanyInfo[size];
        }
    };
}
