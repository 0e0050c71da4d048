/*
 * Holds one appointment or viewing row and lets it travel between Android components as a Parcel.
 * writeToParcel writes the values in a fixed sequence, and the Parcel constructor reads them back
 * in exactly that sequence; CREATOR is how the platform reaches that constructor. The parcel
 * sequence differs from the declaration order, so a field that is added, removed or retyped must
 * be changed at the same position in both methods. Otherwise every later value is read from the
 * wrong bytes.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AppointmentScheduleEntity implements Parcelable {


    /**
     * 开始时间
     */
    public String beginRentDate = "";

    public int applicationType;
    public int houseId;
    public String endApartmentTime;
    public String houseStatus;
    public String city;
    public String latitude;
    public int id;
    public String description;
    public int isLandlordConfirm;
    public String remark;
    public String houseName;
    public String updateBy;
    public String standby5;
    public String housingTypeDictcode;
    public String isOwner;
    public String startApartmentTime;
    public String standby2;
    public String standby1;
    public String property;
    public String standby4;
    public String standby3;
    /**
     * houseAcreage is a float here and is parceled with writeFloat, whereas BargainingListEntity
     * keeps its area as a String.
     */
    public float houseAcreage;
    public int memberId;
    public int ownerId;
    public String longitude;
    public String salesmanId;
    public int isCancel;
    public String address;
    /**
     * BigDecimal keeps the rent's exact decimal digits. Parcel has no BigDecimal writer, so the
     * rent goes through writeSerializable and readSerializable.
     */
    public BigDecimal houseRent;
    public int languageVersion;
    public int houseType;
    public String updateTime;
    public int isFinish;
    public String community;
    public String subCommunity;
    public String houseMainImg;
    public int isCheck;
    public String createBy;
    public String createTime;
    public String bid;
    public String salesmanName;
    public String houseCode;
    public int payNode;
    public String salesmanMobile;
    public String formatPrice;
    public int reservationStatus;
    public int haveKey;
    public String groupId;
    public String groupName;
    public int bedroomNum;
    public int bathroomNum;
    public LastMsg lastMsg;

    /**
     * Leaves beginRentDate as the empty string and every other field at its Java default (null, 0
     * or 0f) until something assigns it.
     */
    public AppointmentScheduleEntity() {
    }

    /**
     * Reads in writeToParcel's order, not declaration order. For example, id is read after
     * standby4 and beginRentDate after payNode, and moving either read without its matching write
     * shifts every value after it.
     */
    protected AppointmentScheduleEntity(Parcel in) {
        applicationType = in.readInt();
        houseId = in.readInt();
        endApartmentTime = in.readString();
        houseStatus = in.readString();
        city = in.readString();
        latitude = in.readString();
        description = in.readString();
        isLandlordConfirm = in.readInt();
        remark = in.readString();
        houseName = in.readString();
        updateBy = in.readString();
        standby5 = in.readString();
        isOwner = in.readString();
        startApartmentTime = in.readString();
        standby2 = in.readString();
        property = in.readString();
        standby1 = in.readString();
        standby4 = in.readString();
        id = in.readInt();
        standby3 = in.readString();
        houseAcreage = in.readFloat();
        memberId = in.readInt();
        ownerId = in.readInt();
        longitude = in.readString();
        salesmanId = in.readString();
        isCancel = in.readInt();
        address = in.readString();
        // The cast relies on writeToParcel having written a BigDecimal at this exact position.
        houseRent = (BigDecimal) in.readSerializable();
        languageVersion = in.readInt();
        houseType = in.readInt();
        updateTime = in.readString();
        isFinish = in.readInt();
        community = in.readString();
        subCommunity = in.readString();
        houseMainImg = in.readString();
        isCheck = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        bid = in.readString();
        salesmanName = in.readString();
        houseCode = in.readString();
        payNode = in.readInt();
        // Replaces the empty-string default with whatever was written, so an instance parceled
        // with a null beginRentDate comes back null, not empty.
        beginRentDate = in.readString();
        salesmanMobile = in.readString();
        formatPrice = in.readString();
        reservationStatus = in.readInt();
        haveKey = in.readInt();
        groupId = in.readString();
        groupName = in.readString();
        housingTypeDictcode = in.readString();
        bedroomNum = in.readInt();
        bathroomNum = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the Parcel constructor,
     * and newArray to allocate typed arrays.
     */
    public static final Creator<AppointmentScheduleEntity> CREATOR = new Creator<AppointmentScheduleEntity>() {
        @Override
        public AppointmentScheduleEntity createFromParcel(Parcel in) {
            return new AppointmentScheduleEntity(in);
        }

        @Override
        public AppointmentScheduleEntity[] newArray(int size) {
            return new AppointmentScheduleEntity[size];
        }
    };

    /**
     * Zero declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints, strings, one float and the serialized rent in the sequence the Parcel
     * constructor reads them, with beginRentDate written after payNode and housingTypeDictcode
     * near the end.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(applicationType);
        parcel.writeInt(houseId);
        parcel.writeString(endApartmentTime);
        parcel.writeString(houseStatus);
        parcel.writeString(city);
        parcel.writeString(latitude);
        parcel.writeString(description);
        parcel.writeInt(isLandlordConfirm);
        parcel.writeString(remark);
        parcel.writeString(houseName);
        parcel.writeString(updateBy);
        parcel.writeString(standby5);
        parcel.writeString(isOwner);
        parcel.writeString(startApartmentTime);
        parcel.writeString(standby2);
        parcel.writeString(property);
        parcel.writeString(standby1);
        parcel.writeString(standby4);
        parcel.writeInt(id);
        parcel.writeString(standby3);
        parcel.writeFloat(houseAcreage);
        parcel.writeInt(memberId);
        parcel.writeInt(ownerId);
        parcel.writeString(longitude);
        parcel.writeString(salesmanId);
        parcel.writeInt(isCancel);
        parcel.writeString(address);
        parcel.writeSerializable(houseRent);
        parcel.writeInt(languageVersion);
        parcel.writeInt(houseType);
        parcel.writeString(updateTime);
        parcel.writeInt(isFinish);
        parcel.writeString(community);
        parcel.writeString(subCommunity);
        parcel.writeString(houseMainImg);
        parcel.writeInt(isCheck);
        parcel.writeString(createBy);
        parcel.writeString(createTime);
        parcel.writeString(bid);
        parcel.writeString(salesmanName);
        parcel.writeString(houseCode);
        parcel.writeInt(payNode);
        parcel.writeString(beginRentDate);
        parcel.writeString(salesmanMobile);
        parcel.writeString(formatPrice);
        parcel.writeInt(reservationStatus);
        parcel.writeInt(haveKey);
        parcel.writeString(groupId);
        parcel.writeString(groupName);
        parcel.writeString(housingTypeDictcode);
        parcel.writeInt(bedroomNum);
        parcel.writeInt(bathroomNum);
    }

    /**
     * Non-static inner class, so Java code can only create one through an existing
     * AppointmentScheduleEntity instance.
     */
    public class LastMsg {
        public String startApartmentTime;
        public int operateStatus;
        public String groupId;
        public String createTime;
    }
}
