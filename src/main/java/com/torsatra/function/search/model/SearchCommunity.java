/*
 * Carries a community's map position, address, count and names. It can be written to and rebuilt
 * from a Parcel so it can travel between Android components.
 */
package com.torsatra.function.search.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCommunity implements Parcelable {
    public double longitude;
    public double latitude;
    public String address;
    public int count;
    public String community;
    public String subCommunity;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change to one order
     * must be mirrored in the other.
     */
    protected SearchCommunity(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
        address = in.readString();
        count = in.readInt();
        community = in.readString();
        subCommunity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(address);
        dest.writeInt(count);
        dest.writeString(community);
        dest.writeString(subCommunity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SearchCommunity> CREATOR = new Creator<SearchCommunity>() {
        @Override
        public SearchCommunity createFromParcel(Parcel in) {
            return new SearchCommunity(in);
        }

        @Override
        public SearchCommunity[] newArray(int size) {
            return new SearchCommunity[size];
        }
    };
}
