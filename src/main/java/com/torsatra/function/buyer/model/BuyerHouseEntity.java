/*
 * Plain data holder for one housing listing, with public mutable fields and Android Parcelable
 * support so a listing can be passed between components in a Parcel. writeToParcel flattens every
 * field in a fixed sequence, and the protected Parcel constructor reads them back in exactly that
 * sequence; CREATOR wires that constructor into Android's unparceling. Nothing is validated or
 * defaulted beyond Java's defaults, so unset ints stay 0 and unset strings stay null. toString
 * concatenates every field into one line for logging.
 */
package com.torsatra.function.buyer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel, so there is no no-argument constructor; code
 * outside this package or its subclasses gets instances through CREATOR.
 */
public class BuyerHouseEntity implements Parcelable {

    /**
     * The int fields that look like flags or codes carry whatever integers were assigned, and
     * nothing here checks their range or decodes them.
     */
    public int applyType;
    public String houseHoldImg;
    public int houseStatus;
    public int isAutoAnswer;
    public String instagram;
    public String rentCustomerPhone;
    public int applyId;
    public int shareCount;
    public String housingTypeDictcode;
    public String twitter;
    public int negotiatedCount;
    public String property;
    public int versionNo;
    public int id;
    /**
     * Area, coordinates and dates are held as raw strings, and no parsing or format check happens
     * in this class.
     */
    public String houseAcreage;
    public int memberId;
    public String longitude;
    public String advertUrl;
    public int languageVersion;
    public String beginRentDate;
    public int lookHouseCount;
    public int beReportedCount;
    public String community;
    public String subCommunity;
    public String roomName;
    public int parkingSpace;
    public String houseConfigDictcode;
    public String houseMainImg;
    public String buildingName;
    public String phoneNumber;
    public int isPromissoryBuild;
    public String houseCode;
    public String rentCustomerName;
    public int housingStatus;
    public int bathroomNum;
    public int payNode;
    public String city;
    public int negotiatedSuccessCount;
    public String latitude;
    public String houseDecorationDictcode;
    public int minHouseRent;
    public int advanceReservationDay;
    public int isTemporary;
    public String villageName;
    public int isLock;
    public int leaseType;
    public int applicantType;
    public int updateBy;
    public int bedroomNum;
    public String email;
    public String address;
    public int houseRent;
    public String appointmentLookTime;
    public int browseCount;
    public String facebook;
    public int collectCount;
    public int houseUnitNo;
    public String updateTime;
    public int haveKey;
    public int isHouseLoan;
    public int houseFloor;
    public int isCheck;
    public int createBy;
    public String createTime;
    public int isCustomerServiceRelation;
    public int isDel;
    public String contacts;
    public String houseName;
    public String todayToSee;
    /**
     * May be null; the parcel round trip keeps null as null, and otherwise rebuilds it as a new
     * ArrayList of the same strings.
     */
    public List<String> houseSubImg;


    /**
     * Each field is written with writeInt or writeString in one fixed sequence, and flags is not
     * consulted. A Parcel stores values without names, so this sequence is the only thing that
     * tells the reader which value belongs to which field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyType);
        dest.writeString(this.houseHoldImg);
        dest.writeInt(this.houseStatus);
        dest.writeInt(this.isAutoAnswer);
        dest.writeString(this.instagram);
        dest.writeString(this.rentCustomerPhone);
        dest.writeInt(this.applyId);
        dest.writeInt(this.shareCount);
        dest.writeString(this.housingTypeDictcode);
        dest.writeString(this.twitter);
        dest.writeInt(this.negotiatedCount);
        dest.writeString(this.property);
        dest.writeInt(this.versionNo);
        dest.writeInt(this.id);
        dest.writeString(this.houseAcreage);
        dest.writeInt(this.memberId);
        dest.writeString(this.longitude);
        dest.writeString(this.advertUrl);
        dest.writeInt(this.languageVersion);
        dest.writeString(this.beginRentDate);
        dest.writeInt(this.lookHouseCount);
        dest.writeInt(this.beReportedCount);
        dest.writeString(this.community);
        dest.writeString(this.subCommunity);
        dest.writeString(this.roomName);
        dest.writeInt(this.parkingSpace);
        dest.writeString(this.houseConfigDictcode);
        dest.writeString(this.houseMainImg);
        dest.writeString(this.buildingName);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.isPromissoryBuild);
        dest.writeString(this.houseCode);
        dest.writeString(this.rentCustomerName);
        dest.writeInt(this.housingStatus);
        dest.writeInt(this.bathroomNum);
        dest.writeInt(this.payNode);
        dest.writeString(this.city);
        dest.writeInt(this.negotiatedSuccessCount);
        dest.writeString(this.latitude);
        dest.writeString(this.houseDecorationDictcode);
        dest.writeInt(this.minHouseRent);
        dest.writeInt(this.advanceReservationDay);
        dest.writeInt(this.isTemporary);
        dest.writeString(this.villageName);
        dest.writeInt(this.isLock);
        dest.writeInt(this.leaseType);
        dest.writeInt(this.applicantType);
        dest.writeInt(this.updateBy);
        dest.writeInt(this.bedroomNum);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeInt(this.houseRent);
        dest.writeString(this.appointmentLookTime);
        dest.writeInt(this.browseCount);
        dest.writeString(this.facebook);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.houseUnitNo);
        dest.writeString(this.updateTime);
        dest.writeInt(this.haveKey);
        dest.writeInt(this.isHouseLoan);
        dest.writeInt(this.houseFloor);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.createBy);
        dest.writeString(this.createTime);
        dest.writeInt(this.isCustomerServiceRelation);
        dest.writeInt(this.isDel);
        dest.writeString(this.contacts);
        // houseSubImg is written before houseName and todayToSee, not where it sits among the
        // field declarations; the constructor reads it at the same point, and moving it in only
        // one place would shift the later strings. writeStringList writes the size and then each
        // string, so a two-image list becomes the count 2 followed by two strings, and a null list
        // becomes a single -1.
        dest.writeStringList(this.houseSubImg);
        dest.writeString(this.houseName);
        dest.writeString(this.todayToSee);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A new field must be added at the same
     * position in both methods, or every value after it lands in the wrong field or the read runs
     * past the end of the data.
     */
    protected BuyerHouseEntity(Parcel in) {
        this.applyType = in.readInt();
        this.houseHoldImg = in.readString();
        this.houseStatus = in.readInt();
        this.isAutoAnswer = in.readInt();
        this.instagram = in.readString();
        this.rentCustomerPhone = in.readString();
        this.applyId = in.readInt();
        this.shareCount = in.readInt();
        this.housingTypeDictcode = in.readString();
        this.twitter = in.readString();
        this.negotiatedCount = in.readInt();
        this.property = in.readString();
        this.versionNo = in.readInt();
        this.id = in.readInt();
        this.houseAcreage = in.readString();
        this.memberId = in.readInt();
        this.longitude = in.readString();
        this.advertUrl = in.readString();
        this.languageVersion = in.readInt();
        this.beginRentDate = in.readString();
        this.lookHouseCount = in.readInt();
        this.beReportedCount = in.readInt();
        this.community = in.readString();
        this.subCommunity = in.readString();
        this.roomName = in.readString();
        this.parkingSpace = in.readInt();
        this.houseConfigDictcode = in.readString();
        this.houseMainImg = in.readString();
        this.buildingName = in.readString();
        this.phoneNumber = in.readString();
        this.isPromissoryBuild = in.readInt();
        this.houseCode = in.readString();
        this.rentCustomerName = in.readString();
        this.housingStatus = in.readInt();
        this.bathroomNum = in.readInt();
        this.payNode = in.readInt();
        this.city = in.readString();
        this.negotiatedSuccessCount = in.readInt();
        this.latitude = in.readString();
        this.houseDecorationDictcode = in.readString();
        this.minHouseRent = in.readInt();
        this.advanceReservationDay = in.readInt();
        this.isTemporary = in.readInt();
        this.villageName = in.readString();
        this.isLock = in.readInt();
        this.leaseType = in.readInt();
        this.applicantType = in.readInt();
        this.updateBy = in.readInt();
        this.bedroomNum = in.readInt();
        this.email = in.readString();
        this.address = in.readString();
        this.houseRent = in.readInt();
        this.appointmentLookTime = in.readString();
        this.browseCount = in.readInt();
        this.facebook = in.readString();
        this.collectCount = in.readInt();
        this.houseUnitNo = in.readInt();
        this.updateTime = in.readString();
        this.haveKey = in.readInt();
        this.isHouseLoan = in.readInt();
        this.houseFloor = in.readInt();
        this.isCheck = in.readInt();
        this.createBy = in.readInt();
        this.createTime = in.readString();
        this.isCustomerServiceRelation = in.readInt();
        this.isDel = in.readInt();
        this.contacts = in.readString();
        // createStringArrayList reads the count first. With 2 it rebuilds a two-element list, and
        // with -1 it returns null, which matches a null list written on the other side.
        this.houseSubImg = in.createStringArrayList();
        this.houseName = in.readString();
        this.todayToSee = in.readString();
    }

    /**
     * Android finds the Parcelable factory by reflection through a public static field named
     * CREATOR, so the name, modifiers and type must stay as they are for unparceling to work.
     */
    public static final Creator<BuyerHouseEntity> CREATOR = new Creator<BuyerHouseEntity>() {
        @Override
        public BuyerHouseEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // parcel's current read position.
            return new BuyerHouseEntity(source);
        }

        @Override
        public BuyerHouseEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // populates when it unparcels typed arrays.
            return new BuyerHouseEntity[size];
        }
    };

    /**
     * Builds the text by plain string concatenation, so null strings appear as the word null and
     * the image list prints through its own toString.
     */
    @Override
    public String toString() {
        return "RentHouseInfEntity{" +
                "applyType=" + applyType +
                ", houseHoldImg='" + houseHoldImg + '\'' +
                ", houseStatus=" + houseStatus +
                ", isAutoAnswer=" + isAutoAnswer +
                ", instagram='" + instagram + '\'' +
                ", rentCustomerPhone='" + rentCustomerPhone + '\'' +
                ", applyId=" + applyId +
                ", shareCount=" + shareCount +
                ", housingTypeDictcode='" + housingTypeDictcode + '\'' +
                ", twitter='" + twitter + '\'' +
                ", negotiatedCount=" + negotiatedCount +
                ", property='" + property + '\'' +
                ", versionNo=" + versionNo +
                ", id=" + id +
                ", houseAcreage=" + houseAcreage +
                ", memberId=" + memberId +
                ", longitude='" + longitude + '\'' +
                ", advertUrl='" + advertUrl + '\'' +
                ", languageVersion=" + languageVersion +
                ", beginRentDate='" + beginRentDate + '\'' +
                ", lookHouseCount=" + lookHouseCount +
                ", beReportedCount=" + beReportedCount +
                ", community='" + community + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", roomName='" + roomName + '\'' +
                ", parkingSpace=" + parkingSpace +
                ", houseConfigDictcode='" + houseConfigDictcode + '\'' +
                ", houseMainImg='" + houseMainImg + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", isPromissoryBuild=" + isPromissoryBuild +
                ", houseCode='" + houseCode + '\'' +
                ", rentCustomerName='" + rentCustomerName + '\'' +
                ", housingStatus=" + housingStatus +
                ", bathroomNum=" + bathroomNum +
                ", payNode=" + payNode +
                ", city='" + city + '\'' +
                ", negotiatedSuccessCount=" + negotiatedSuccessCount +
                ", latitude='" + latitude + '\'' +
                ", houseDecorationDictcode='" + houseDecorationDictcode + '\'' +
                ", minHouseRent=" + minHouseRent +
                ", advanceReservationDay=" + advanceReservationDay +
                ", isTemporary=" + isTemporary +
                ", villageName='" + villageName + '\'' +
                ", isLock=" + isLock +
                ", leaseType=" + leaseType +
                ", applicantType=" + applicantType +
                ", updateBy=" + updateBy +
                ", bedroomNum=" + bedroomNum +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", houseRent=" + houseRent +
                ", appointmentLookTime='" + appointmentLookTime + '\'' +
                ", browseCount=" + browseCount +
                ", facebook='" + facebook + '\'' +
                ", collectCount=" + collectCount +
                ", houseUnitNo=" + houseUnitNo +
                ", updateTime='" + updateTime + '\'' +
                ", haveKey=" + haveKey +
                ", isHouseLoan=" + isHouseLoan +
                ", houseFloor=" + houseFloor +
                ", isCheck=" + isCheck +
                ", createBy=" + createBy +
                ", createTime='" + createTime + '\'' +
                ", isCustomerServiceRelation=" + isCustomerServiceRelation +
                ", isDel=" + isDel +
                ", contacts='" + contacts + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseName='" + todayToSee + '\'' +
                ", houseSubImg=" + houseSubImg +
                '}';
    }

    /**
     * Returns 0 because only ints, strings and a string list are written, and none of these are
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
