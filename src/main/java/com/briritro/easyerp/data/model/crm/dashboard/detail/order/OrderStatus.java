/*
 * Three status codes of an order, kept as strings and passed between screens as a Parcelable.
 * Writing and reading follow the same field order: allocate, fulfil, ship. A change to one side
 * has to be mirrored in the other, or each code is read into the wrong field without any error.
 */
package com.briritro.easyerp.data.model.crm.dashboard.detail.order;

import android.os.Parcel;
import android.os.Parcelable;


/** An order's allocation, fulfilment and shipping states: NOR/NOT (none), NOA (partly), ALL. */
public class OrderStatus implements Parcelable {

    /**
     * Codes stay raw strings rather than an enum, so any code the server sends passes through
     * unchanged.
     */
    public String allocateStatus;
    public String fulfillStatus;
    public String shippingStatus;

    public OrderStatus() {
    }

    /**
     * Null strings round-trip as null, so a missing status comes back missing.
     */
    protected OrderStatus(Parcel in) {
        allocateStatus = in.readString();
        fulfillStatus = in.readString();
        shippingStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allocateStatus);
        dest.writeString(fulfillStatus);
        dest.writeString(shippingStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel in) {
            return new OrderStatus(in);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
