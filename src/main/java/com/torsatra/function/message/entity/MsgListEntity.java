/*
 * Carries one conversation group's summary and its attached house record between Android
 * components by flattening them into a Parcel. MsgListEntity writes its own fields and nests
 * MainHouseBean through writeParcelable, and each class rebuilds itself through its CREATOR, which
 * calls the protected Parcel constructor. A Parcel stores values without names, so every
 * constructor must read fields in exactly the order and with exactly the types that its
 * writeToParcel used. The two methods of each class form one shared layout that must change
 * together.
 */
package com.torsatra.function.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MsgListEntity implements Parcelable {

    /**
     * groupName and groupId are Strings, so null survives the round trip; bargainId is a primitive
     * and arrives as 0 when never set.
     */
    public String groupName;
    public int bargainId;
    /**
     * May be null; writeParcelable then stores a null marker and readParcelable hands back null.
     */
    public MainHouseBean mainHouse;
    public String groupId;

    @Override
    public int describeContents() {
        // 0 means no special contents, which fits because none of the fields holds a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is string, int, nested parcelable (its class name followed by its own fields),
        // string. Swapping the first two writes without doing the same in the constructor would
        // make it read the string's bytes as bargainId.
        dest.writeString(this.groupName);
        dest.writeInt(this.bargainId);
        // flags is passed down so the nested bean is written with the same flags as this object.
        dest.writeParcelable(this.mainHouse, flags);
        dest.writeString(this.groupId);
    }

    /**
     * Leaves every field at its default, with null references and 0 for bargainId.
     */
    public MsgListEntity() {
    }

    /**
     * Used by CREATOR, and it must mirror writeToParcel step for step.
     */
    protected MsgListEntity(Parcel in) {
        this.groupName = in.readString();
        this.bargainId = in.readInt();
        // The class loader is used to resolve the class name that writeParcelable stored, and the
        // matching CREATOR then builds the bean.
        this.mainHouse = in.readParcelable(MainHouseBean.class.getClassLoader());
        this.groupId = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that exact name.
     */
    public static final Parcelable.Creator<MsgListEntity> CREATOR = new Parcelable.Creator<MsgListEntity>() {
        @Override
        public MsgListEntity createFromParcel(Parcel source) {
            return new MsgListEntity(source);
        }

        @Override
        public MsgListEntity[] newArray(int size) {
            // Returns an array of nulls that the caller fills element by element.
            return new MsgListEntity[size];
        }
    };

    /**
     * Static nested house record, so it holds no reference to an outer instance. It mixes int and
     * String fields with one BigDecimal rent, and the Java type of each field decides which Parcel
     * call writes and reads it.
     */
    public static class MainHouseBean implements Parcelable {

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
        public String houseAcreage;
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
        public int minHouseRent;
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
        /**
         * The only non-primitive numeric field; null is allowed and travels as null through
         * writeSerializable.
         */
        public BigDecimal houseRent;
        public String appointmentLookTime;
        public int browseCount;
        public String facebook;
        public int collectCount;
        public int houseUnitNo;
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

        /**
         * Leaves all ints at 0 and all references null.
         */
        public MainHouseBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each line writes one field in declaration order, and the Parcel constructor reads
            // the same sequence. A new field therefore needs a write and a read at the same
            // position in both lists. Strings may be null, but ints cannot carry null.
            dest.writeInt(this.applyType);
            dest.writeString(this.masterDevelpoerName);
            dest.writeInt(this.houseStatus);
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
            dest.writeInt(this.minHouseRent);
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
            // BigDecimal goes through Java serialization, which keeps its exact digits and scale
            // (1500.50 stays at scale 2). It costs more bytes than the primitive writes around it.
            dest.writeSerializable(this.houseRent);
            dest.writeString(this.appointmentLookTime);
            dest.writeInt(this.browseCount);
            dest.writeString(this.facebook);
            dest.writeInt(this.collectCount);
            dest.writeInt(this.houseUnitNo);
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
            // Last field written, so anything appended after it must also be read after
            // formatPrice.
            dest.writeString(this.formatPrice);
        }

        protected MainHouseBean(Parcel in) {
            // Reads must stay in lockstep with writeToParcel; one missing or extra read shifts
            // every later field onto the wrong bytes.
            this.applyType = in.readInt();
            this.masterDevelpoerName = in.readString();
            this.houseStatus = in.readInt();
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
            this.minHouseRent = in.readInt();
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
            // readSerializable returns whatever object was serialized, and the cast accepts null
            // or the BigDecimal written above. The writer must therefore keep this value a
            // BigDecimal.
            this.houseRent = (BigDecimal) in.readSerializable();
            this.appointmentLookTime = in.readString();
            this.browseCount = in.readInt();
            this.facebook = in.readString();
            this.collectCount = in.readInt();
            this.houseUnitNo = in.readInt();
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
            this.formatPrice = in.readString();
        }

        /**
         * readParcelable in MsgListEntity reaches this CREATOR after resolving the stored class
         * name, so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<MainHouseBean> CREATOR = new Parcelable.Creator<MainHouseBean>() {
            @Override
            public MainHouseBean createFromParcel(Parcel source) {
                return new MainHouseBean(source);
            }

            @Override
            public MainHouseBean[] newArray(int size) {
                return new MainHouseBean[size];
            }
        };
    }
}
