/*
 * Carries a filter value between screens as a Parcelable and through lists as row data. It can be
 * built from a server FilterItem, copied from another ReportType, or read back from a Parcel.
 * Equality and hash use only id and name, so checked and favorite never affect set membership or
 * list lookups.
 */
package com.briritro.easyerp.presentation.holders.data.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.recycler.adapter.ItemData;

/**
 * One checkable filter value (or report type): its id, its name and whether it is checked.
 * Two are equal when their ids and names are.
 */
public class ReportType extends ItemData implements Parcelable {

    public String id;
    public String name;
    public boolean checked;
    public boolean favorite;

    /**
     * favorite stays false here; only the copy constructor and the Parcel constructor set it.
     */
    public ReportType(FilterItem item, boolean checked) {
        this.id = item.id;
        this.name = item.name;
        this.checked = checked;
    }

    public ReportType(ReportType other) {
        this.id = other.id;
        this.name = other.name;
        this.checked = other.checked;
        this.favorite = other.favorite;
    }

    /**
     * Reads in the exact order writeToParcel writes: id, name, checked, favorite. Changing one
     * side without the other shifts every field.
     */
    protected ReportType(Parcel in) {
        id = in.readString();
        name = in.readString();
        checked = in.readByte() != 0;
        favorite = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportType> CREATOR = new Creator<ReportType>() {
        @Override
        public ReportType createFromParcel(Parcel in) {
            return new ReportType(in);
        }

        @Override
        public ReportType[] newArray(int size) {
            return new ReportType[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReportType)) {
            return false;
        }
        ReportType other = (ReportType) o;
        return (id == null ? other.id == null : id.equals(other.id))
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, so for id null and name null the hash is 0. This matches equals,
        // which treats two null ids as equal.
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }
}
