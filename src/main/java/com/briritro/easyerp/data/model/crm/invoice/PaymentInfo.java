/*
 * Five money amounts of a document, held as doubles and passed between screens as a Parcelable.
 * They are read back in the exact order they are written. Because all five are doubles, a swapped
 * pair would not fail; it would show one sum in place of another. Nothing here relates the fields,
 * so total is never computed from unTaxed, discount and taxes.
 */
package com.briritro.easyerp.data.model.crm.invoice;

import android.os.Parcel;
import android.os.Parcelable;


/** The sums of a document. */
public class PaymentInfo implements Parcelable {

    public double unTaxed;
    public double discount;
    public double taxes;
    public double total;
    public double balance;

    public PaymentInfo() {
    }

    protected PaymentInfo(Parcel in) {
        unTaxed = in.readDouble();
        discount = in.readDouble();
        taxes = in.readDouble();
        total = in.readDouble();
        balance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(unTaxed);
        dest.writeDouble(discount);
        dest.writeDouble(taxes);
        dest.writeDouble(total);
        dest.writeDouble(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}
