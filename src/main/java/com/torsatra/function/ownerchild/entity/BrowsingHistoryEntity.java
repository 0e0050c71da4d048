/*
 * Carries one browsing-history house record and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the public fields in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay in lockstep, because a Parcel stores no field names and one shifted read misaligns every
 * later field. isSelect is a selection flag that travels in the parcel along with the house data.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 浏览历史  住房弹窗实体类
 */
public class BrowsingHistoryEntity implements Parcelable {

    /**
     * 地址
     */
    public String address;
    /**
     * 月租价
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
     * 房屋地址
     */
    public String community;
    /**
     * villageName 楼盘名称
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
     * leaseType 出租方式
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
     * houseAcreage 面积（平方米）
     */
    public String houseAcreage;
    /**
     * longitude
     */
    public String longitude;
    /**
     * 会员编号
     */
    public int memberId;

    /**
     * 是否选中
     */
    public boolean isSelect;

    /**
     * Leaves every field at its Java default (null strings, zero ints, false isSelect), so callers
     * fill the public fields directly.
     */
    public BrowsingHistoryEntity() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings with their typed Parcel calls; the boolean isSelect goes last as one
     * byte, 1 for true and 0 for false.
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
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Any field added here must be read at the same position it is written in writeToParcel, or
     * every following value lands in the wrong field.
     */
    protected BrowsingHistoryEntity(Parcel in) {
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
        // Any nonzero byte counts as true, matching the 1 or 0 written above.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Static factory that the Parcel machinery looks up by this exact name to rebuild instances
     * and arrays.
     */
    public static final Creator<BrowsingHistoryEntity> CREATOR = new Creator<BrowsingHistoryEntity>() {
        @Override
        public BrowsingHistoryEntity createFromParcel(Parcel source) {
            return new BrowsingHistoryEntity(source);
        }

        @Override
        public BrowsingHistoryEntity[] newArray(int size) {
            return new BrowsingHistoryEntity[size];
        }
    };
}
