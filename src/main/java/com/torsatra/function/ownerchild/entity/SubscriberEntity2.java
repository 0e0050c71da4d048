/*
 * Carries a subscription's search criteria, its identity record and a list of matching houses as
 * public fields, and passes them between Android components as a Parcel. Each of the three classes
 * writes its fields in a fixed sequence in writeToParcel and reads them back in that sequence in
 * its Parcel constructor, reached through its static CREATOR. The outer class hands the nested
 * IdInfoBean and the HouseDataBean list to their own writers. Compared with SubscriberEntity, the
 * house type is a single string, every numeric bound starts at 0, and the nested beans carry fewer
 * or differently typed fields. As a result, neither class's creators can read the other's parcel
 * layout.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and unchecked, so any int is stored and parcelled as given, including a
 * negative bound or a minimum above its maximum.
 */
public class SubscriberEntity2 implements Parcelable {

    public String city;
    public String latitude;
    public String houseDecorationDictcode;
    public int isElevator;
    public int minBathroom;
    public int leaseType;
    public String property;
    public int minHouseArea;
    public String houseOrientationDictcode;
    public String longitude;
    public int maxBathroom;
    /**
     * A single dictionary-code string, where SubscriberEntity uses a list of RadioButtonEntity. It
     * is parcelled with writeString.
     */
    public String houseTypeDictcode;
    public String payNode;
    public String address;
    public String houseAreaDictcode;
    public int houseType;
    public String houseFloorDictcode;
    public int minBedroom;
    public String community;
    public String subCommunity;
    public int maxBedroom;
    public String houseLabelDictcode;
    public int maxHouseArea;
    /**
     * In the parcel order, minPrice and maxPrice are separated by idInfo. Moving either field in
     * one method but not the other breaks every later read.
     */
    public int minPrice;
    public IdInfoBean idInfo;
    public int maxPrice;
    public List<HouseDataBean> houseData;
    public String housingTypeDictcode;
    public String housingTypeDisplayValue;
    public String keyWord;


    /**
     * Labels its output SubscriberEntity, not SubscriberEntity2, so log lines from the two classes
     * begin identically.
     */
    @Override
    public String toString() {
        return "SubscriberEntity{" +
                "city='" + city + '\'' +
                ", latitude='" + latitude + '\'' +
                ", houseDecorationDictcode='" + houseDecorationDictcode + '\'' +
                ", isElevator=" + isElevator +
                ", minBathroom=" + minBathroom +
                ", leaseType=" + leaseType +
                ", property='" + property + '\'' +
                ", minHouseArea=" + minHouseArea +
                ", houseOrientationDictcode='" + houseOrientationDictcode + '\'' +
                ", longitude='" + longitude + '\'' +
                ", maxBathroom=" + maxBathroom +
                ", houseTypeDictcode='" + houseTypeDictcode + '\'' +
                ", payNode='" + payNode + '\'' +
                ", address='" + address + '\'' +
                ", houseAreaDictcode='" + houseAreaDictcode + '\'' +
                ", houseType=" + houseType +
                ", houseFloorDictcode='" + houseFloorDictcode + '\'' +
                ", minBedroom=" + minBedroom +
                ", community='" + community + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", maxBedroom=" + maxBedroom +
                ", houseLabelDictcode='" + houseLabelDictcode + '\'' +
                ", maxHouseArea=" + maxHouseArea +
                ", minPrice=" + minPrice +
                ", idInfo=" + idInfo +
                ", maxPrice=" + maxPrice +
                ", houseData=" + houseData +
                ", housingTypeDictcode='" + housingTypeDictcode + '\'' +
                ", housingTypeDisplayValue='" + housingTypeDisplayValue + '\'' +
                ", keyWord='" + keyWord + '\'' +
                '}';
    }

    /**
     * The static creator Android uses to rebuild single instances and arrays. createFromParcel
     * defers to the protected constructor.
     */
    public static final Creator<SubscriberEntity2> CREATOR = new Creator<SubscriberEntity2>() {
        @Override
        public SubscriberEntity2 createFromParcel(Parcel in) {
            return new SubscriberEntity2(in);
        }

        @Override
        public SubscriberEntity2[] newArray(int size) {
            return new SubscriberEntity2[size];
        }
    };

    /**
     * Leaves all numeric fields at 0 and all strings, the list and idInfo null.
     */
    public SubscriberEntity2() {
    }

    /**
     * Consumes the thirty values in exactly the order writeToParcel emits them. The parcel has no
     * field tags, so a mismatch silently assigns wrong values to later fields rather than
     * throwing.
     */
    protected SubscriberEntity2(Parcel in) {
        city = in.readString();
        latitude = in.readString();
        houseDecorationDictcode = in.readString();
        isElevator = in.readInt();
        minBathroom = in.readInt();
        leaseType = in.readInt();
        property = in.readString();
        minHouseArea = in.readInt();
        houseOrientationDictcode = in.readString();
        longitude = in.readString();
        maxBathroom = in.readInt();
        houseTypeDictcode = in.readString();
        payNode = in.readString();
        address = in.readString();
        houseAreaDictcode = in.readString();
        houseType = in.readInt();
        houseFloorDictcode = in.readString();
        minBedroom = in.readInt();
        community = in.readString();
        subCommunity = in.readString();
        maxBedroom = in.readInt();
        houseLabelDictcode = in.readString();
        maxHouseArea = in.readInt();
        minPrice = in.readInt();
        // The class loader lets readParcelable find this file's IdInfoBean creator from the class
        // name written by writeParcelable. A null idInfo is read back as null.
        idInfo = in.readParcelable(IdInfoBean.class.getClassLoader());
        maxPrice = in.readInt();
        // A null houseData written by writeTypedList comes back as null, while an empty list comes
        // back as an empty ArrayList.
        houseData = in.createTypedArrayList(HouseDataBean.CREATOR);
        housingTypeDictcode = in.readString();
        housingTypeDisplayValue = in.readString();
        keyWord = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor order field by field. flags is forwarded only to the nested idInfo
     * write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(latitude);
        dest.writeString(houseDecorationDictcode);
        dest.writeInt(isElevator);
        dest.writeInt(minBathroom);
        dest.writeInt(leaseType);
        dest.writeString(property);
        dest.writeInt(minHouseArea);
        dest.writeString(houseOrientationDictcode);
        dest.writeString(longitude);
        dest.writeInt(maxBathroom);
        dest.writeString(houseTypeDictcode);
        dest.writeString(payNode);
        dest.writeString(address);
        dest.writeString(houseAreaDictcode);
        dest.writeInt(houseType);
        dest.writeString(houseFloorDictcode);
        dest.writeInt(minBedroom);
        dest.writeString(community);
        dest.writeString(subCommunity);
        dest.writeInt(maxBedroom);
        dest.writeString(houseLabelDictcode);
        dest.writeInt(maxHouseArea);
        dest.writeInt(minPrice);
        dest.writeParcelable(idInfo, flags);
        dest.writeInt(maxPrice);
        dest.writeTypedList(houseData);
        dest.writeString(housingTypeDictcode);
        dest.writeString(housingTypeDisplayValue);
        dest.writeString(keyWord);
    }

    /**
     * Paging and identity details. id is an int written with writeInt (four bytes), whereas
     * SubscriberEntity's IdInfoBean writes a long, so parcels of the two nested classes are not
     * interchangeable.
     */
    public static class IdInfoBean implements Parcelable {

        public int pageIndex;
        public String createTime;
        public int pageSize;
        public int id;
        public String memberId;


        @Override
        public String toString() {
            return "IdInfoBean{" +
                    "pageIndex=" + pageIndex +
                    ", createTime='" + createTime + '\'' +
                    ", pageSize=" + pageSize +
                    ", id=" + id +
                    ", memberId='" + memberId + '\'' +
                    '}';
        }

        public static final Creator<IdInfoBean> CREATOR = new Creator<IdInfoBean>() {
            @Override
            public IdInfoBean createFromParcel(Parcel in) {
                return new IdInfoBean(in);
            }

            @Override
            public IdInfoBean[] newArray(int size) {
                return new IdInfoBean[size];
            }
        };

        /**
         * Reads pageIndex, createTime, pageSize, id and memberId in the order writeToParcel writes
         * them.
         */
        protected IdInfoBean(Parcel in) {
            pageIndex = in.readInt();
            createTime = in.readString();
            pageSize = in.readInt();
            id = in.readInt();
            memberId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pageIndex);
            dest.writeString(createTime);
            dest.writeInt(pageSize);
            dest.writeInt(id);
            dest.writeString(memberId);
        }
    }


    /**
     * A matched house. Compared with SubscriberEntity's HouseDataBean, it lacks formatPrice,
     * housingTypeDictcode, bedroomNum and bathroomNum, and it has no formatted-acreage getter.
     */
    public static class HouseDataBean implements Parcelable {

        public String address;
        public int houseRent;
        public String city;
        public String latitude;
        public String community;
        public String subCommunity;
        public String houseMainImg;
        public String houseName;
        public int isCheck;
        public int leaseType;
        public String property;
        public int id;
        public String houseAcreage;
        public String longitude;
        public int memberId;

        public static final Creator<HouseDataBean> CREATOR = new Creator<HouseDataBean>() {
            @Override
            public HouseDataBean createFromParcel(Parcel in) {
                return new HouseDataBean(in);
            }

            @Override
            public HouseDataBean[] newArray(int size) {
                return new HouseDataBean[size];
            }
        };

        /**
         * Fifteen reads in writeToParcel's order. houseRent, isCheck, leaseType, id and memberId
         * are ints; the other ten are strings.
         */
        protected HouseDataBean(Parcel in) {
            address = in.readString();
            houseRent = in.readInt();
            city = in.readString();
            latitude = in.readString();
            community = in.readString();
            subCommunity = in.readString();
            houseMainImg = in.readString();
            houseName = in.readString();
            isCheck = in.readInt();
            leaseType = in.readInt();
            property = in.readString();
            id = in.readInt();
            houseAcreage = in.readString();
            longitude = in.readString();
            memberId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same fifteen values in the same sequence the constructor above reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeInt(houseRent);
            dest.writeString(city);
            dest.writeString(latitude);
            dest.writeString(community);
            dest.writeString(subCommunity);
            dest.writeString(houseMainImg);
            dest.writeString(houseName);
            dest.writeInt(isCheck);
            dest.writeInt(leaseType);
            dest.writeString(property);
            dest.writeInt(id);
            dest.writeString(houseAcreage);
            dest.writeString(longitude);
            dest.writeInt(memberId);
        }

        /**
         * Debug string. houseAcreage is printed without quotes even though it is a String field.
         */
        @Override
        public String toString() {
            return "HouseDataBean{" +
                    "address='" + address + '\'' +
                    ", houseRent=" + houseRent +
                    ", city='" + city + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", community='" + community + '\'' +
                    ", subCommunity='" + subCommunity + '\'' +
                    ", houseMainImg='" + houseMainImg + '\'' +
                    ", houseName='" + houseName + '\'' +
                    ", isCheck=" + isCheck +
                    ", leaseType=" + leaseType +
                    ", property='" + property + '\'' +
                    ", id=" + id +
                    ", houseAcreage=" + houseAcreage +
                    ", longitude='" + longitude + '\'' +
                    ", memberId=" + memberId +
                    '}';
        }
    }
}
