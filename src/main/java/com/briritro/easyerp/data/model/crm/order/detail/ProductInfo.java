/*
 * Carries a product's SKU and description as a Parcelable pair of strings.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;


/** A product's stock-keeping details. */
public class ProductInfo implements Parcelable {

    public String SKU;
    public String description;

    public ProductInfo() {
    }

    /**
     * Reads SKU and then description, mirroring writeToParcel. Both are strings, so a swapped
     * order would not fail; it would only mix up the values.
     */
    protected ProductInfo(Parcel in) {
        SKU = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SKU);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this CREATOR when it unparcels a ProductInfo, including when the
     * ProductInfo sits inside another Parcelable.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
