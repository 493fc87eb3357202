/*
 * Represents a sub-product entry with an id, a name and nested ProductInfo, and flattens it into
 * an Android Parcel. The Parcel constructor reads back the id, then info, then the name, the same
 * order in which writeToParcel writes them.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class SubProduct implements Parcelable {

    public String _id;
    public ProductInfo info;
    public String name;

    public SubProduct() {
    }

    protected SubProduct(Parcel in) {
        _id = in.readString();
        info = in.readParcelable(ProductInfo.class.getClassLoader());
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        // writeParcelable stores the class name of info first, so readParcelable can rebuild it,
        // or return null when info was null.
        dest.writeParcelable(info, flags);
        dest.writeString(name);
    }

    public static final Creator<SubProduct> CREATOR = new Creator<SubProduct>() {
        @Override
        public SubProduct createFromParcel(Parcel in) {
            return new SubProduct(in);
        }

        @Override
        public SubProduct[] newArray(int size) {
            return new SubProduct[size];
        }
    };
}
