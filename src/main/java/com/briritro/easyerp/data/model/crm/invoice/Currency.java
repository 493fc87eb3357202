/*
 * A document's currency with its rate, passed between screens as a Parcelable. It nests a
 * CurrencyInfo, which writeParcelable writes along with its class name and readParcelable rebuilds
 * with CurrencyInfo's class loader; a null id survives the round trip as null. _id is a plain
 * string, while id is the nested record.
 */
package com.briritro.easyerp.data.model.crm.invoice;

import android.os.Parcel;
import android.os.Parcelable;


/** The currency of a document: id holds the currency's record (its symbol). */
public class Currency implements Parcelable {

    public String _id;
    public CurrencyInfo id;
    public double rate;

    public Currency() {
    }

    /**
     * Reads _id, id and rate in the same order writeToParcel writes them.
     */
    protected Currency(Parcel in) {
        _id = in.readString();
        id = in.readParcelable(CurrencyInfo.class.getClassLoader());
        rate = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeParcelable(id, flags);
        dest.writeDouble(rate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
