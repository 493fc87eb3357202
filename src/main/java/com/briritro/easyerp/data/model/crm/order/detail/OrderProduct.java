/*
 * One line of an order or invoice that can be sent between screens as a Parcel. The nested product
 * travels as its own Parcelable. The protected constructor and writeToParcel must handle the seven
 * fields in the same order.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;


/** A line of an order or invoice: the product, its quantity, unit price, taxes and sum. */
public class OrderProduct implements Parcelable {

    public String _id;
    public SubProduct product;
    public String description;
    /**
     * Boxed so that it may be null, which is why it goes through writeValue and readValue rather
     * than writeDouble.
     */
    public Double quantity;
    public double unitPrice;
    public double totalTaxes;
    public double subTotal;

    public OrderProduct() {
    }

    protected OrderProduct(Parcel in) {
        _id = in.readString();
        // readParcelable needs SubProduct's class loader to find its CREATOR. A product that was
        // null when written comes back null.
        product = in.readParcelable(SubProduct.class.getClassLoader());
        description = in.readString();
        // readValue returns Object, so the cast is needed. A null quantity written by writeValue
        // reads back as null, where readDouble would have given 0.
        quantity = (Double) in.readValue(Double.class.getClassLoader());
        unitPrice = in.readDouble();
        totalTaxes = in.readDouble();
        subTotal = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeParcelable(product, flags);
        dest.writeString(description);
        dest.writeValue(quantity);
        dest.writeDouble(unitPrice);
        dest.writeDouble(totalTaxes);
        dest.writeDouble(subTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };
}
