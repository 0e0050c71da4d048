/*
 * Holds one price-reminder listing: house details, the current houseRent as an int, the published
 * and difference prices as strings, an upFlag string, room counts and favorite state.
 * getFormatHouseAcreage formats the area for display, and toString builds a debug line.
 */
package com.torsatra.function.ownerchild.entity;

import com.torsatra.until.FormatUtils;

public class PriceRemindListEntity {

    /**
     * houseName
     */
    public String houseName;
    /**
     * address
     */
    public String address;
    /**
     * houseRent
     */
    public int houseRent;
    /**
     * city
     */
    public String city;
    /**
     * upFlag
     */
    public String upFlag;
    /**
     * id
     */
    public int id;
    /**
     * community
     */
    public String community;
    /**
     * publishPrice
     */
    public String publishPrice;
    /**
     * differPrice
     */
    public String differPrice;
    /**
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * houseMainImg
     */
    public String houseMainImg;
    /**
     * formatPrice
     */
    public String formatPrice;
    /**
     * bedroomNum：房间数量
     */
    public int bedroomNum;

    /**
     * bathroomNum：浴室数量
     */
    public int bathroomNum;

    /**
     * housingTypeDictcode：房间类型（字典值）
     */
    public String housingTypeDictcode;

    /**
     * houseType 房屋类型
     */
    public int houseType;
    /**
     * 是否收藏
     */
    public int isFavorite = 0;

    /**
     * Delegates to FormatUtils.fmtMicrometer with the raw houseAcreage string and returns its
     * result; the field stays unchanged.
     */
    public String getFormatHouseAcreage() {
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }


    /**
     * Prints the fields from houseName through formatPrice; bedroomNum, bathroomNum,
     * housingTypeDictcode, houseType and isFavorite are left out. Null strings appear as null.
     */
    @Override
    public String toString() {
        return "PriceRemindListEntity{" +
                "houseName='" + houseName + '\'' +
                ", address='" + address + '\'' +
                ", houseRent=" + houseRent +
                ", city='" + city + '\'' +
                ", upFlag='" + upFlag + '\'' +
                ", id=" + id +
                ", community='" + community + '\'' +
                ", publishPrice='" + publishPrice + '\'' +
                ", differPrice='" + differPrice + '\'' +
                ", houseAcreage=" + houseAcreage +
                ", subCommunity='" + subCommunity + '\'' +
                ", houseMainImg='" + houseMainImg + '\'' +
                ", formatPrice='" + formatPrice + '\'' +
                '}';
    }
}
