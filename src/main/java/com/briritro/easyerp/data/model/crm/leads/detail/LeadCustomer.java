/*
 * Holds a lead's customer record as public fields and moves it through an Android Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the protected constructor, reached
 * through CREATOR, reads them back in the same sequence. Compared with LeadCompany, this record
 * adds dateBirth and salesPurchases, drops channel and relatedUser, and types editedBy and
 * createdBy as CreatedEditedUserString. Because of these differences the two byte layouts differ,
 * and one class cannot read a Parcel written by the other.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.persons.details.CreatedEditedUserString;
import com.briritro.easyerp.data.model.crm.persons.details.SalesPurchases;

import java.util.ArrayList;

public class LeadCustomer implements Parcelable {

    public String id;
    public ArrayList<NoteHistory> history;
    public Phone phones;
    public Social social;
    public String internalNotes;
    public String color;
    public Address shippingAddress;
    public String email;
    public String fullName;
    public String website;
    public SalesPurchases salesPurchases;
    public Address address;
    public String timezone;
    public String skype;
    public String imageSrc;
    public Groups groups;
    public String integrationId;
    public CreatedEditedUserString editedBy;
    public CreatedEditedUserString createdBy;
    public ArrayList<NoteItem> notes;
    public String whoCanRW;
    public String type;
    public String jobPosition;
    public Name name;
    public String _id;
    public String dateBirth;
    public int __v;
    public CompanyInfo companyInfo;
    public ArrayList<AttachmentItem> attachments;
    public String title;
    public boolean isHidden;
    public boolean isOwn;

    /**
     * Leaves all fields at their defaults (null, 0 or false) so the caller can set them directly
     * before parceling.
     */
    public LeadCustomer() {
    }

    /**
     * The reads must mirror writeToParcel one for one; a Parcel has no field names, so any
     * mismatch silently misassigns every value that follows it.
     */
    protected LeadCustomer(Parcel in) {
        _id = in.readString();
        // dateBirth is second in the stream and travels as a plain string, with no parsing or date
        // checks on either side.
        dateBirth = in.readString();
        __v = in.readInt();
        integrationId = in.readString();
        companyInfo = in.readParcelable(CompanyInfo.class.getClassLoader());
        // Both audit fields use CreatedEditedUserString's class loader, matching their declared
        // type rather than the EditedBy type used in LeadCompany.
        editedBy = in.readParcelable(CreatedEditedUserString.class.getClassLoader());
        createdBy = in.readParcelable(CreatedEditedUserString.class.getClassLoader());
        // Each list is rebuilt with its item CREATOR; a list written as null comes back as null
        // rather than empty.
        history = in.createTypedArrayList(NoteHistory.CREATOR);
        attachments = in.createTypedArrayList(AttachmentItem.CREATOR);
        notes = in.createTypedArrayList(NoteItem.CREATOR);
        groups = in.readParcelable(Groups.class.getClassLoader());
        whoCanRW = in.readString();
        social = in.readParcelable(Social.class.getClassLoader());
        color = in.readString();
        // salesPurchases is read right after color, the same spot where LeadCompany reads
        // relatedUser, so moving it would shift title and every later read.
        salesPurchases = in.readParcelable(SalesPurchases.class.getClassLoader());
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
        // Each flag is one byte, and any nonzero value reads as true.
        isHidden = in.readByte() != 0;
        isOwn = in.readByte() != 0;
        type = in.readString();
        fullName = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel oneDest, int oneFlags) {
        oneDest.writeString(_id);
        oneDest.writeString(dateBirth);
        oneDest.writeInt(__v);
        oneDest.writeString(integrationId);
        oneDest.writeParcelable(companyInfo, oneFlags);
        oneDest.writeParcelable(editedBy, oneFlags);
        oneDest.writeParcelable(createdBy, oneFlags);
        oneDest.writeTypedList(history);
        oneDest.writeTypedList(attachments);
        oneDest.writeTypedList(notes);
        oneDest.writeParcelable(groups, oneFlags);
        oneDest.writeString(whoCanRW);
        oneDest.writeParcelable(social, oneFlags);
        oneDest.writeString(color);
        oneDest.writeParcelable(salesPurchases, oneFlags);
        oneDest.writeString(title);
        oneDest.writeString(internalNotes);
        oneDest.writeParcelable(phones, oneFlags);
        oneDest.writeString(skype);
        oneDest.writeString(jobPosition);
        oneDest.writeString(website);
        oneDest.writeParcelable(shippingAddress, oneFlags);
        oneDest.writeParcelable(address, oneFlags);
        oneDest.writeString(timezone);
        oneDest.writeString(email);
        oneDest.writeString(imageSrc);
        oneDest.writeParcelable(name, oneFlags);
        oneDest.writeByte(isHidden ? (byte) 1 : (byte) 0);
        oneDest.writeByte(isOwn ? (byte) 1 : (byte) 0);
        oneDest.writeString(type);
        oneDest.writeString(fullName);
        oneDest.writeString(id);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<LeadCustomer> CREATOR = new Creator<LeadCustomer>() {
        @Override
        public LeadCustomer createFromParcel(Parcel source) {
            return new LeadCustomer(source);
        }

        @Override
        public LeadCustomer[] newArray(int size) {
            return new LeadCustomer[size];
        }
    };
}
