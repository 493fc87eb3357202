/*
 * Models a customer record made of plain fields, nested Parcelable objects and three typed lists,
 * and flattens the whole graph into an Android Parcel. writeToParcel writes every field in
 * declaration order, and the protected Parcel constructor reads them back in that identical
 * sequence; CREATOR calls that constructor. Nested objects are delegated to their own
 * writeToParcel and CREATOR, so each of those types must also keep its own reads and writes in
 * step.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.persons.details.CreatedEditedUserString;

import java.util.ArrayList;

public class Customer implements Parcelable {

    public String _id;

    public String dateBirth;
    public int __v;
    public String integrationId;

    public CompanyInfo companyInfo;
    /**
     * editedBy and createdBy use CreatedEditedUserString from the persons package, not
     * CreatedEditedBy from this package, and the constructor passes that same class's loader when
     * reading them.
     */
    public CreatedEditedUserString editedBy;
    public CreatedEditedUserString createdBy;

    public ArrayList<NoteHistory> history;
    public ArrayList<AttachmentItem> attachments;
    public ArrayList<NoteItem> notes;

    public Groups groups;
    public String whoCanRW;
    public Social social;

    public String color;
    public String title;
    public String internalNotes;
    public Phone phones;
    public String skype;
    public String jobPosition;
    public String website;
    public Address shippingAddress;
    public Address address;
    public String timezone;
    public String email;
    public String imageSrc;
    public Name name;
    public boolean isHidden;
    public boolean isOwn;
    public String type;
    public String fullName;
    public String id;

    public Customer() {
    }

    /**
     * A field added to the class must be inserted at the same position here and in writeToParcel;
     * a mismatch shifts every later read so the remaining fields are misread.
     */
    protected Customer(Parcel in) {
        _id = in.readString();
        dateBirth = in.readString();
        // The value is a primitive with no null form; a Customer built with the no-argument
        // constructor writes 0.
        __v = in.readInt();
        integrationId = in.readString();
        companyInfo = in.readParcelable(CompanyInfo.class.getClassLoader());
        editedBy = in.readParcelable(CreatedEditedUserString.class.getClassLoader());
        createdBy = in.readParcelable(CreatedEditedUserString.class.getClassLoader());
        // createTypedArrayList builds each element with that type's CREATOR and returns null when
        // writeTypedList was given a null list, so these three lists can be null after a round
        // trip.
        history = in.createTypedArrayList(NoteHistory.CREATOR);
        attachments = in.createTypedArrayList(AttachmentItem.CREATOR);
        notes = in.createTypedArrayList(NoteItem.CREATOR);
        groups = in.readParcelable(Groups.class.getClassLoader());
        whoCanRW = in.readString();
        social = in.readParcelable(Social.class.getClassLoader());
        color = in.readString();
        title = in.readString();
        internalNotes = in.readString();
        phones = in.readParcelable(Phone.class.getClassLoader());
        skype = in.readString();
        jobPosition = in.readString();
        website = in.readString();
        shippingAddress = in.readParcelable(Address.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
        timezone = in.readString();
        email = in.readString();
        imageSrc = in.readString();
        name = in.readParcelable(Name.class.getClassLoader());
        // Booleans travel as one byte; writeToParcel only writes 1 or 0, and any nonzero byte
        // reads back as true.
        isHidden = in.readByte() != 0;
        isOwn = in.readByte() != 0;
        type = in.readString();
        fullName = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(dateBirth);
        dest.writeInt(__v);
        dest.writeString(integrationId);
        // writeParcelable accepts null and stores the concrete class name, which the reader
        // resolves with the class loader it is handed.
        dest.writeParcelable(companyInfo, flags);
        dest.writeParcelable(editedBy, flags);
        dest.writeParcelable(createdBy, flags);
        dest.writeTypedList(history);
        dest.writeTypedList(attachments);
        dest.writeTypedList(notes);
        dest.writeParcelable(groups, flags);
        dest.writeString(whoCanRW);
        dest.writeParcelable(social, flags);
        dest.writeString(color);
        dest.writeString(title);
        dest.writeString(internalNotes);
        dest.writeParcelable(phones, flags);
        dest.writeString(skype);
        dest.writeString(jobPosition);
        dest.writeString(website);
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(address, flags);
        dest.writeString(timezone);
        dest.writeString(email);
        dest.writeString(imageSrc);
        dest.writeParcelable(name, flags);
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeByte((byte) (isOwn ? 1 : 0));
        dest.writeString(type);
        dest.writeString(fullName);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
