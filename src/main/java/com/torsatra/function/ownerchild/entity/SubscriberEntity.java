/*
 * Holds one property subscription's search criteria, its identity record and a list of matching
 * houses, and passes them between Android components as a Parcel. The outer class and its two
 * nested classes each write their fields in a fixed sequence in writeToParcel. Each reads them
 * back in that same sequence in its Parcel constructor, which is reached through its static
 * CREATOR. The outer class hands the nested IdInfoBean and the HouseDataBean list to their own
 * writers and creators. A Parcel carries no field names, so adding, removing or reordering a field
 * needs the identical change in both the writer and the reader.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsatra.function.advancedfilter.RadioButtonEntity;
import com.torsatra.until.FormatUtils;

import java.util.List;

/**
 * 房产订阅entity
 */
public class SubscriberEntity implements Parcelable {
    /**
     * The eight min/max bounds start at -1 rather than Java's default 0. The Parcel constructor
     * overwrites them with whatever was written, so -1 remains only in instances built by the
     * no-argument constructor where the field was never assigned.
     */
    public int minBathroom = -1;
    public int minHouseArea = -1;
    public int maxBathroom = -1;
    public int minBedroom = -1;
    public int maxBedroom = -1;
    public int maxHouseArea = -1;
    public int minPrice = -1;
    public int maxPrice = -1;

    public String city;
    public String latitude;
    public String houseDecorationDictcode;
    public int isElevator;
    public int leaseType;
    public String property;
    public String houseOrientationDictcode;
    /**
     * Both lists hold RadioButtonEntity items and are parcelled through that class's CREATOR. A
     * null list is written as a -1 length and read back as null, not as an empty list.
     */
    public List<RadioButtonEntity> houseTypeDictcodeList;
    public List<RadioButtonEntity> payNodeList;
    public String payNode;
    public String address;
    public String houseAreaDictcode;
    public int houseType;
    public String houseFloorDictcode;
    public String community;
    public String subCommunity;
    public String houseLabelDictcode;
    public IdInfoBean idInfo;
    public List<HouseDataBean> houseData;
    public String housingTypeDictcode;
    public String housingTypeDisplayValue;
    public String keyWord;
    public String longitude;
    public String bedrooms;
    public String bathrooms;
    public String parkingSpace;
    public float searchDistance;
    public String buildingName;

    /**
     * Leaves every field at its declared initial value: the bounds are -1, the other numbers 0,
     * and the strings, lists and idInfo null.
     */
    public SubscriberEntity() {
    }

    /**
     * Builds a debug string by concatenation. Null strings and lists print as null, and the nested
     * beans print through their own toString.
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
                ", houseTypeDictcodeList=" + houseTypeDictcodeList +
                ", payNode='" + payNode + '\'' +
                ", payNodeList=" + payNodeList +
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
     * Android looks up this static field by name when unparcelling. createFromParcel hands the
     * whole Parcel to the protected constructor, which must consume exactly what writeToParcel
     * produced.
     */
    public static final Creator<SubscriberEntity> CREATOR = new Creator<SubscriberEntity>() {
        @Override
        public SubscriberEntity createFromParcel(Parcel in) {
            return new SubscriberEntity(in);
        }

        @Override
        public SubscriberEntity[] newArray(int size) {
            return new SubscriberEntity[size];
        }
    };

    /**
     * Reads fields in precisely the order writeToParcel wrote them. Each read advances the
     * Parcel's position, so one read out of step shifts every later field onto the wrong bytes
     * instead of failing where the change was made.
     */
    protected SubscriberEntity(Parcel in) {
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
        // The typed-list readers rebuild each element through RadioButtonEntity.CREATOR, so that
        // class's own parcel layout must also stay matched to its writer.
        houseTypeDictcodeList = in.createTypedArrayList(RadioButtonEntity.CREATOR);
        payNode = in.readString();
        payNodeList = in.createTypedArrayList(RadioButtonEntity.CREATOR);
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
        // The class loader lets readParcelable resolve the class name stored by writeParcelable to
        // IdInfoBean and its CREATOR. A null idInfo comes back as null.
        idInfo = in.readParcelable(IdInfoBean.class.getClassLoader());
        maxPrice = in.readInt();
        houseData = in.createTypedArrayList(HouseDataBean.CREATOR);
        housingTypeDictcode = in.readString();
        housingTypeDisplayValue = in.readString();
        keyWord = in.readString();
        // These last six values follow keyWord in both methods. They must stay at the end, in this
        // same order, for the two layouts to remain aligned.
        this.bedrooms = in.readString();
        this.bathrooms = in.readString();
        this.parkingSpace = in.readString();
        this.searchDistance = in.readFloat();
        buildingName = in.readString();
    }

    /**
     * Zero declares that no file descriptors are carried in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including the nested bean and both kinds of list, in the sequence the
     * Parcel constructor reads them. flags is passed on only to the nested idInfo write.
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
        dest.writeTypedList(houseTypeDictcodeList);
        dest.writeString(payNode);
        dest.writeTypedList(payNodeList);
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
        // writeParcelable prefixes the class name of idInfo so the reader can locate its creator.
        // When idInfo is null, only a null marker is written.
        dest.writeParcelable(idInfo, flags);
        dest.writeInt(maxPrice);
        dest.writeTypedList(houseData);
        dest.writeString(housingTypeDictcode);
        dest.writeString(housingTypeDisplayValue);
        dest.writeString(keyWord);
        dest.writeString(this.bedrooms);
        dest.writeString(this.bathrooms);
        dest.writeString(this.parkingSpace);
        dest.writeFloat(this.searchDistance);
        dest.writeString(buildingName);
    }

    /**
     * Identity and paging details attached to the subscription. id is a long written with
     * writeLong (eight bytes), so this layout cannot be read by the IdInfoBean in
     * SubscriberEntity2, whose id is an int.
     */
    public static class IdInfoBean implements Parcelable {

        public int pageIndex;
        public String createTime;
        public int pageSize;
        public long id;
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
         * Reads the five fields in the same order writeToParcel writes them: pageIndex,
         * createTime, pageSize, id, then memberId.
         */
        protected IdInfoBean(Parcel in) {
            pageIndex = in.readInt();
            createTime = in.readString();
            pageSize = in.readInt();
            id = in.readLong();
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
            dest.writeLong(id);
            dest.writeString(memberId);
        }
    }


    /**
     * One house in the subscription's result list. The outer class parcels a list of these with
     * writeTypedList and rebuilds it with this CREATOR.
     */
    public static class HouseDataBean implements Parcelable {

        public String address;
        public int houseRent;
        public String formatPrice;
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
        public String housingTypeDictcode;//	住宅类型
        public int bedroomNum;//	卧室数量
        public int bathroomNum;//	卫生间数量

        /**
         * Passes the raw houseAcreage string to FormatUtils and returns the result without storing
         * it, so each call formats whatever houseAcreage currently holds.
         */
        public String getFormatHouseAcreage() {
            return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
        }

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
         * The order mirrors writeToParcel below. housingTypeDictcode, bedroomNum and bathroomNum
         * follow memberId in both places and must stay last together.
         */
        protected HouseDataBean(Parcel in) {
            address = in.readString();
            houseRent = in.readInt();
            formatPrice = in.readString();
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
            this.housingTypeDictcode = in.readString();
            this.bedroomNum = in.readInt();
            this.bathroomNum = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nineteen values; housingTypeDictcode is the only string after memberId, followed
         * by the two room counts as ints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeInt(houseRent);
            dest.writeString(formatPrice);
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
            dest.writeString(this.housingTypeDictcode);
            dest.writeInt(this.bedroomNum);
            dest.writeInt(this.bathroomNum);
        }

        /**
         * Debug text only. formatPrice and houseAcreage are printed without surrounding quotes,
         * unlike the other string fields.
         */
        @Override
        public String toString() {
            return "HouseDataBean{" +
                    "address='" + address + '\'' +
                    ", houseRent=" + houseRent +
                    ", formatPrice=" + formatPrice +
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
