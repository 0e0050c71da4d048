/*
 * Holds one favourited house entry and makes it Parcelable for passing between Android components.
 * The entry covers address, rent, location, names, status codes and owner member id. Its fields
 * and parcel layout match BrowsingHistoryEntity's: writeToParcel and the protected Parcel
 * constructor go through the same sixteen values in the same order and add isSelect as a trailing
 * byte. Because the parcel stores no field names, the two methods must change together.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoveListEntity implements Parcelable {

    /**
     * address
     */
    public String address;
    /**
     * houseRent
     */
    public int houseRent;
    /**
     * city
     */
    public String city;
    /**
     * latitude
     */
    public String latitude;
    /**
     * community
     */
    public String community;
    /**
     * villageName
     */
    public String villageName;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * houseMainImg
     */
    public String houseMainImg;
    /**
     * houseName
     */
    public String houseName;
    /**
     * isCheck
     */
    public int isCheck;
    /**
     * leaseType
     */
    public int leaseType;
    /**
     * property
     */
    public String property;
    /**
     * id
     */
    public int id;
    /**
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * longitude
     */
    public String longitude;
    /**
     * memberId
     */
    public int memberId;

    /**
     * isSelect
     */
    public boolean isSelect;

    /**
     * Fields start at Java defaults: null strings, zero ints and isSelect false.
     */
    public LoveListEntity() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * houseRent is an int here, so it is written with writeInt; changing its type means changing
     * both the write and the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.houseRent);
        dest.writeString(this.city);
        dest.writeString(this.latitude);
        dest.writeString(this.community);
        dest.writeString(this.villageName);
        dest.writeString(this.subCommunity);
        dest.writeString(this.houseMainImg);
        dest.writeString(this.houseName);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.leaseType);
        dest.writeString(this.property);
        dest.writeInt(this.id);
        dest.writeString(this.houseAcreage);
        dest.writeString(this.longitude);
        dest.writeInt(this.memberId);
        // The boolean is stored as one byte, 1 or 0; since it is written last, nothing follows it
        // in the parcel.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Reads in the exact writeToParcel order; any nonzero final byte sets isSelect.
     */
    protected LoveListEntity(Parcel in) {
        this.address = in.readString();
        this.houseRent = in.readInt();
        this.city = in.readString();
        this.latitude = in.readString();
        this.community = in.readString();
        this.villageName = in.readString();
        this.subCommunity = in.readString();
        this.houseMainImg = in.readString();
        this.houseName = in.readString();
        this.isCheck = in.readInt();
        this.leaseType = in.readInt();
        this.property = in.readString();
        this.id = in.readInt();
        this.houseAcreage = in.readString();
        this.longitude = in.readString();
        this.memberId = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Static factory found by name when a parcel is rebuilt into an instance or an array.
     */
    public static final Creator<LoveListEntity> CREATOR = new Creator<LoveListEntity>() {
        @Override
        public LoveListEntity createFromParcel(Parcel source) {
            return new LoveListEntity(source);
        }

        @Override
        public LoveListEntity[] newArray(int size) {
            return new LoveListEntity[size];
        }
    };


}
