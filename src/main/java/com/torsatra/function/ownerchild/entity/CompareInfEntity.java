package com.torsatra.function.ownerchild.entity;

/**
 * 对比信息 实体类
 */
public class CompareInfEntity {


    /** address */
    public String address;
    /** advanceReservationDay */
    public int advanceReservationDay;
    /** appointmentLookTime */
    public String appointmentLookTime;
    /** applyType: 申请类型：1-instant renting，2-preferential price, 3-long renting */
    public int applyType;
    /** applyId */
    public int applyId;
    /** applicantType: 申请人类型 */
    public int applicantType;
    /** bathroomNum */
    public int bathroomNum;
    /** bedroomNum */
    public int bedroomNum;
    /** beReportedCount */
    public int beReportedCount;
    /** beginRentDate 最早可入住日期 */
    public String beginRentDate;
    /** browseCount */
    public int browseCount;
    /** city */
    public String city;
    /** collectCount */
    public int collectCount;
    /** community */
    public String community;
    /** contacts */
    public String contacts;
    /** createBy */
    public int createBy;
    /** createTime */
    public String createTime;
    /** email */
    public String email;
    /** facebook */
    public String facebook;
    /** 含金额的房租价格 */
    public String formatPrice;
    /** haveKey = 0 为没有 */
    public int haveKey = 0;
    /** houseAcreage : 住房面积 */
    public String houseAcreage;
    /** houseCode */
    public String houseCode;
    /** houseConfigDictcode */
    public String houseConfigDictcode;
    /** houseDecorationDictcode */
    public String houseDecorationDictcode;
    /** houseFloor */
    public String houseFloor;
    /** houseHoldImg */
    public String houseHoldImg;
    /** houseMainImg */
    public String houseMainImg;
    /** houseName */
    public String houseName;
    /** houseRent */
    public double houseRent;
    /** houseSelfContainedDictcode */
    public String houseSelfContainedDictcode;
    /** houseStatus */
    public int houseStatus;
    /** houseUnitNo */
    public String houseUnitNo;
    /** housingStatus */
    public String housingStatus;
    /** housingTypeDictcode */
    public String housingTypeDictcode;
    /** id */
    public int id;
    /** instagram */
    public String instagram;
    /** isAutoAnswer: 是否关闭自动回复：1否 2是 */
    public int isAutoAnswer;
    /** isCheck */
    public int isCheck = 0;
    /** isCustomerServiceRelation */
    public int isCustomerServiceRelation;
    /** isDel */
    public int isDel;
    /** isHouseLoan */
    public int isHouseLoan ;
    /** isLock */
    public int isLock;
    /** isPromissoryBuild */
    public int isPromissoryBuild;
    /** isTemporary */
    public int isTemporary;
    /** languageVersion */
    public int languageVersion;
    /** latitude */
    public String latitude;
    /** leaseType */
    public int leaseType;
    /** longitude */
    public String longitude;
    /** lookHouseCount */
    public int lookHouseCount;
    /** memberId */
    public int memberId;
    /** minHouseRent */
    public int minHouseRent;
    /** negotiatedCount */
    public int negotiatedCount;
    /** negotiatedSuccessCount */
    public int negotiatedSuccessCount;
    /** parkingSpace */
    public int parkingSpace;
    /** payNode */
    public int payNode;
    /** phoneNumber */
    public String phoneNumber;
    /** property 出租状态：1-在租，2-待租，3-退租，4-待出租，5-下线，6-待发布 */
    public String property;
    /** rentCustomerName */
    public String rentCustomerName;
    /** rentCustomerPhone */
    public String rentCustomerPhone;
    /** roomName */
    public String roomName;
    /** shareCount */
    public int shareCount;
    /** subCommunity */
    public String subCommunity;
    /** twitter */
    public String twitter;
    /** updateBy */
    public int updateBy;
    /** updateTime */
    public String updateTime;
    /** versionNo */
    public int versionNo;
    /** villageName */
    public String villageName;
}
