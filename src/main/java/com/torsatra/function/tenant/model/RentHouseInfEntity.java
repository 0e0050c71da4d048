/*
 * Holds one housing listing as returned by the endpoint in TenantService, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and
 * the Parcel constructor reads them back in that identical sequence. CREATOR is the entry point
 * the platform calls to rebuild instances and arrays. The parcel sequence differs from the
 * declaration order, so those two methods, not the field list, define the layout. toString renders
 * the fields for logging.
 */
package com.torsatra.function.tenant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Public mutable fields: ints start at 0 and references at null until set, which is also what the
 * no-argument constructor leaves.
 */
public class RentHouseInfEntity implements Parcelable {
    /**
     * applyType
     */
    public int applyType;
    /**
     * houseHoldImg
     */
    public String houseHoldImg;
    /**
     * houseStatus
     */
    public int houseStatus;
    /**
     * isAutoAnswer
     */
    public int isAutoAnswer;
    /**
     * instagram
     */
    public String instagram;
    /**
     * rentCustomerPhone
     */
    public String rentCustomerPhone;
    /**
     * applyId
     */
    public int applyId;
    /**
     * shareCount
     */
    public int shareCount;
    /**
     * housingTypeDictcode
     */
    public String housingTypeDictcode;
    /**
     * twitter
     */
    public String twitter;
    /**
     * negotiatedCount
     */
    public int negotiatedCount;
    /**
     * property
     */
    public String property;
    /**
     * versionNo
     */
    public int versionNo;
    /**
     * id
     */
    public int id;
    /**
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * memberId
     */
    public int memberId;
    /**
     * longitude
     */
    public String longitude;
    /**
     * advertUrl
     */
    public String advertUrl;
    /**
     * languageVersion
     */
    public int languageVersion;

    /**
     * Not parcelled next to its declaration: it sits between houseRent and browseCount, so a
     * change to its type must be mirrored at that spot in both writeToParcel and the Parcel
     * constructor.
     */
    public String appointmentLookTime;
    /**
     * Parcelled right after minHouseRent and before isTemporary, not in declaration order.
     */
    public int advanceReservationDay;

    /**
     * beginRentDate
     */
    public String beginRentDate;
    /**
     * lookHouseCount
     */
    public int lookHouseCount;
    /**
     * beReportedCount
     */
    public int beReportedCount;
    /**
     * community
     */
    public String community;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * roomName
     */
    public String roomName;
    /**
     * parkingSpace
     */
    public int parkingSpace;
    /**
     * houseConfigDictcode
     */
    public String houseConfigDictcode;
    /**
     * houseMainImg
     */
    public String houseMainImg;
    /**
     * buildingName
     */
    public String buildingName;
    /**
     * phoneNumber
     */
    public String phoneNumber;
    /**
     * isPromissoryBuild
     */
    public int isPromissoryBuild;
    /**
     * houseCode
     */
    public String houseCode;
    /**
     * rentCustomerName
     */
    public String rentCustomerName;
    /**
     * housingStatus
     */
    public int housingStatus;
    /**
     * bathroomNum
     */
    public int bathroomNum;
    /**
     * payNode
     */
    public int payNode;
    /**
     * city
     */
    public String city;
    /**
     * negotiatedSuccessCount
     */
    public int negotiatedSuccessCount;
    /**
     * latitude
     */
    public String latitude;
    /**
     * houseDecorationDictcode
     */
    public String houseDecorationDictcode;
    /**
     * minHouseRent
     */
    public int minHouseRent;
    /**
     * isTemporary
     */
    public int isTemporary;
    /**
     * villageName
     */
    public String villageName;
    /**
     * isLock
     */
    public int isLock;
    /**
     * leaseType
     */
    public int leaseType;
    /**
     * applicantType
     */
    public int applicantType;
    /**
     * updateBy
     */
    public int updateBy;
    /**
     * bedroomNum
     */
    public int bedroomNum;
    /**
     * email
     */
    public String email;
    /**
     * address
     */
    public String address;
    /**
     * houseRent
     */
    public int houseRent;
    /**
     * browseCount
     */
    public int browseCount;
    /**
     * facebook
     */
    public String facebook;
    /**
     * collectCount
     */
    public int collectCount;
    /**
     * houseUnitNo
     */
    public int houseUnitNo;
    /**
     * updateTime
     */
    public String updateTime;
    /**
     * haveKey
     */
    public int haveKey;
    /**
     * isHouseLoan
     */
    public int isHouseLoan;
    /**
     * houseFloor
     */
    public int houseFloor;
    /**
     * isCheck
     */
    public int isCheck;
    /**
     * createBy
     */
    public int createBy;
    /**
     * createTime
     */
    public String createTime;
    /**
     * isCustomerServiceRelation
     */
    public int isCustomerServiceRelation;
    /**
     * isDel
     */
    public int isDel;
    /**
     * contacts
     */
    public String contacts;
    /**
     * houseSubImg
     */
    public List<String> houseSubImg;

    /**
     * Parcelled near the end, between houseSubImg and todayToSee; moving it in one method but not
     * the other would shift todayToSee onto the wrong bytes.
     */
    public String houseName;

    /**
     * The last value written and read, so any new field must be appended after it at the end of
     * both writeToParcel and the Parcel constructor.
     */
    public String todayToSee;

    /**
     * Builds a one-line dump of the fields for logging, with most Strings in single quotes and
     * houseSubImg printed through List.toString, e.g. [a.jpg, b.jpg]; a null field prints as null.
     */
    @Override
    public String toString() {
        // String concatenation converts each value, so ints appear as digits, e.g. houseRent=5000.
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
                ", houseSubImg=" + houseSubImg +
                ", todayToSee=" + todayToSee +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR bit is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as an int, a String or a string list. A Parcel stores no field names, so
     * position is the only link to the reading side, and this sequence must stay identical to the
     * Parcel constructor. For example, if an int were written here but not read there, every read
     * after that point would take the next field's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted; each field is written the same way whatever the
        // caller passes.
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
        // Written between minHouseRent and isTemporary, matching where the constructor reads it.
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
        // Written between houseRent and browseCount, matching the constructor.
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
        // writeStringList accepts a null list and marks it, so createStringArrayList on the
        // reading side returns null instead of an empty list. A non-null list is written as a
        // count followed by each String.
        dest.writeStringList(this.houseSubImg);
        dest.writeString(this.houseName);
        // Last value in the layout; anything added to the class goes after this line and after the
        // matching read at the end of the constructor.
        dest.writeString(this.todayToSee);
    }

    /**
     * Leaves every int at 0 and every String and houseSubImg at null; callers fill the fields
     * directly.
     */
    public RentHouseInfEntity() {
    }

    /**
     * Rebuilds an instance by reading back in the exact sequence writeToParcel used. Each readInt
     * or readString consumes the next slot, so reading a String where an int was written would
     * misalign everything that follows.
     */
    protected RentHouseInfEntity(Parcel in) {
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
        // Read here, between minHouseRent and isTemporary, because that is where writeToParcel put
        // it, not where the field is declared.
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
        // Read between houseRent and browseCount to match the write side.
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
        // Returns a new ArrayList of the written Strings, or null when a null list was written.
        this.houseSubImg = in.createStringArrayList();
        this.houseName = in.readString();
        // Final read. The Parcel position after it is where any following data begins, so an extra
        // or missing read here would corrupt the next object in the same Parcel, such as the next
        // element of a parcelled list.
        this.todayToSee = in.readString();
    }

    /**
     * Static CREATOR field that Parcelable requires; the platform finds it by name to rebuild
     * instances from a Parcel, including lists and arrays of this type.
     */
    public static final Parcelable.Creator<RentHouseInfEntity> CREATOR = new Parcelable.Creator<RentHouseInfEntity>() {
        @Override
        public RentHouseInfEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which advances the Parcel past this
            // object's data.
            return new RentHouseInfEntity(source);
        }

        @Override
        public RentHouseInfEntity[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, e.g. size 3 gives three
            // null slots for the platform to fill.
            return new RentHouseInfEntity[size];
        }
    };
}
