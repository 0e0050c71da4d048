/*
 * Collects filter, sort and paging choices in one mutable object, with boxed Integers and Strings
 * left null until set. A few fields start with defaults: lease type 0, sort by updateTime
 * descending, city Dubai, and page 1 of size 10. entityClear puts every field back to those same
 * starting values, so a reset object matches a newly built one.
 */
package com.torsatra.function.tenant.model;

/**
 * 各种筛选条件
 */
public class SearchConditionEntity {

    /**
     * roomName
     */
    public String roomName;
    /**
     * Free-text and code lookups; like every reference field without an initializer, these start
     * null.
     */
    public String keywords;
    public String houseCode;
    /**
     * Starts at 0 rather than null, and entityClear restores 0, so it is never null after
     * construction or a reset.
     */
    public Integer leaseType = 0;
    public Integer minPrice;//价格低
    public Integer maxPrice;//价格高
    public Integer minArea;//面积
    public Integer maxArea;//面积
    public Integer minBedroom;//卧室
    public Integer maxBedroom;//卧室
    public Integer minBathroom;//卫生间
    public Integer maxBathroom;//卫生间
    /**
     * String forms of room counts, separate from the Integer min/max pairs above; nothing here
     * ties the two kinds together, so both can be set at once.
     */
    public String bathrooms;//卫浴室
    public String bedrooms;//卧室
    public String greaterThanBedroom;//大于等于卧室
    public String greaterThanBathrooms;//大于等于卫生间
    public String houseOrientationDictcode;//朝向
    public String houseDecorationDictcode;//装修
    /**
     * Dictionary-code filters, null until chosen.
     */
    public String houseLabelDictcode;
    public String houseFloorDictcode;
    public String houseConfigDictcode;
    public String housingTypeDictcode;
    public String payNode;
    /**
     * Default sort is updateTime in desc direction; entityClear restores exactly these two
     * literals, so changing the default means editing both places.
     */
    public String orderBy = "updateTime";
    public String orderDirection = "desc";
    /**
     * Default city is the literal Dubai, which entityClear also restores.
     */
    public String city = "Dubai";
    public String community;//地区
    public String subCommunity;//地区
    public String property;//楼盘
    public String address;//地址
    public String houseName;//楼房名称
    public String buildingName;//楼盘
    public String villageName;//区域
    public String longitude;
    public String latitude;
    /**
     * select_communitys and communitys are separate fields; entityClear nulls both.
     */
    public String select_communitys;
    /**
     * Paging starts at page 1 with 10 rows, and a reset returns to page 1, so the next search
     * after entityClear fetches the first page again.
     */
    public Integer pageIndex = 1;
    public Integer pageSize = 10;
    public String parkingSpace;
    public Integer haveKey;
    /**
     * Held as an Integer, while the V3 model call takes isToday as a String, so a caller must
     * convert it, e.g. 1 to "1".
     */
    public Integer isToday;
    public Integer isPromissoryBuild;
    public String communitys;
    public String housingTypeDictcodes;
    /**
     * Held as an Integer radius, while the V3 model call takes its distance as a String.
     */
    public Integer searchDistance;

    /**
     * Resets in place instead of creating a new object, so any holder of this reference sees the
     * reset. The assignments mirror the field initializers one for one; afterwards, for example,
     * pageIndex=1, pageSize=10, orderDirection=desc and minPrice=null.
     */
    public void entityClear() {
        this.roomName = null;
        this.keywords = null;
        this.houseCode = null;
        this.leaseType = 0;
        this.minPrice = null;
        this.maxPrice = null;
        this.minArea = null;
        this.maxArea = null;
        this.minBedroom = null;
        this.maxBedroom = null;
        this.minBathroom = null;
        this.maxBathroom = null;
        this.bathrooms = null;
        this.bedrooms = null;
        this.greaterThanBedroom = null;
        this.greaterThanBathrooms = null;
        this.houseOrientationDictcode = null;
        this.houseDecorationDictcode = null;
        this.houseLabelDictcode = null;
        this.houseFloorDictcode = null;
        this.houseConfigDictcode = null;
        this.housingTypeDictcode = null;
        this.payNode = null;
        this.orderBy = "updateTime";
        this.orderDirection = "desc";
        this.city = "Dubai";
        this.community = null;
        this.subCommunity = null;
        this.property = null;
        this.address = null;
        this.houseName = null;
        this.buildingName = null;
        this.villageName = null;
        this.longitude = null;
        this.latitude = null;
        this.select_communitys = null;
        this.pageIndex = 1;
        this.pageSize = 10;
        this.parkingSpace = null;
        this.haveKey = null;
        this.isToday = null;
        this.isPromissoryBuild = null;
        this.communitys = null;
        this.housingTypeDictcodes = null;
        this.searchDistance = null;
    }

    /**
     * Lists every field for logging, and unset boxed values print as null; a fresh object shows,
     * for example, leaseType=0, minPrice=null, city='Dubai'.
     */
    @Override
    public String toString() {
        return "SearchConditionEntity{" +
                "roomName='" + roomName + '\'' +
                ", keywords='" + keywords + '\'' +
                ", houseCode='" + houseCode + '\'' +
                ", leaseType=" + leaseType +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", minArea=" + minArea +
                ", maxArea=" + maxArea +
                ", minBedroom=" + minBedroom +
                ", maxBedroom=" + maxBedroom +
                ", minBathroom=" + minBathroom +
                ", maxBathroom=" + maxBathroom +
                ", bathrooms='" + bathrooms + '\'' +
                ", bedrooms='" + bedrooms + '\'' +
                ", greaterThanBedroom='" + greaterThanBedroom + '\'' +
                ", greaterThanBathrooms='" + greaterThanBathrooms + '\'' +
                ", houseOrientationDictcode='" + houseOrientationDictcode + '\'' +
                ", houseDecorationDictcode='" + houseDecorationDictcode + '\'' +
                ", houseLabelDictcode='" + houseLabelDictcode + '\'' +
                ", houseFloorDictcode='" + houseFloorDictcode + '\'' +
                ", houseConfigDictcode='" + houseConfigDictcode + '\'' +
                ", housingTypeDictcode='" + housingTypeDictcode + '\'' +
                ", payNode='" + payNode + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", orderDirection='" + orderDirection + '\'' +
                ", city='" + city + '\'' +
                ", community='" + community + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", property='" + property + '\'' +
                ", address='" + address + '\'' +
                ", houseName='" + houseName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", villageName='" + villageName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", select_communitys='" + select_communitys + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", parkingSpace='" + parkingSpace + '\'' +
                ", haveKey=" + haveKey +
                ", isToday=" + isToday +
                ", isPromissoryBuild=" + isPromissoryBuild +
                ", communitys='" + communitys + '\'' +
                ", housingTypeDictcodes='" + housingTypeDictcodes + '\'' +
                ", searchDistance=" + searchDistance +
                '}';
    }
}
