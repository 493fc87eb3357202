/*
 * Holds a customer's sales and purchasing flags, the assigned team, sales person and implementer,
 * plus a reference and a language, and can be passed as a Parcel. The three SalesPerson fields are
 * nested Parcelables, and the two flags travel as bytes.
 */
package com.briritro.easyerp.data.model.crm.persons.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.leads.detail.SalesPerson;

/** A customer's sales and purchases settings. */
public class SalesPurchases implements Parcelable {

    public boolean isCustomer;
    public boolean isSupplier;
    public SalesPerson salesTeam;
    public SalesPerson salesPerson;
    public SalesPerson implementedBy;
    public String reference;
    public String language;

    public SalesPurchases() {
    }

    protected SalesPurchases(Parcel in) {
        // Reads the flags first, then the three SalesPerson objects, then the two strings, exactly
        // as writeToParcel writes them. salesTeam, salesPerson and implementedBy share one type,
        // so swapping their order would go unnoticed at runtime.
        isCustomer = in.readByte() != 0;
        isSupplier = in.readByte() != 0;
        salesTeam = in.readParcelable(SalesPerson.class.getClassLoader());
        salesPerson = in.readParcelable(SalesPerson.class.getClassLoader());
        implementedBy = in.readParcelable(SalesPerson.class.getClassLoader());
        reference = in.readString();
        language = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as a byte, 1 for true and 0 for false. The reader takes any
        // nonzero byte as true.
        dest.writeByte(isCustomer ? (byte) 1 : (byte) 0);
        dest.writeByte(isSupplier ? (byte) 1 : (byte) 0);
        dest.writeParcelable(salesTeam, flags);
        dest.writeParcelable(salesPerson, flags);
        dest.writeParcelable(implementedBy, flags);
        dest.writeString(reference);
        dest.writeString(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesPurchases> CREATOR = new Creator<SalesPurchases>() {
        @Override
        public SalesPurchases createFromParcel(Parcel in) {
            return new SalesPurchases(in);
        }

        @Override
        public SalesPurchases[] newArray(int size) {
            return new SalesPurchases[size];
        }
    };
}
