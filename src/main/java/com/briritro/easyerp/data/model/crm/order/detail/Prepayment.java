/*
 * Records a prepayment on an order, with its id, amount, list of names and a date kept as raw
 * text, and round-trips it through an Android Parcel. Reads and writes follow the same field
 * order.
 */
package com.briritro.easyerp.data.model.crm.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Prepayment implements Parcelable {
    public String _id;
    public Double sum;
    public ArrayList<String> names;
    public String date;

    public Prepayment() {
    }

    protected Prepayment(Parcel in) {
        _id = in.readString();
        sum = (Double) in.readValue(Double.class.getClassLoader());
        // createStringArrayList gives back null when writeStringList was handed a null list;
        // otherwise it returns a new list with the same strings in the same order.
        names = in.createStringArrayList();
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeValue(sum);
        dest.writeStringList(names);
        dest.writeString(date);
    }

    public static final Creator<Prepayment> CREATOR = new Creator<Prepayment>() {
        @Override
        public Prepayment createFromParcel(Parcel in) {
            return new Prepayment(in);
        }

        @Override
        public Prepayment[] newArray(int size) {
            return new Prepayment[size];
        }
    };
}
