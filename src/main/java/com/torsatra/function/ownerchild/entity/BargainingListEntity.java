/*
 * Holds one row of the bargaining list and lets it travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the same values in the same sequence, and
 * CREATOR connects that constructor to the platform. getFormatHouseAcreage hands the raw area text
 * to FormatUtils for display, and toString prints the row's fields on one line. The parcel
 * sequence must be kept identical in both methods whenever a field changes.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsatra.until.FormatUtils;

import java.math.BigDecimal;

public class BargainingListEntity implements Parcelable {

    //是否收藏   0未收藏  1收藏
    public int isFavorite = 0;

    /**
     * The numeric fields use primitive ints, so a row that never had a value assigned reads 0, not
     * null.
     */
    public int houseId;
    public int payNode;
    public String city;
    public String groupId;
    public String remark;
    public int ownerId;
    public String transferDate;
    public String houseName;
    public int leaseType;
    public String payType;
    public String updateBy;
    public String property;
    public int id;
    /**
     * The area is a String here, so it is parceled with writeString, and getFormatHouseAcreage
     * formats it from text.
     */
    public String houseAcreage;
    public int memberId;
    public int bargainStatus;
    public String address;
    /**
     * BigDecimal keeps the rent's exact decimal digits and is parceled through writeSerializable
     * because Parcel has no BigDecimal writer.
     */
    public BigDecimal houseRent;
    public String formatPrice;
    public int languageVersion;
    public int houseType;
    public String updateTime;
    public String community;
    public String subCommunity;
    public String houseMainImg;
    public String groupName;
    public int createBy;
    public String createTime;
    public int leaseDurationYear;
    public String beginRentDate;
    public String houseCode;
    public String deleteBy;
    public int isDel;
    public String leaseStartDate;
    public int leasePrice;
    public int bedroomNum;
    public int bathroomNum;
    public String housingTypeDictcode;

    /**
     * Leaves isFavorite at 0 and every other field at its Java default until something assigns it.
     */
    public BargainingListEntity() {
    }

    /**
     * Mirrors writeToParcel value for value. isFavorite is read last, after housingTypeDictcode,
     * because it is written last.
     */
    protected BargainingListEntity(Parcel in) {
        houseId = in.readInt();
        payNode = in.readInt();
        city = in.readString();
        groupId = in.readString();
        remark = in.readString();
        ownerId = in.readInt();
        transferDate = in.readString();
        houseName = in.readString();
        leaseType = in.readInt();
        payType = in.readString();
        updateBy = in.readString();
        property = in.readString();
        id = in.readInt();
        houseAcreage = in.readString();
        memberId = in.readInt();
        bargainStatus = in.readInt();
        address = in.readString();
        // The cast relies on a BigDecimal having been written at this position by
        // writeSerializable.
        houseRent = (BigDecimal) in.readSerializable();
        formatPrice = in.readString();
        languageVersion = in.readInt();
        houseType = in.readInt();
        updateTime = in.readString();
        community = in.readString();
        subCommunity = in.readString();
        houseMainImg = in.readString();
        groupName = in.readString();
        createBy = in.readInt();
        createTime = in.readString();
        leaseDurationYear = in.readInt();
        beginRentDate = in.readString();
        houseCode = in.readString();
        deleteBy = in.readString();
        isDel = in.readInt();
        leaseStartDate = in.readString();
        leasePrice = in.readInt();
        bedroomNum = in.readInt();
        bathroomNum = in.readInt();
        housingTypeDictcode = in.readString();
        // A parcel written from an instance always carries isFavorite, so the declared 0 default
        // applies only to instances built with the empty constructor.
        isFavorite = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild an instance and newArray to allocate typed
     * arrays.
     */
    public static final Creator<BargainingListEntity> CREATOR = new Creator<BargainingListEntity>() {
        @Override
        public BargainingListEntity createFromParcel(Parcel in) {
            return new BargainingListEntity(in);
        }

        @Override
        public BargainingListEntity[] newArray(int size) {
            return new BargainingListEntity[size];
        }
    };

    /**
     * Computed on each call from the current houseAcreage string and not cached, so it reflects
     * later changes to that field.
     */
    public String getFormatHouseAcreage() {
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }

    /**
     * Builds a one-line field dump. String fields are wrapped in single quotes, while numbers,
     * houseAcreage and houseRent are printed bare.
     */
    @Override
    public String toString() {
        return "BargainingListEntity{" +
                "houseId=" + houseId +
                ", payNode=" + payNode +
                ", city='" + city + '\'' +
                ", groupId='" + groupId + '\'' +
                ", remark='" + remark + '\'' +
                ", ownerId=" + ownerId +
                ", transferDate='" + transferDate + '\'' +
                ", houseName='" + houseName + '\'' +
                ", leaseType=" + leaseType +
                ", payType='" + payType + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", property='" + property + '\'' +
                ", id=" + id +
                ", houseAcreage=" + houseAcreage +
                ", memberId=" + memberId +
                ", bargainStatus=" + bargainStatus +
                ", address='" + address + '\'' +
                ", houseRent=" + houseRent +
                ", formatPrice='" + formatPrice + '\'' +
                ", languageVersion=" + languageVersion +
                ", houseType=" + houseType +
                ", updateTime='" + updateTime + '\'' +
                ", community='" + community + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", houseMainImg='" + houseMainImg + '\'' +
                ", groupName='" + groupName + '\'' +
                ", createBy=" + createBy +
                ", createTime='" + createTime + '\'' +
                ", leaseDurationYear=" + leaseDurationYear +
                ", houseCode='" + houseCode + '\'' +
                ", deleteBy='" + deleteBy + '\'' +
                ", isDel=" + isDel +
                ", leaseStartDate='" + leaseStartDate + '\'' +
                ", leasePrice=" + leasePrice +
                '}';
    }

    /**
     * Zero declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same sequence the Parcel constructor reads, so a new field must go at the same
     * point in both methods, as isFavorite does at the end of each.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(houseId);
        parcel.writeInt(payNode);
        parcel.writeString(city);
        parcel.writeString(groupId);
        parcel.writeString(remark);
        parcel.writeInt(ownerId);
        parcel.writeString(transferDate);
        parcel.writeString(houseName);
        parcel.writeInt(leaseType);
        parcel.writeString(payType);
        parcel.writeString(updateBy);
        parcel.writeString(property);
        parcel.writeInt(id);
        parcel.writeString(houseAcreage);
        parcel.writeInt(memberId);
        parcel.writeInt(bargainStatus);
        parcel.writeString(address);
        parcel.writeSerializable(houseRent);
        parcel.writeString(formatPrice);
        parcel.writeInt(languageVersion);
        parcel.writeInt(houseType);
        parcel.writeString(updateTime);
        parcel.writeString(community);
        parcel.writeString(subCommunity);
        parcel.writeString(houseMainImg);
        parcel.writeString(groupName);
        parcel.writeInt(createBy);
        parcel.writeString(createTime);
        parcel.writeInt(leaseDurationYear);
        parcel.writeString(beginRentDate);
        parcel.writeString(houseCode);
        parcel.writeString(deleteBy);
        parcel.writeInt(isDel);
        parcel.writeString(leaseStartDate);
        parcel.writeInt(leasePrice);
        parcel.writeInt(bedroomNum);
        parcel.writeInt(bathroomNum);
        parcel.writeString(housingTypeDictcode);
        parcel.writeInt(isFavorite);
    }
}
