/*
 * Describes one dashboard chart. Gson reads it from JSON, and it is passed between screens as a
 * Parcelable. The Parcel constructor reads the four strings in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances that way. getChartType turns the server's type
 * string into the enum.
 */
package com.briritro.easyerp.data.model.crm.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * One chart of a module's dashboard: its name, the records it counts (dataset) and how it is
 * drawn (type, e.g. "donut" or "reverseHorizontalBar").
 */
public class DashboardListItem implements Parcelable {

    /**
     * The JSON key is _id, but the field is named id.
     */
    @SerializedName("_id")
    public String id;
    public String name;
    public String dataset;
    public String type;

    public DashboardListItem() {
    }

    /**
     * The read order must match writeToParcel (id, name, dataset, type), or the values land in the
     * wrong fields.
     */
    protected DashboardListItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        dataset = in.readString();
        type = in.readString();
    }

    /**
     * Upper-cases with a fixed locale, so "donut" becomes DONUT whatever the device locale; a type
     * with no matching constant makes valueOf throw IllegalArgumentException, and a null type
     * throws NullPointerException.
     */
    public DashboardChartType getChartType() {
        return DashboardChartType.valueOf(type.toUpperCase(Locale.US));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(dataset);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DashboardListItem> CREATOR = new Creator<DashboardListItem>() {
        @Override
        public DashboardListItem createFromParcel(Parcel in) {
            return new DashboardListItem(in);
        }

        @Override
        public DashboardListItem[] newArray(int size) {
            return new DashboardListItem[size];
        }
    };
}
