/*
 * Holds a lead's company record as public fields and lets Android pass it between components
 * inside a Parcel. writeToParcel flattens the fields in one fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The two
 * methods must therefore change together. Nested records travel as Parcelables, and the three
 * lists travel as typed lists rebuilt from each item type's CREATOR.
 */
package com.briritro.easyerp.data.model.crm.leads.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.crm.leads.EditedBy;

import java.util.ArrayList;

public class LeadCompany implements Parcelable {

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
	public Address address;
	public String timezone;
	public String skype;
	public String imageSrc;
	public Groups groups;
	public String integrationId;
	public User relatedUser;
	public EditedBy editedBy;
	public EditedBy createdBy;
	public ArrayList<NoteItem> notes;
	public String whoCanRW;
	public String type;
	public String jobPosition;
	public Name name;
	public String _id;
	public int __v;
	public String channel;
	public CompanyInfo companyInfo;
	public ArrayList<AttachmentItem> attachments;
	public String title;
	public boolean isHidden;
	public boolean isOwn;

	/**
	 * Leaves every field at its Java default (null, 0 or false) so an instance can be filled field
	 * by field before it is parceled.
	 */
	public LeadCompany() {}

	/**
	 * A Parcel carries no field names, so reads must follow writeToParcel exactly; one swapped or
	 * missing read shifts every later value onto the wrong field, for example reading a string
	 * where the int __v was written.
	 */
	protected LeadCompany(Parcel in) {
		_id = in.readString();
		__v = in.readInt();
		channel = in.readString();
		integrationId = in.readString();
		// Each nested read passes its own type's class loader so the Parcelable class can be
		// resolved; a null written by writeParcelable reads back as null.
		companyInfo = in.readParcelable(CompanyInfo.class.getClassLoader());
		editedBy = in.readParcelable(EditedBy.class.getClassLoader());
		createdBy = in.readParcelable(EditedBy.class.getClassLoader());
		// Each list is rebuilt through its item type's CREATOR; a null list written by
		// writeTypedList comes back as null, not as an empty list.
		history = in.createTypedArrayList(NoteHistory.CREATOR);
		attachments = in.createTypedArrayList(AttachmentItem.CREATOR);
		notes = in.createTypedArrayList(NoteItem.CREATOR);
		groups = in.readParcelable(Groups.class.getClassLoader());
		whoCanRW = in.readString();
		social = in.readParcelable(Social.class.getClassLoader());
		color = in.readString();
		relatedUser = in.readParcelable(User.class.getClassLoader());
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
		// A boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
		// written in writeToParcel.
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
		oneDest.writeInt(__v);
		oneDest.writeString(channel);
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
		oneDest.writeParcelable(relatedUser, oneFlags);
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
	 * Android calls createFromParcel to rebuild an instance and newArray to size arrays of this
	 * type; newArray returns an array whose slots are all null.
	 */
	public static final Creator<LeadCompany> CREATOR = new Creator<LeadCompany>() {
		@Override
		public LeadCompany createFromParcel(Parcel source) {
			return new LeadCompany(source);
		}

		@Override
		public LeadCompany[] newArray(int size) {
			return new LeadCompany[size];
		}
	};
}
