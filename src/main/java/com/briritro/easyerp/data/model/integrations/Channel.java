/*
 * A Gson-mapped channel record that Android can also pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor stream the same fields in the same order, and CREATOR
 * ties them together. getChannelType turns the free-form type string into an enum value. Identity
 * for collections rests on id alone through equals and hashCode.
 */
package com.briritro.easyerp.data.model.integrations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A sales channel (a shop on Woo, Magento, Shopify or Etsy) with its connection settings and
 * counters. Equal when the ids are.
 */
public class Channel implements Parcelable {

    /**
     * Gson fills this from "_id"; equals and hashCode rely on it.
     */
    @SerializedName("_id")
    public String id;
    public String channelName;
    /** Lowercased ChannelType name, e.g. "woo". */
    public String type;
    public boolean connected;
    public int importedOrders;
    public int conflictProducts;
    public int importedProducts;
    public int unlinkedOrders;

    public String baseUrl;
    public String consumerKey;
    public String consumerSecret;
    public String version;
    public String shopName;
    public String warehouse;
    public String location;
    public String priceList;
    public String bankAccount;

    public Channel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names and any
     * shift misassigns every later value.
     */
    protected Channel(Parcel in) {
        id = in.readString();
        channelName = in.readString();
        type = in.readString();
        // The boolean travels as one byte, where any nonzero value means true.
        connected = in.readByte() != 0;
        importedOrders = in.readInt();
        conflictProducts = in.readInt();
        importedProducts = in.readInt();
        unlinkedOrders = in.readInt();
        baseUrl = in.readString();
        consumerKey = in.readString();
        consumerSecret = in.readString();
        version = in.readString();
        shopName = in.readString();
        warehouse = in.readString();
        location = in.readString();
        priceList = in.readString();
        bankAccount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's order; adding a field means adding it at the same
        // position in both places.
        dest.writeString(id);
        dest.writeString(channelName);
        dest.writeString(type);
        // Writes 1 or 0 because Parcel here carries the flag as a byte.
        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeInt(importedOrders);
        dest.writeInt(conflictProducts);
        dest.writeInt(importedProducts);
        dest.writeInt(unlinkedOrders);
        // The connection fields, consumerKey and consumerSecret included, go into the Parcel like
        // every other field.
        dest.writeString(baseUrl);
        dest.writeString(consumerKey);
        dest.writeString(consumerSecret);
        dest.writeString(version);
        dest.writeString(shopName);
        dest.writeString(warehouse);
        dest.writeString(location);
        dest.writeString(priceList);
        dest.writeString(bankAccount);
    }

    /**
     * The type as a ChannelType; null for an unknown or missing type.
     */
    public ChannelType getChannelType() {
        // Compares each constant's name ignoring case, so "woo", "Woo" and "WOO" all give WOO; a
        // null type never matches and falls through to null.
        for (ChannelType channelType : ChannelType.values()) {
            if (channelType.name().equalsIgnoreCase(type)) {
                return channelType;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so two records with different counters are equal if the ids match;
        // with a null id this returns false for any argument, the same object included.
        return o instanceof Channel && id != null && id.equals(((Channel) o).id);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null id, consistent with equals on the id.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Channel objects from a Parcel.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            // Used when an array of channels is unparceled.
            return new Channel[size];
        }
    };
}
