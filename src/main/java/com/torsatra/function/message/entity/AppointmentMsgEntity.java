/*
 * Holds the fields of one house-viewing reminder message, plus a nested listing record that can be
 * moved through an Android Parcel. The outer class only stores public fields and has no methods.
 * Its houseInfo field is typed as MsgListEntity.MainHouseBean, not as the nested HouseInfoEntity
 * declared here. In HouseInfoEntity, writeToParcel emits the fields in one fixed sequence, the
 * Parcel constructor reads them back in that same sequence, and CREATOR is what the platform calls
 * to rebuild instances or allocate arrays. Adding, removing or retyping any field means changing
 * both sequences together.
 */
package com.torsatra.function.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 看房提醒消息的字段
public class AppointmentMsgEntity {
    public String houseCode;
    public String houseName;

    public String startApartmentTime;//看房时间
    public String memberName;
    /**
     * createTime, like startApartmentTime, is a raw string; nothing in this class parses or checks
     * its format, so any date handling is left to whoever reads it.
     */
    public String createTime;

    /**
     * isRead, isOwner, id and leaseType are plain ints with no range check or conversion here;
     * each starts at 0 until assigned.
     */
    public int isRead;
    public int isOwner;
    public int id;



    public int leaseType;
    public String msg_type;
    public String groupId;
    public String groupName;
    public String ownerName;//业主姓名

    /**
     * houseInfo has no initializer, so it is null until something assigns it, and readers must
     * allow for that.
     */
    public MsgListEntity.MainHouseBean houseInfo;



    /**
     * Listing record that exists only as field storage plus Parcelable plumbing; no value is
     * validated, defaulted or derived, so ints and doubles start at 0 and Strings start null.
     */
    public static class HouseInfoEntity implements Parcelable {

        public int applyType;
        public String masterDevelpoerName;
        public String getNoc;
        public int houseStatus;
        public String instagram;
        public String rentCustomerPhone;
        public String formatPrice;
        public int applyId;
        public String parkingSpaceNum;
        public int shareCount;
        public String housingTypeDictcode;
        public String twitter;
        public int negotiatedCount;
        public String standby5;
        public String property;
        public int versionNo;
        public String standby2;
        public String standby1;
        public String standby4;
        public int id;
        public String reraPermitNo;
        public String standby3;
        /**
         * houseAcreage, minHouseRent and houseRent are doubles here and travel through the Parcel
         * as doubles, so a value such as 1250.5 comes back unchanged; in
         * InformMessageEntity.MainHouseBean the same names are a String, an int and a BigDecimal.
         */
        public double houseAcreage;
        public int memberId;
        /**
         * longitude and latitude are kept as strings and copied with writeString/readString, so no
         * rounding or number parsing happens in this class.
         */
        public String longitude;
        public String getKey;
        public int languageVersion;
        public String beginRentDate;
        public int lookHouseCount;
        public int beReportedCount;
        public String community;
        public String subCommunity;
        public String roomName;
        public int parkingSpace;
        public String houseConfigDictcode;
        public String houseSelfContainedDictcode;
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

        /**
         * Returns 0 because no field holds a file descriptor, the only content the returned
         * bitmask can flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field with the Parcel call for its type: writeInt for ints, writeDouble for
         * doubles and writeString for strings, where a null String is recorded as null and read
         * back as null. flags is unused because no nested Parcelable is written. A Parcel holds no
         * field names, so the order of these calls is the whole format: moving writeInt(applyType)
         * after masterDevelpoerName would make the reader take string data as the int and shift
         * every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.applyType);
            dest.writeString(this.masterDevelpoerName);
            dest.writeString(this.getNoc);
            dest.writeInt(this.houseStatus);
            dest.writeString(this.instagram);
            dest.writeString(this.rentCustomerPhone);
            dest.writeString(this.formatPrice);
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
            // houseAcreage is the first double in the stream, so it takes eight bytes where
            // neighbouring ints take four; the reader must call readDouble at exactly this
            // position.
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
            // minHouseRent is the second double in the stream and houseRent further down is the
            // third; each must line up with a readDouble in the constructor.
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
            dest.writeString(this.propertyNumber);
        }

        /**
         * Leaves every int and double at 0 and every String at null, so an instance written
         * straight after construction sends only zeros and nulls.
         */
        public HouseInfoEntity() {
        }

        /**
         * Rebuilds an instance by reading from the Parcel's current position, one field after
         * another; it relies on the data having come from writeToParcel above, since nothing here
         * checks that types or counts match.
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
            // This readDouble pairs with writeDouble(houseAcreage) and must stay between the reads
            // of standby3 and memberId.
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
            // This readDouble pairs with writeDouble(houseRent), the last of the three doubles
            // written.
            this.houseRent = in.readDouble();
            this.appointmentLookTime = in.readString();
            this.browseCount = in.readInt();
            this.facebook = in.readString();
            this.collectCount = in.readInt();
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
            // propertyNumber is the last field both written and read, so a field appended to
            // writeToParcel must be appended here as well.
            this.propertyNumber = in.readString();
        }

        /**
         * The platform looks up this public static CREATOR field by name when unparceling, for
         * example through readParcelable, and rebuilding a HouseInfoEntity fails without it.
         * createFromParcel hands the Parcel to the protected constructor, and newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<HouseInfoEntity> CREATOR = new Creator<HouseInfoEntity>() {
            @Override
            public HouseInfoEntity createFromParcel(Parcel source) {
                return new HouseInfoEntity(source);
            }

            @Override
            public HouseInfoEntity[] newArray(int size) {
                return new HouseInfoEntity[size];
            }
        };
    }
}
