/*
 * A currency's name and symbol, made Parcelable so Currency can nest it. The three strings are
 * written and read in one fixed order (_id, name, symbol), and any added field has to go in at the
 * same place on both sides.
 */
package com.briritro.easyerp.data.model.crm.invoice;

import android.os.Parcel;
import android.os.Parcelable;


/** A currency's own record: its code and symbol. */
public class CurrencyInfo implements Parcelable {

    public String _id;
    public String name;
    public String symbol;

    public CurrencyInfo() {
    }

    /**
     * All three are strings, so an order mismatch would show, for example, the name where the
     * symbol belongs, with no error raised.
     */
    protected CurrencyInfo(Parcel in) {
        _id = in.readString();
        name = in.readString();
        symbol = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(symbol);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CurrencyInfo> CREATOR = new Creator<CurrencyInfo>() {
        @Override
        public CurrencyInfo createFromParcel(Parcel in) {
            return new CurrencyInfo(in);
        }

        @Override
        public CurrencyInfo[] newArray(int size) {
            return new CurrencyInfo[size];
        }
    };
}
