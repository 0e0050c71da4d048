/*
 * Carries one negotiation message and its house details between Android components as a Parcel.
 * The outer class writes a flat run of strings, ints and doubles and nests the house record
 * through writeParcelable. That house record is declared as MsgListEntity.MainHouseBean, so its
 * part of the parcel follows that class's layout and CREATOR. HouseInfoEntity is a second house
 * record with its own, different layout: several fields change type, and it writes fields in an
 * order unlike their declaration order. In every class here, the Parcel constructor must read
 * exactly what writeToParcel wrote, in the same order.
 */
package com.torsatra.function.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NegotiationsMsgEntity implements Parcelable {

    public String bargainStatus;
    public String payNode;
    /**
     * houseRent and minHouseRent are doubles here, and writeDouble stores the exact bit pattern,
     * so 5000.5 reads back as 5000.5.
     */
    public double houseRent;
    public String groupId;
    /**
     * isRead and isOwner are ints, so the parcel carries no null for them and an unset value
     * arrives as 0.
     */
    public int isRead;
    public String memberName;
    public double minHouseRent;
    public String transferDate;
    public String houseName;
    public String groupName;
    public int leaseType;
    public String payType;
    public String ownerName;
    public String createTime;
    public int isOwner;
    /**
     * Typed as the house bean from MsgListEntity, not the HouseInfoEntity nested below; null is
     * allowed and survives the round trip.
     */
    public MsgListEntity.MainHouseBean houseInfo;
    public String leaseDurationYear;
    public String houseCode;
    public String msg_type;
    public int bargainId;
    public int id;
    public String leaseStartDate;
    public String leasePrice;

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order runs string, string, double, string, int and so on down to leasePrice. The Parcel
        // constructor repeats this exact sequence, so a field added here needs a read at the same
        // point there.
        dest.writeString(this.bargainStatus);
        dest.writeString(this.payNode);
        dest.writeDouble(this.houseRent);
        dest.writeString(this.groupId);
        dest.writeInt(this.isRead);
        dest.writeString(this.memberName);
        dest.writeDouble(this.minHouseRent);
        dest.writeString(this.transferDate);
        dest.writeString(this.houseName);
        dest.writeString(this.groupName);
        dest.writeInt(this.leaseType);
        dest.writeString(this.payType);
        dest.writeString(this.ownerName);
        dest.writeString(this.createTime);
        dest.writeInt(this.isOwner);
        // Writes the bean's class name first, then calls its writeToParcel with the same flags.
        dest.writeParcelable(this.houseInfo, flags);
        dest.writeString(this.leaseDurationYear);
        dest.writeString(this.houseCode);
        dest.writeString(this.msg_type);
        dest.writeInt(this.bargainId);
        dest.writeInt(this.id);
        dest.writeString(this.leaseStartDate);
        dest.writeString(this.leasePrice);
    }

    /**
     * Leaves references null and numbers at 0.
     */
    public NegotiationsMsgEntity() {
    }

    /**
     * Used by CREATOR. A single read out of step with writeToParcel makes every read after it take
     * bytes belonging to a different field.
     */
    protected NegotiationsMsgEntity(Parcel in) {
        this.bargainStatus = in.readString();
        this.payNode = in.readString();
        this.houseRent = in.readDouble();
        this.groupId = in.readString();
        this.isRead = in.readInt();
        this.memberName = in.readString();
        this.minHouseRent = in.readDouble();
        this.transferDate = in.readString();
        this.houseName = in.readString();
        this.groupName = in.readString();
        this.leaseType = in.readInt();
        this.payType = in.readString();
        this.ownerName = in.readString();
        this.createTime = in.readString();
        this.isOwner = in.readInt();
        // The loader given here is only used to look up the class name stored in the parcel. The
        // rebuilt object is assigned to a MainHouseBean field, so whatever was written must be a
        // MainHouseBean or null, or the assignment raises ClassCastException.
        this.houseInfo = in.readParcelable(HouseInfoEntity.class.getClassLoader());
        this.leaseDurationYear = in.readString();
        this.houseCode = in.readString();
        this.msg_type = in.readString();
        this.bargainId = in.readInt();
        this.id = in.readInt();
        this.leaseStartDate = in.readString();
        this.leasePrice = in.readString();
    }

    /**
     * Public static field named CREATOR, which Android finds by name when rebuilding this class,
     * including when it is nested inside other parcels.
     */
    public static final Creator<NegotiationsMsgEntity> CREATOR = new Creator<NegotiationsMsgEntity>() {
        @Override
        public NegotiationsMsgEntity createFromParcel(Parcel source) {
            return new NegotiationsMsgEntity(source);
        }

        @Override
        public NegotiationsMsgEntity[] newArray(int size) {
            return new NegotiationsMsgEntity[size];
        }
    };

    /**
     * Static nested house record close to MsgListEntity.MainHouseBean but not parcel-compatible
     * with it. Here houseAcreage, houseRent and minHouseRent are doubles and houseUnitNo is a
     * String. It adds getNoc, getKey, reraPermitNo, parkingSpaceNum, houseSelfContainedDictcode
     * and five standby fields.
     */
    public static class HouseInfoEntity implements Parcelable {

        public int applyType;
        public String masterDevelpoerName;
        public int houseStatus;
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
         * double here but String in MainHouseBean, so values moved between the two classes need
         * converting.
         */
        public double houseAcreage;
        public int memberId;
        public String longitude;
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
        public String expireTime;
        public String titleDeedNumber;
        public int isPromissoryBuild;
        public String houseCode;
        public String expectBargainHouseDate;
        public String plotNumber;
        public String rentCustomerName;
        public String housingStatus;
        public int bathroomNum;
        public int payNode;
        public String city;
        public int negotiatedSuccessCount;
        public String latitude;
        public String houseDecorationDictcode;
        public double minHouseRent;
        public int advanceReservationDay;
        public String remark;
        public String villageName;
        public int isLock;
        public String houseName;
        public int leaseType;
        public int applicantType;
        public int updateBy;
        public String typeOfArea;
        public int bedroomNum;
        public String houseSituation;
        public String email;
        public String address;
        public double houseRent;
        public String appointmentLookTime;
        public int browseCount;
        public String facebook;
        public int collectCount;
        /**
         * String here but int in MainHouseBean.
         */
        public String houseUnitNo;
        public String updateTime;
        public int haveKey;
        public int isHouseLoan;
        public String houseFloor;
        public int isCheck;
        public int createBy;
        public String createTime;
        public int isCustomerServiceRelation;
        public String bid;
        public int isDel;
        public String contacts;
        public String propertyNumber;
        public String formatPrice;
        public String standby2;
        public String houseSelfContainedDictcode;
        public String getNoc;
        public String standby1;
        public String standby4;
        public String reraPermitNo;
        public String standby3;
        public String getKey;
        public String standby5;
        public String parkingSpaceNum;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order differs from declaration order: getNoc, formatPrice, parkingSpaceNum,
            // the standby fields, reraPermitNo, getKey and houseSelfContainedDictcode are
            // interleaved among the older fields. The parcel layout is this sequence, not the
            // field list, and the constructor follows it line for line.
            dest.writeInt(this.applyType);
            dest.writeString(this.masterDevelpoerName);
            dest.writeString(this.getNoc);
            dest.writeInt(this.houseStatus);
            dest.writeString(this.instagram);
            dest.writeString(this.rentCustomerPhone);
            // Read back seventh in the constructor, right after rentCustomerPhone.
            dest.writeString(formatPrice);
            dest.writeInt(this.applyId);
            dest.writeString(this.parkingSpaceNum);
            dest.writeInt(this.shareCount);
            dest.writeString(this.housingTypeDictcode);
            dest.writeString(this.twitter);
            dest.writeInt(this.negotiatedCount);
            dest.writeString(this.standby5);
            dest.writeString(this.property);
            dest.writeInt(this.versionNo);
            dest.writeString(this.standby2);
            dest.writeString(this.standby1);
            dest.writeString(this.standby4);
            dest.writeInt(this.id);
            dest.writeString(this.reraPermitNo);
            dest.writeString(this.standby3);
            // Doubles take eight bytes and cannot be null, so an unset acreage is sent as 0.0.
            dest.writeDouble(this.houseAcreage);
            dest.writeInt(this.memberId);
            dest.writeString(this.longitude);
            dest.writeString(this.getKey);
            dest.writeInt(this.languageVersion);
            dest.writeString(this.beginRentDate);
            dest.writeInt(this.lookHouseCount);
            dest.writeInt(this.beReportedCount);
            dest.writeString(this.community);
            dest.writeString(this.subCommunity);
            dest.writeString(this.roomName);
            dest.writeInt(this.parkingSpace);
            dest.writeString(this.houseConfigDictcode);
            dest.writeString(this.houseSelfContainedDictcode);
            dest.writeString(this.houseMainImg);
            dest.writeString(this.buildingName);
            dest.writeString(this.phoneNumber);
            dest.writeString(this.expireTime);
            dest.writeString(this.titleDeedNumber);
            dest.writeInt(this.isPromissoryBuild);
            dest.writeString(this.houseCode);
            dest.writeString(this.expectBargainHouseDate);
            dest.writeString(this.plotNumber);
            dest.writeString(this.rentCustomerName);
            dest.writeString(this.housingStatus);
            dest.writeInt(this.bathroomNum);
            dest.writeInt(this.payNode);
            dest.writeString(this.city);
            dest.writeInt(this.negotiatedSuccessCount);
            dest.writeString(this.latitude);
            dest.writeString(this.houseDecorationDictcode);
            dest.writeDouble(this.minHouseRent);
            dest.writeInt(this.advanceReservationDay);
            dest.writeString(this.remark);
            dest.writeString(this.villageName);
            dest.writeInt(this.isLock);
            dest.writeString(this.houseName);
            dest.writeInt(this.leaseType);
            dest.writeInt(this.applicantType);
            dest.writeInt(this.updateBy);
            dest.writeString(this.typeOfArea);
            dest.writeInt(this.bedroomNum);
            dest.writeString(this.houseSituation);
            dest.writeString(this.email);
            dest.writeString(this.address);
            dest.writeDouble(this.houseRent);
            dest.writeString(this.appointmentLookTime);
            dest.writeInt(this.browseCount);
            dest.writeString(this.facebook);
            dest.writeInt(this.collectCount);
            dest.writeString(this.houseUnitNo);
            dest.writeString(this.updateTime);
            dest.writeInt(this.haveKey);
            dest.writeInt(this.isHouseLoan);
            dest.writeString(this.houseFloor);
            dest.writeInt(this.isCheck);
            dest.writeInt(this.createBy);
            dest.writeString(this.createTime);
            dest.writeInt(this.isCustomerServiceRelation);
            dest.writeString(this.bid);
            dest.writeInt(this.isDel);
            dest.writeString(this.contacts);
            // propertyNumber is the final value written, and the constructor stops after reading
            // it.
            dest.writeString(this.propertyNumber);
        }

        /**
         * All references start null and all numbers at 0.
         */
        public HouseInfoEntity() {
        }

        /**
         * Mirrors writeToParcel entry for entry. If one read were dropped, such as getNoc, every
         * later field would be read from the previous field's bytes.
         */
        protected HouseInfoEntity(Parcel in) {
            this.applyType = in.readInt();
            this.masterDevelpoerName = in.readString();
            this.getNoc = in.readString();
            this.houseStatus = in.readInt();
            this.instagram = in.readString();
            this.rentCustomerPhone = in.readString();
            this.formatPrice = in.readString();
            this.applyId = in.readInt();
            this.parkingSpaceNum = in.readString();
            this.shareCount = in.readInt();
            this.housingTypeDictcode = in.readString();
            this.twitter = in.readString();
            this.negotiatedCount = in.readInt();
            this.standby5 = in.readString();
            this.property = in.readString();
            this.versionNo = in.readInt();
            this.standby2 = in.readString();
            this.standby1 = in.readString();
            this.standby4 = in.readString();
            this.id = in.readInt();
            this.reraPermitNo = in.readString();
            this.standby3 = in.readString();
            // readDouble matches the writeDouble of houseAcreage. A readInt here would take only
            // four of its eight bytes and shift everything after it.
            this.houseAcreage = in.readDouble();
            this.memberId = in.readInt();
            this.longitude = in.readString();
            this.getKey = in.readString();
            this.languageVersion = in.readInt();
            this.beginRentDate = in.readString();
            this.lookHouseCount = in.readInt();
            this.beReportedCount = in.readInt();
            this.community = in.readString();
            this.subCommunity = in.readString();
            this.roomName = in.readString();
            this.parkingSpace = in.readInt();
            this.houseConfigDictcode = in.readString();
            this.houseSelfContainedDictcode = in.readString();
            this.houseMainImg = in.readString();
            this.buildingName = in.readString();
            this.phoneNumber = in.readString();
            this.expireTime = in.readString();
            this.titleDeedNumber = in.readString();
            this.isPromissoryBuild = in.readInt();
            this.houseCode = in.readString();
            this.expectBargainHouseDate = in.readString();
            this.plotNumber = in.readString();
            this.rentCustomerName = in.readString();
            this.housingStatus = in.readString();
            this.bathroomNum = in.readInt();
            this.payNode = in.readInt();
            this.city = in.readString();
            this.negotiatedSuccessCount = in.readInt();
            this.latitude = in.readString();
            this.houseDecorationDictcode = in.readString();
            this.minHouseRent = in.readDouble();
            this.advanceReservationDay = in.readInt();
            this.remark = in.readString();
            this.villageName = in.readString();
            this.isLock = in.readInt();
            this.houseName = in.readString();
            this.leaseType = in.readInt();
            this.applicantType = in.readInt();
            this.updateBy = in.readInt();
            this.typeOfArea = in.readString();
            this.bedroomNum = in.readInt();
            this.houseSituation = in.readString();
            this.email = in.readString();
            this.address = in.readString();
            this.houseRent = in.readDouble();
            this.appointmentLookTime = in.readString();
            this.browseCount = in.readInt();
            this.facebook = in.readString();
            this.collectCount = in.readInt();
            // Read as a String to match its write, whereas MainHouseBean reads the same name as an
            // int.
            this.houseUnitNo = in.readString();
            this.updateTime = in.readString();
            this.haveKey = in.readInt();
            this.isHouseLoan = in.readInt();
            this.houseFloor = in.readString();
            this.isCheck = in.readInt();
            this.createBy = in.readInt();
            this.createTime = in.readString();
            this.isCustomerServiceRelation = in.readInt();
            this.bid = in.readString();
            this.isDel = in.readInt();
            this.contacts = in.readString();
            this.propertyNumber = in.readString();
        }

        /**
         * Android finds this public static CREATOR by name whenever a HouseInfoEntity is read from
         * a parcel.
         */
        public static final Creator<HouseInfoEntity> CREATOR = new Creator<HouseInfoEntity>() {
            @Override
            public HouseInfoEntity createFromParcel(Parcel source) {
                return new HouseInfoEntity(source);
            }

            @Override
            public HouseInfoEntity[] newArray(int size) {
                // Returns an array of nulls for the caller to fill.
                return new HouseInfoEntity[size];
            }
        };
    }
}
