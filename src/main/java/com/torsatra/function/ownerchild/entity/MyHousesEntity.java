/*
 * Holds one of the member's own house listings as plain public fields, with houseRent kept as a
 * string and a preformatted formatPrice beside it. Status values such as houseStatus, isCheck and
 * isLock are int codes. isFavorite starts at 0 unless set. getFormatHouseAcreage is the only
 * behavior, a display helper over houseAcreage.
 */
package com.torsatra.function.ownerchild.entity;

import com.torsatra.until.FormatUtils;

public class MyHousesEntity {


    /**
     * address
     */
    public String address;
    /**
     * bathroomNum
     */
    public int bathroomNum;
    /**
     * bedroomNum
     */
    public int bedroomNum;
    /**
     * city
     */
    public String city;
    /**
     * community
     */
    public String community;
    /**
     * formatPrice
     */
    public String formatPrice;
    /**
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * houseMainImg
     */
    public String houseMainImg;
    /**
     * houseName
     */
    public String houseName;
    /**
     * houseRent
     */
    public String houseRent;
    /**
     * houseStatus
     */
    public int houseStatus;
    /**
     * housingTypeDictcode
     */
    public String housingTypeDictcode;
    /**
     * id
     */
    public int id;
    /**
     * isCheck
     */
    public int isCheck;
    /**
     * isLock
     */
    public int isLock;
    /**
     * latitude
     */
    public String latitude;
    /**
     * leaseType
     */
    public int leaseType;
    /**
     * longitude
     */
    public String longitude;
    /**
     * memberId
     */
    public int memberId;
    /**
     * property
     */
    public String property;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * villageName
     */
    public String villageName;
    /**
     * 是否收藏
     * 默认为 0
     */
    public int isFavorite = 0;

    /**
     * Hands the raw houseAcreage string to FormatUtils.fmtMicrometer and returns what it returns,
     * leaving the field itself unchanged.
     */
    public String getFormatHouseAcreage() {
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }


}
