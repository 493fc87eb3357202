/*
 * The signed-in user, which Gson fills from JSON and Android can pass between components as a
 * Parcelable. The nested Profile and Favorite are Parcelable too, so writeToParcel nests them with
 * writeParcelable and the Parcel constructor reads them back in the same order. Favorite keeps the
 * favorite report ids and changes them in place through favoriteReport, so every holder of the
 * same UserInfo sees the change.
 */
package com.briritro.easyerp.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as the server sends it: the drawer shows email, imageSrc and
 * profile.profileName; reports read and toggle favorite.reports.
 */
public class UserInfo implements Parcelable {
    /**
     * Named _id so Gson matches the key without an annotation.
     */
    public String _id;
    public String login;
    public String email;
    public String imageSrc;
    public Profile profile;
    public Favorite favorite;

    public UserInfo() {
    }

    /**
     * The read order must match writeToParcel field for field, since a Parcel holds values without
     * names.
     */
    protected UserInfo(Parcel in) {
        _id = in.readString();
        login = in.readString();
        email = in.readString();
        imageSrc = in.readString();
        // A null profile written by writeParcelable reads back as null here.
        profile = in.readParcelable(Profile.class.getClassLoader());
        favorite = in.readParcelable(Favorite.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(login);
        dest.writeString(email);
        dest.writeString(imageSrc);
        // Nested objects are written with their class name, so the reading side can find the
        // matching CREATOR.
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(favorite, flags);
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Profile id and display name, parceled as two strings in a fixed order.
     */
    public static class Profile implements Parcelable {
        public String _id;
        public String profileName;

        public Profile() {
        }

        /**
         * Reads in the same order writeToParcel writes.
         */
        protected Profile(Parcel in) {
            _id = in.readString();
            profileName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(profileName);
        }

        public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
            @Override
            public Profile createFromParcel(Parcel in) {
                return new Profile(in);
            }

            @Override
            public Profile[] newArray(int size) {
                return new Profile[size];
            }
        };
    }

    /**
     * Ids of the reports the user marked favorite.
     */
    public static class Favorite implements Parcelable {
        public List<String> reports;

        public Favorite() {
        }

        protected Favorite(Parcel in) {
            // A list written as null comes back null, so favoriteReport still has to guard against
            // null.
            reports = in.createStringArrayList();
        }

        /**
         * Adds or removes one report id, as the server did on the same change.
         */
        public void favoriteReport(String reportId, boolean favorite) {
            // Creates the list on first use, so calling this on a Favorite whose list was never
            // set still works.
            if (reports == null) {
                reports = new ArrayList<>();
            }
            // Skips duplicates: with reports [a], ("b", true) gives [a, b], and ("b", true) again
            // leaves it unchanged. With favorite false, ("a", false) gives [b], and removing an id
            // that is absent changes nothing.
            if (favorite && !reports.contains(reportId)) {
                reports.add(reportId);
            } else if (!favorite) {
                reports.remove(reportId);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the list as strings, and a null list is preserved as null.
            dest.writeStringList(reports);
        }

        public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>() {
            @Override
            public Favorite createFromParcel(Parcel in) {
                return new Favorite(in);
            }

            @Override
            public Favorite[] newArray(int size) {
                return new Favorite[size];
            }
        };
    }
}
