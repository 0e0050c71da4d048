/*
 * Models one house listing or booking record for comparison views and makes it Parcelable. It
 * carries listing details, salesman contact, booking and signing status, images and UI flags.
 * writeToParcel and the protected Parcel constructor walk all fields in one fixed order, so every
 * addition must sit at the same position in both. Besides plain ints and strings it mixes several
 * Parcel encodings: houseRent as a Serializable BigDecimal, two string lists through the
 * string-list calls, viewNum as a tagged value, and isSelect and isOpenMore as single bytes.
 * getFormatHouseAcreage and toString are read-only helpers over the same fields.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsatra.until.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class HousingContrastEntity implements Parcelable {

    /**
     * address
     */
    public String address;
    /**
     * houseRent
     */
    public BigDecimal houseRent;
    /**
     * city
     */
    public String city;
    /**
     * latitude
     */
    public String latitude;
    /**
     * community
     */
    public String community;
    /**
     * villageName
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
     * leaseType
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
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * longitude
     */
    public String longitude;
    /**
     * memberId
     */
    public int memberId;

    /**
     * salesmanName
     */
    public String salesmanName;
    /**
     * salesmanMobile
     */
    public String salesmanMobile;
    /**
     * formatPrice
     */
    public String formatPrice;

    /**
     * applicationType 申请类型：1-instant renting，2-preferential price, 3-long renting
     */
    public int applicationType;
    /**
     * 房源id
     */
    public int houseId;


    /**
     * endApartmentTime
     */
    public String endApartmentTime;

    /**
     * houseStatus 1 在租  2待租  3退租，4待出租，5下线，6待发布
     */
    public String houseStatus;

    /**
     * description
     */
    public String description;

    /**
     * isLandlordConfirm 是否需要签字单 1为否，2 为是
     */
    public int isLandlordConfirm;

    /**
     * remark
     */
    public String remark;

    /**
     * updateBy
     */
    public String updateBy;

    /**
     * standby5
     */
    public String standby5;

    /**
     * isOwner
     */
    public String isOwner;
    /**
     * startApartmentTime
     */
    public String startApartmentTime;
    /**
     * standby2
     */
    public String standby2;

    /**
     * standby1
     */
    public String standby1;
    /**
     * standby4
     */
    public String standby4;
    /**
     * standby3
     */
    public String standby3;
    /**
     * salesmanId
     */
    public String salesmanId;
    /**
     * isCancel 1为否，2 为已取消
     */
    public int isCancel;

    /**
     * languageVersion
     */
    public int languageVersion;
    /**
     * houseType 0为预约，1为签约
     */
    public int houseType;

    /**
     * updateTime
     */
    public String updateTime;
    /**
     * isFinish 是否已完成
     */
    public int isFinish;

    /**
     * createBy
     */
    public String createBy;
    /**
     * createTime
     */
    public String createTime;
    /**
     * bid
     */
    public String bid;
    /**
     * isSelect 是否选中
     */
    public boolean isSelect;
    /**
     * haveKey = 0 为否，1 为是
     */
    public int haveKey;
    /**
     * appointmentLookTime
     */
    public String appointmentLookTime;
    /**
     * Expand or collapse state for the UI; it is parcelled too, so an item keeps its expanded
     * state when passed to another component.
     */
    public boolean isOpenMore = false;//是否展开

    /**
     * startApartmentTimeList
     */
    public List<String> startApartmentTimeList;
    /**
     * bedroomNum
     */
    public int bedroomNum;
    /**
     * bathroomNum
     */
    public int bathroomNum;

    /**
     * housingTypeDictcode
     */
    public String housingTypeDictcode;
    /**
     * isFavorite
     * 收藏  默认0
     */
    public int isFavorite = 0;

    /**
     * houseImageList
     */
    public List<String> houseImageList;
    /**
     * viewNum 观看的人数
     */
    public Integer viewNum;


    /**
     * viewing
     */
    public String viewing;

    /**
     * 优惠
     */
    public String preferential;


    /**
     * Leaves fields at Java defaults except the explicit isOpenMore false and isFavorite 0;
     * houseRent, both lists and viewNum start null.
     */
    public HousingContrastEntity() {
    }


    /**
     * Passes the raw houseAcreage string to FormatUtils.fmtMicrometer and returns its result
     * unchanged. The stored field is not modified, so callers use this for display and
     * houseAcreage for data.
     */
    public String getFormatHouseAcreage() {
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }

    /**
     * Builds a one-line debug string by concatenation; most string fields are wrapped in single
     * quotes, and a null field prints as the word null instead of throwing.
     */
    @Override
    public String toString() {
        return "HousingContrastEntity{" +
                "address='" + address + '\'' +
                ", houseRent=" + houseRent +
                ", city='" + city + '\'' +
                ", latitude='" + latitude + '\'' +
                ", community='" + community + '\'' +
                ", villageName='" + villageName + '\'' +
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
                ", salesmanName='" + salesmanName + '\'' +
                ", salesmanMobile='" + salesmanMobile + '\'' +
                ", formatPrice='" + formatPrice + '\'' +
                ", applicationType=" + applicationType +
                ", houseId=" + houseId +
                ", endApartmentTime='" + endApartmentTime + '\'' +
                ", houseStatus='" + houseStatus + '\'' +
                ", description='" + description + '\'' +
                ", isLandlordConfirm=" + isLandlordConfirm +
                ", remark='" + remark + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", standby5='" + standby5 + '\'' +
                ", isOwner='" + isOwner + '\'' +
                ", startApartmentTime='" + startApartmentTime + '\'' +
                ", standby2='" + standby2 + '\'' +
                ", standby1='" + standby1 + '\'' +
                ", standby4='" + standby4 + '\'' +
                ", standby3='" + standby3 + '\'' +
                ", salesmanId=" + salesmanId +
                ", isCancel=" + isCancel +
                ", languageVersion=" + languageVersion +
                ", houseType=" + houseType +
                ", updateTime='" + updateTime + '\'' +
                ", isFinish=" + isFinish +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", bid='" + bid + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order, so the constructor below can mirror this method
     * line by line; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        // BigDecimal has no dedicated Parcel call, so it goes through Java serialization; a null
        // houseRent is recorded as a null marker and comes back as null.
        dest.writeSerializable(this.houseRent);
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
        dest.writeString(this.salesmanName);
        dest.writeString(this.salesmanMobile);
        dest.writeString(this.formatPrice);
        dest.writeInt(this.applicationType);
        dest.writeInt(this.houseId);
        dest.writeString(this.endApartmentTime);
        dest.writeString(this.houseStatus);
        dest.writeString(this.description);
        dest.writeInt(this.isLandlordConfirm);
        dest.writeString(this.remark);
        dest.writeString(this.updateBy);
        dest.writeString(this.standby5);
        dest.writeString(this.isOwner);
        dest.writeString(this.startApartmentTime);
        dest.writeString(this.standby2);
        dest.writeString(this.standby1);
        dest.writeString(this.standby4);
        dest.writeString(this.standby3);
        dest.writeString(this.salesmanId);
        dest.writeInt(this.isCancel);
        dest.writeInt(this.languageVersion);
        dest.writeInt(this.houseType);
        dest.writeString(this.updateTime);
        dest.writeInt(this.isFinish);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeString(this.bid);
        // The boolean becomes one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(this.haveKey);
        dest.writeString(this.appointmentLookTime);
        // isOpenMore sits between appointmentLookTime and startApartmentTimeList; moving it in
        // only one of the two methods corrupts everything after it.
        dest.writeByte((byte) (isOpenMore ? 1 : 0));
        // A null list is written as a negative length and createStringArrayList returns null for
        // it, so null and empty lists stay distinct after the round trip.
        dest.writeStringList(this.startApartmentTimeList);
        dest.writeInt(this.bedroomNum);
        dest.writeInt(this.bathroomNum);
        dest.writeString(this.housingTypeDictcode);
        dest.writeInt(this.isFavorite);
        dest.writeStringList(this.houseImageList);
        // writeValue tags the value with its type first, which lets a null Integer survive the
        // round trip where writeInt would need a non-null value.
        dest.writeValue(this.viewNum);
        dest.writeString(this.viewing);
        dest.writeString(this.preferential);
    }

    /**
     * Reads back in exactly the writeToParcel sequence; a read skipped or reordered here shifts
     * every later field onto the wrong bytes.
     */
    protected HousingContrastEntity(Parcel in) {
        this.address = in.readString();
        // The cast relies on writeToParcel having stored a BigDecimal, or null, at this position.
        this.houseRent = (BigDecimal) in.readSerializable();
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
        this.salesmanName = in.readString();
        this.salesmanMobile = in.readString();
        this.formatPrice = in.readString();
        this.applicationType = in.readInt();
        this.houseId = in.readInt();
        this.endApartmentTime = in.readString();
        this.houseStatus = in.readString();
        this.description = in.readString();
        this.isLandlordConfirm = in.readInt();
        this.remark = in.readString();
        this.updateBy = in.readString();
        this.standby5 = in.readString();
        this.isOwner = in.readString();
        this.startApartmentTime = in.readString();
        this.standby2 = in.readString();
        this.standby1 = in.readString();
        this.standby4 = in.readString();
        this.standby3 = in.readString();
        this.salesmanId = in.readString();
        this.isCancel = in.readInt();
        this.languageVersion = in.readInt();
        this.houseType = in.readInt();
        this.updateTime = in.readString();
        this.isFinish = in.readInt();
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.bid = in.readString();
        this.isSelect = in.readByte() != 0;
        this.haveKey = in.readInt();
        this.appointmentLookTime = in.readString();
        this.isOpenMore = in.readByte() != 0;
        // Yields a new ArrayList, or null when the list was written as null.
        this.startApartmentTimeList = in.createStringArrayList();
        this.bedroomNum = in.readInt();
        this.bathroomNum = in.readInt();
        this.housingTypeDictcode = in.readString();
        this.isFavorite = in.readInt();
        this.houseImageList = in.createStringArrayList();
        // readValue reads the type tag written by writeValue and returns a boxed Integer, or null
        // if null was written.
        this.viewNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.viewing = in.readString();
        // preferential is the last value written, so nothing remains unread after it.
        this.preferential = in.readString();
    }

    /**
     * Static factory that the Parcel machinery locates by this name to rebuild instances and
     * arrays.
     */
    public static final Creator<HousingContrastEntity> CREATOR = new Creator<HousingContrastEntity>() {
        @Override
        public HousingContrastEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, the only path that reads a parcel into this
            // type.
            return new HousingContrastEntity(source);
        }

        @Override
        public HousingContrastEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new HousingContrastEntity[size];
        }
    };
}
