/*
 * Models the detail payload for one house: the house record, a recommendation block typed from
 * HomePageInfEntity, a list of sub-image strings, a list of guide articles and a set of question
 * blocks. HouseInfModel.getHouseInf receives this type as the dataSet of its response. Only the
 * nested HousesBean implements Parcelable, so the house record can be written into an Android
 * Parcel and rebuilt from it, while the outer object cannot be parcelled as it stands. The Parcel
 * write side and read side depend on walking the fields in one shared order.
 */
package com.torsatra.function.houseinf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsatra.function.home.model.HomePageInfEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * All members are public fields with no constructor logic. Each object field stays null until
 * something assigns it, so code reading houses or the lists should expect null.
 */
public class HouseDetailedInfEntity {

    /**
     * Prints all five members. ArticleDataBean and FQA do not override toString, so they appear as
     * class name and hash code, while houses uses the HousesBean override.
     */
    @Override
    public String toString() {
        return "HouseDetailedInfEntity{" +
                "houses=" + houses +
                ", recommendHouses=" + recommendHouses +
                ", houseSubImg=" + houseSubImg +
                ", articleData=" + articleData +
                ", faq=" + faq +
                '}';
    }

    /**
     * The only member that can be passed between Android components inside a Parcel; the enclosing
     * object and its other members are not Parcelable.
     */
    public HousesBean houses;

    /**
     * Typed from HomePageInfEntity, so its shape is shared with the home page data and is not
     * defined in this class.
     */
    public HomePageInfEntity.RecommendHousesBean recommendHouses;

    /**
     * Printed through List's own toString, e.g. two entries a and b show as [a, b].
     */
    public List<String> houseSubImg;

    public List<ArticleDataBean> articleData;

    /**
     * A single object, not a list; each of its four fields holds a separate question block.
     */
    public FQA faq;


    /**
     * 入市指南
     */
    public static class ArticleDataBean {
        /**
         * articleId and boothId are ints, so an unassigned id holds 0, which cannot be told apart
         * from a real 0.
         */
        public int articleId;
        public String articleName;
        public String articleDesc;
        public int boothId;
    }

    /**
     * Four fields of the same HomePageInfEntity type that differ only in name. The names keep
     * their underscores as they stand, and the class has no toString of its own.
     */
    public static class FQA {
        public HomePageInfEntity.HsAppIndexQuestion hs_app_index_buyer_rent_question_cn;  // 租房问题中文
        public HomePageInfEntity.HsAppIndexQuestion hs_app_index_buyer_buy_question_cn;   // 买房问题中文
        public HomePageInfEntity.HsAppIndexQuestion hs_app_index_buyer_buy_question_en;
        public HomePageInfEntity.HsAppIndexQuestion hs_app_index_buyer_rent_question_en;


    }


    /**
     * 房源信息
     */
    public static class HousesBean implements Parcelable {

        /**
         * Lists the fields in the same order in which they are declared and parcelled. String
         * fields are wrapped in single quotes while int fields and houseRent are printed bare, so
         * an unset string shows as 'null'.
         */
        @Override
        public String toString() {
            return "HousesBean{" +
                    "id=" + id +
                    ", languageVersion=" + languageVersion +
                    ", applyId=" + applyId +
                    ", applicantType=" + applicantType +
                    ", memberId=" + memberId +
                    ", houseName='" + houseName + '\'' +
                    ", houseCode='" + houseCode + '\'' +
                    ", leaseType=" + leaseType +
                    ", applyType=" + applyType +
                    ", houseHoldImg='" + houseHoldImg + '\'' +
                    ", housingTypeDictcode='" + housingTypeDictcode + '\'' +
                    ", city='" + city + '\'' +
                    ", community='" + community + '\'' +
                    ", subCommunity='" + subCommunity + '\'' +
                    ", property='" + property + '\'' +
                    ", address='" + address + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", villageName='" + villageName + '\'' +
                    ", buildingName='" + buildingName + '\'' +
                    ", houseUnitNo=" + houseUnitNo +
                    ", houseFloor='" + houseFloor + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", houseAcreage='" + houseAcreage + '\'' +
                    ", parkingSpace=" + parkingSpace +
                    ", bathroomNum=" + bathroomNum +
                    ", reraPermitNo='" + reraPermitNo + '\'' +
                    ", bedroomNum=" + bedroomNum +
                    ", houseDecorationDictcode='" + houseDecorationDictcode + '\'' +
                    ", houseConfigDictcode='" + houseConfigDictcode + '\'' +
                    ", housingStatus='" + housingStatus + '\'' +
                    ", payNode=" + payNode +
                    ", isPromissoryBuild=" + isPromissoryBuild +
                    ", beginRentDate='" + beginRentDate + '\'' +
                    ", isHouseLoan=" + isHouseLoan +
                    ", houseRent=" + houseRent +
                    ", formatPrice='" + formatPrice + '\'' +
                    ", minHouseRent=" + minHouseRent +
                    ", contacts='" + contacts + '\'' +
                    ", email='" + email + '\'' +
                    ", facebook='" + facebook + '\'' +
                    ", twitter='" + twitter + '\'' +
                    ", instagram='" + instagram + '\'' +
                    ", rentCustomerName='" + rentCustomerName + '\'' +
                    ", rentCustomerPhone='" + rentCustomerPhone + '\'' +
                    ", haveKey=" + haveKey +
                    ", appointmentLookTime='" + appointmentLookTime + '\'' +
                    ", isCustomerServiceRelation=" + isCustomerServiceRelation +
                    ", advanceReservationDay=" + advanceReservationDay +
                    ", expectBargainHouseDate='" + expectBargainHouseDate + '\'' +
                    ", isTemporary=" + isTemporary +
                    ", isCheck=" + isCheck +
                    ", isLock=" + isLock +
                    ", isDel=" + isDel +
                    ", isAutoAnswer=" + isAutoAnswer +
                    ", houseStatus=" + houseStatus +
                    ", houseMainImg='" + houseMainImg + '\'' +
                    ", houseSituation='" + houseSituation + '\'' +
                    ", browseCount=" + browseCount +
                    ", collectCount=" + collectCount +
                    ", shareCount=" + shareCount +
                    ", lookHouseCount=" + lookHouseCount +
                    ", negotiatedCount=" + negotiatedCount +
                    ", negotiatedSuccessCount=" + negotiatedSuccessCount +
                    ", beReportedCount=" + beReportedCount +
                    ", isOwner='" + isOwner + '\'' +
                    ", remark='" + remark + '\'' +
                    ", createBy=" + createBy +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy=" + updateBy +
                    ", updateTime='" + updateTime + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", bid='" + bid + '\'' +
                    ", versionNo=" + versionNo +
                    ", standby1='" + standby1 + '\'' +
                    ", standby2='" + standby2 + '\'' +
                    ", standby3='" + standby3 + '\'' +
                    ", standby4='" + standby4 + '\'' +
                    ", standby5='" + standby5 + '\'' +
                    ", advertUrl='" + advertUrl + '\'' +
                    ", advertTime='" + advertTime + '\'' +
                    ", isFavorite='" + isFavorite + '\'' +
                    ", houseSelfContainedDictcode='" + houseSelfContainedDictcode + '\'' +
                    '}';
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor, which is the only
         * case the Parcelable contents flag describes.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 84 fields one after another with no tags or lengths, so the Parcel
         * constructor must read them back in exactly this order and with matching types. For
         * example, inserting an extra writeString after id would make the next readInt pick up the
         * start of that string instead of languageVersion, and every later field would shift. The
         * flags argument is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.languageVersion);
            dest.writeInt(this.applyId);
            dest.writeInt(this.applicantType);
            dest.writeInt(this.memberId);
            // Parcel.writeString accepts null and readString gives it back as null, so unset
            // string fields survive the round trip unchanged.
            dest.writeString(this.houseName);
            dest.writeString(this.houseCode);
            dest.writeInt(this.leaseType);
            dest.writeInt(this.applyType);
            dest.writeString(this.houseHoldImg);
            dest.writeString(this.housingTypeDictcode);
            dest.writeString(this.city);
            dest.writeString(this.community);
            dest.writeString(this.subCommunity);
            dest.writeString(this.property);
            dest.writeString(this.address);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.phoneNumber);
            dest.writeString(this.villageName);
            dest.writeString(this.buildingName);
            dest.writeInt(this.houseUnitNo);
            dest.writeString(this.houseFloor);
            dest.writeString(this.roomName);
            dest.writeString(this.houseAcreage);
            dest.writeInt(this.parkingSpace);
            dest.writeInt(this.bathroomNum);
            dest.writeString(this.reraPermitNo);
            dest.writeInt(this.bedroomNum);
            dest.writeString(this.houseDecorationDictcode);
            dest.writeString(this.houseConfigDictcode);
            dest.writeString(this.housingStatus);
            // payNode is an int here, while AutoAnswerListBean keeps a field of the same name as a
            // String. Moving a value between the two needs a conversion.
            dest.writeInt(this.payNode);
            dest.writeInt(this.isPromissoryBuild);
            dest.writeString(this.beginRentDate);
            dest.writeInt(this.isHouseLoan);
            // houseRent is the only field written with writeSerializable, because Parcel has no
            // dedicated BigDecimal method. Java serialization keeps both the unscaled value and
            // the scale, so 1500.50 still has its two decimal places when it is read back.
            dest.writeSerializable(this.houseRent);
            dest.writeString(this.formatPrice);
            dest.writeInt(this.minHouseRent);
            dest.writeString(this.contacts);
            dest.writeString(this.email);
            dest.writeString(this.facebook);
            dest.writeString(this.twitter);
            dest.writeString(this.instagram);
            dest.writeString(this.rentCustomerName);
            dest.writeString(this.rentCustomerPhone);
            dest.writeInt(this.haveKey);
            dest.writeString(this.appointmentLookTime);
            dest.writeInt(this.isCustomerServiceRelation);
            dest.writeInt(this.advanceReservationDay);
            dest.writeString(this.expectBargainHouseDate);
            dest.writeInt(this.isTemporary);
            dest.writeInt(this.isCheck);
            dest.writeInt(this.isLock);
            dest.writeInt(this.isDel);
            dest.writeInt(this.isAutoAnswer);
            dest.writeInt(this.houseStatus);
            dest.writeString(this.houseMainImg);
            dest.writeString(this.houseSituation);
            dest.writeInt(this.browseCount);
            dest.writeInt(this.collectCount);
            dest.writeInt(this.shareCount);
            dest.writeInt(this.lookHouseCount);
            dest.writeInt(this.negotiatedCount);
            dest.writeInt(this.negotiatedSuccessCount);
            dest.writeInt(this.beReportedCount);
            dest.writeString(this.isOwner);
            dest.writeString(this.remark);
            dest.writeInt(this.createBy);
            dest.writeString(this.createTime);
            dest.writeInt(this.updateBy);
            dest.writeString(this.updateTime);
            dest.writeString(this.expireTime);
            dest.writeString(this.bid);
            dest.writeInt(this.versionNo);
            dest.writeString(this.standby1);
            dest.writeString(this.standby2);
            dest.writeString(this.standby3);
            dest.writeString(this.standby4);
            dest.writeString(this.standby5);
            dest.writeString(this.advertUrl);
            dest.writeString(this.advertTime);
            // isFavorite is a String here, whereas FavoriteRsp carries a field of the same name as
            // an int.
            dest.writeString(this.isFavorite);
            // Last value written. Anything appended to the Parcel after this method returns
            // follows directly, which is why the read side must consume exactly the same 84
            // values.
            dest.writeString(this.houseSelfContainedDictcode);
        }

        /**
         * Needed alongside the Parcel constructor, because declaring that constructor removes
         * Java's implicit no-argument one. It leaves every int at 0 and every object field at
         * null.
         */
        public HousesBean() {
        }

        /**
         * Mirrors writeToParcel field for field, reading from the Parcel's current position. It is
         * protected and is reached through CREATOR when Android rebuilds the object.
         */
        protected HousesBean(Parcel in) {
            this.id = in.readInt();
            this.languageVersion = in.readInt();
            this.applyId = in.readInt();
            this.applicantType = in.readInt();
            this.memberId = in.readInt();
            this.houseName = in.readString();
            this.houseCode = in.readString();
            this.leaseType = in.readInt();
            this.applyType = in.readInt();
            this.houseHoldImg = in.readString();
            this.housingTypeDictcode = in.readString();
            this.city = in.readString();
            this.community = in.readString();
            this.subCommunity = in.readString();
            this.property = in.readString();
            this.address = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.phoneNumber = in.readString();
            this.villageName = in.readString();
            this.buildingName = in.readString();
            this.houseUnitNo = in.readInt();
            this.houseFloor = in.readString();
            this.roomName = in.readString();
            this.houseAcreage = in.readString();
            this.parkingSpace = in.readInt();
            this.bathroomNum = in.readInt();
            this.reraPermitNo = in.readString();
            this.bedroomNum = in.readInt();
            this.houseDecorationDictcode = in.readString();
            this.houseConfigDictcode = in.readString();
            this.housingStatus = in.readString();
            this.payNode = in.readInt();
            this.isPromissoryBuild = in.readInt();
            this.beginRentDate = in.readString();
            this.isHouseLoan = in.readInt();
            // readSerializable returns a Serializable, so the cast restores the BigDecimal type.
            // Anything other than the BigDecimal written at this same position would throw
            // ClassCastException here.
            this.houseRent = (BigDecimal) in.readSerializable();
            this.formatPrice = in.readString();
            this.minHouseRent = in.readInt();
            this.contacts = in.readString();
            this.email = in.readString();
            this.facebook = in.readString();
            this.twitter = in.readString();
            this.instagram = in.readString();
            this.rentCustomerName = in.readString();
            this.rentCustomerPhone = in.readString();
            this.haveKey = in.readInt();
            this.appointmentLookTime = in.readString();
            this.isCustomerServiceRelation = in.readInt();
            this.advanceReservationDay = in.readInt();
            this.expectBargainHouseDate = in.readString();
            this.isTemporary = in.readInt();
            this.isCheck = in.readInt();
            this.isLock = in.readInt();
            this.isDel = in.readInt();
            this.isAutoAnswer = in.readInt();
            this.houseStatus = in.readInt();
            this.houseMainImg = in.readString();
            this.houseSituation = in.readString();
            this.browseCount = in.readInt();
            this.collectCount = in.readInt();
            this.shareCount = in.readInt();
            this.lookHouseCount = in.readInt();
            this.negotiatedCount = in.readInt();
            this.negotiatedSuccessCount = in.readInt();
            this.beReportedCount = in.readInt();
            this.isOwner = in.readString();
            this.remark = in.readString();
            this.createBy = in.readInt();
            this.createTime = in.readString();
            this.updateBy = in.readInt();
            this.updateTime = in.readString();
            this.expireTime = in.readString();
            this.bid = in.readString();
            this.versionNo = in.readInt();
            this.standby1 = in.readString();
            this.standby2 = in.readString();
            this.standby3 = in.readString();
            this.standby4 = in.readString();
            this.standby5 = in.readString();
            this.advertUrl = in.readString();
            this.advertTime = in.readString();
            this.isFavorite = in.readString();
            // The last read. It leaves the Parcel positioned just past this object, so whoever
            // reads next starts at the following value.
            this.houseSelfContainedDictcode = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR by reflection when it rebuilds a
         * HousesBean from a Parcel, so its name and modifiers must stay as they are.
         */
        public static final Creator<HousesBean> CREATOR = new Creator<HousesBean>() {
            @Override
            public HousesBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads all fields starting at the
                // Parcel's current position.
                return new HousesBean(source);
            }

            @Override
            public HousesBean[] newArray(int size) {
                // Returns an array of nulls of the requested size; the elements are filled in when
                // a typed array is read from a Parcel.
                return new HousesBean[size];
            }
        };

        /**
         * As an int, an unset id holds 0 and is parcelled and printed as 0, indistinguishable from
         * a real 0.
         */
        public int id;

        /**
         * 语言版本
         */
        public int languageVersion;

        // 申请记录
        public int applyId;

        /**
         * An int with no range check in this class; whatever value is assigned is parcelled and
         * printed as is.
         */
        public int applicantType;

        //用户id   申请人 id
        public int memberId;

        /*房源标题*/
        public String houseName;

        /*房源编号*/
        public String houseCode;

        /*租赁类型：（1：合租；2：整租）*/
        public int leaseType;

        /*业务类型（0：空租；1：带租约）*/
        public int applyType;
        /**
         * A string with no declared format. It is parcelled and printed like the other strings, so
         * null stays null.
         */
        public String houseHoldImg;
        /*住房类型字典*/
        public String housingTypeDictcode;
        /*城市*/
        public String city;
        /*楼盘名称*/
        public String community;
        /*分区/子区域*/
        public String subCommunity;
        /*物业名称*/
        public String property;
        /*详细地址*/
        public String address;
        /*经度*/
        public String longitude;
        /*纬度*/
        public String latitude;
        /*联系电话*/
        public String phoneNumber;
        /*小区名称*/
        public String villageName;
        /*楼栋名称*/
        public String buildingName;
        /*房源单元号*/
        public int houseUnitNo;
        /*楼层名称*/
        public String houseFloor;
        /*房源户号*/
        public String roomName;
        /*房屋面积*/
        public String houseAcreage;
        /*停车位数量*/
        public int parkingSpace;
        /*浴室数量*/
        public int bathroomNum;
        /*房产证证号*/
        public String reraPermitNo;
        /*卧室数量*/
        public int bedroomNum;
        /*房源装修字典*/
        public String houseDecorationDictcode;
        /*房源配置字典*/
        public String houseConfigDictcode;
        /*房屋状况字典*/
        public String housingStatus;
        /*付款周期*/
        public int payNode;
        /*是否支持按揭建筑（0：否，1：是*）*/
        public int isPromissoryBuild;
        /*租金开始日期*/
        public String beginRentDate;
        /*是否可用房贷（0：否，1：是）*/
        public int isHouseLoan;
        /*房源租金，租金字典*/
        public BigDecimal houseRent;
        /*格式化后房源租赁价格*/
        public String formatPrice;
        /*最小租值*/
        public int minHouseRent;
        /*联系人*/
        public String contacts;
        /*邮箱（需要时）*/
        public String email;
        /*facebook*/
        public String facebook;
        /*twitter */
        public String twitter;
        /*instagram*/
        public String instagram;
        /*租客名字*/
        public String rentCustomerName;
        /*租客手机 */
        public String rentCustomerPhone;
        /*是否有钥匙（0：没有；1：有）*/
        public int haveKey;
        /*预约看房时间*/
        public String appointmentLookTime;
        /*是否联系过*/
        public int isCustomerServiceRelation;
        /*提前预约天数*/
        public int advanceReservationDay;
        /*预计议价时间*/
        public String expectBargainHouseDate;
        /*是否临时房源（0：否；1：是）*/
        public int isTemporary;
        /*是否已审核（0：否；1：是）*/
        public int isCheck;
        /*是否锁定（0：没有；1：有）*/
        public int isLock;
        /*是否有效的；（0：有效；1：作废）*/
        public int isDel;
        /*是否自动回复（0：关闭；1：开启）*/
        public int isAutoAnswer;
        /*房源状态（0：在线；1：离线）*/
        public int houseStatus;
        /*房屋照片*/
        public String houseMainImg;
        /*房屋描述*/
        public String houseSituation;
        /*被浏览次数*/
        public int browseCount;
        /*被收藏次数*/
        public int collectCount;
        /*分享次数*/
        public int shareCount;
        /*被预约看房次数*/
        public int lookHouseCount;
        /*被预约议价次数*/
        public int negotiatedCount;
        /*被预约议价成功次数*/
        public int negotiatedSuccessCount;
        /*被举报过次数*/
        public int beReportedCount;
        /*是否本人*/
        public String isOwner;
        /*备注*/
        public String remark;
        /*创建者*/
        public int createBy;
        /*创建时间*/
        public String createTime;
        /*修改者*/
        public int updateBy;
        /*修改时间*/
        public String updateTime;
        /*过期时间*/
        public String expireTime;
        /*锁定标识（添加入库时重复则为0）（0：否；1：是）*/
        public String bid;
        /*最新版本号*/
        public int versionNo;
        /*查看权限字段1*/
        public String standby1;
        /*查看权限字段2*/
        public String standby2;
        /*查看权限字段3*/
        public String standby3;
        /*查看权限字段4*/
        public String standby4;
        /*查看权限字段5*/
        public String standby5;
        /*广告策地址*/
        public String advertUrl;
        /*广告投放时间*/
        public String advertTime;
        //是否收藏 t 是
        public String isFavorite;
        // 房态
        public String houseSelfContainedDictcode;

    }


}
