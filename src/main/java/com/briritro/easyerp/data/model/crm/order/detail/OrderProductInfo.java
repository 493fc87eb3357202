package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;


/** The product an order line names. */
public class OrderProductInfo implements Parcelable {

    public String _id;
    public String name;
    public ProductInfo info;

    public OrderProductInfo() {
    }

    protected OrderProductInfo(Parcel in) {
        _id = in.readString();
        name = in.readString();
        info = in.readParcelable(ProductInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderProductInfo> CREATOR = new Creator<OrderProductInfo>() {
        @Override
        public OrderProductInfo createFromParcel(Parcel in) {
            return new OrderProductInfo(in);
        }

        @Override
        public OrderProductInfo[] newArray(int size) {
            return new OrderProductInfo[size];
        }
    };
}
