/*
 * Holds one listing-and-report record (house details, landlord and customer contacts, counters and
 * review flags) and lets it move between Android components as a Parcelable. writeToParcel writes
 * the fields into a Parcel in a fixed order that is not the declaration order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences are one contract: adding, removing or reordering a field in one method without the
 * same change in the other shifts every later value onto the wrong field.
 */
package com.torsatra.function.ownerchild.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TodaySeeEntity implements Parcelable {

    public int applyType;//报备类型 1代表绿色（查看联系方式报备）2红色（撞单报备）3黄色（上门报备）
    public String houseHoldImg;//房源头像
    public int id;
    public String houseName;
    public String houseMainImg;
    public String address;
    public String community;
    public String city;
    public String property;
    public String houseAcreage;
    /**
     * Rent is kept as text while minHouseRent below is an int, so comparing the two needs a parse
     * first.
     */
    public String houseRent;
    public String villageName;//小区编号
    public String subCommunity;//小区名称
    public int leaseType;//1整租 2合租
    public int houseStatus;//发布状态：1保存客源，2保存房源，3一键发布，4已下架，5代租客  7-不做委托 8-无人接单 9-报名选房
    public int isAutoAnswer;//是否提供委托期内自动回复服务：1是，0否
    public String instagram;
    public String rentCustomerPhone;//客源手机
    public int applyId;//报备主键ID
    public int shareCount;
    public String housingTypeDictcode;//梯户比编号
    public String twitter;
    public int negotiatedCount;//谈判数
    public int versionNo;
    public int memberId;
    /**
     * Longitude and latitude are strings, so callers must parse them before any numeric use, and
     * they may be null if never set.
     */
    public String longitude;
    public String advertUrl;
    public int languageVersion;//语言版本（1：CN；2：ID；3：EN）
    public String beginRentDate;//开始租赁日期
    public int lookHouseCount;
    public int beReportedCount;
    public String roomName;//户型
    public int parkingSpace;//停车位
    public String houseConfigDictcode;//室内配置编号
    public String buildingName;//房源登记人名称
    public String phoneNumber;//房东手机加密
    public int isPromissoryBuild;//是否期房
    public String houseCode;
    public String rentCustomerName;//撞单报备显示客源姓名
    public String housingStatus;//房源状态
    public int bathroomNum;//卫生间数
    public int payNode;//付款节点
    public int negotiatedSuccessCount;//谈判数
    public String latitude;//纬度
    public String houseDecorationDictcode;//装修编号
    public int minHouseRent;//上次成交租金
    public int advanceReservationDay;//提前预约时间
    public int isTemporary;//是否状态暂存
    public int isLock;//是否上锁
    public int applicantType;
    public int updateBy;
    public int bedroomNum;//房间数
    public String email;
    public String appointmentLookTime;//看房预约时间yyyy-MM-dd hh:mm:ss
    public int browseCount;//浏览数
    public String facebook;
    public int collectCount;//收藏数
    public int houseUnitNo;
    public String updateTime;
    public int haveKey;//是否有钥匙：1是，0否
    public int houseFloor;//房源楼层
    public int isCheck;//是否审核通过：1通过，0不通过 2-待审核 3-审核中 4-审核失败
    public int createBy;
    public String createTime;//日期转换
    public int isCustomerServiceRelation;//1关联1押姓名
    public int isDel;//是否删除:0否,1:删除
    public String contacts;//家庭成员
    /**
     * May be null: writeStringList records a null list and createStringArrayList restores it as
     * null, so check before iterating.
     */
    public List<String> houseSubImg;
    public int isHouseLoan;//是否房贷

    public TodaySeeEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Ints go through writeInt and strings through writeString,
     * which carries null strings through intact.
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
        dest.writeString(this.houseName);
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
        dest.writeString(this.housingStatus);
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
        dest.writeString(this.houseRent);
        dest.writeString(this.appointmentLookTime);
        dest.writeInt(this.browseCount);
        dest.writeString(this.facebook);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.houseUnitNo);
        dest.writeString(this.updateTime);
        dest.writeInt(this.haveKey);
        // isHouseLoan is declared last but written here, between haveKey and houseFloor, and the
        // constructor reads it at the same point.
        dest.writeInt(this.isHouseLoan);
        dest.writeInt(this.houseFloor);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.createBy);
        dest.writeString(this.createTime);
        dest.writeInt(this.isCustomerServiceRelation);
        dest.writeInt(this.isDel);
        dest.writeString(this.contacts);
        // The list is written last, so any new field added after it must also be read after
        // createStringArrayList.
        dest.writeStringList(this.houseSubImg);
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading values one for one in the
     * same order, so the nth read fills the field written nth. A parcel written before a field
     * change misaligns every value after the first difference.
     */
    protected TodaySeeEntity(Parcel in) {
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
        this.houseName = in.readString();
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
        this.housingStatus = in.readString();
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
        this.houseRent = in.readString();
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
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.houseSubImg = in.createStringArrayList();
    }

    /**
     * Parcelable requires this public static field named CREATOR; Android uses it to rebuild
     * single instances through the protected constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<TodaySeeEntity> CREATOR = new Parcelable.Creator<TodaySeeEntity>() {
        @Override
        public TodaySeeEntity createFromParcel(Parcel source) {
            return new TodaySeeEntity(source);
        }

        @Override
        public TodaySeeEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the unparceling code then
            // fills.
            return new TodaySeeEntity[size];
        }
    };
}
