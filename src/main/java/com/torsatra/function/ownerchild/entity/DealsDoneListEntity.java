/*
 * Holds one completed-deal or order row for list display as public fields: house details,
 * salesman, prices, order type and status codes, payment fields and timestamps. Only
 * getFormatHouseAcreage adds behavior.
 */
package com.torsatra.function.ownerchild.entity;

import com.torsatra.until.FormatUtils;

public class DealsDoneListEntity {

    /**
     * 是否收藏
     */
    public int isFavorite = 0;

    /**
     * title
     */
    public String title;
    /**
     * size
     */
    public String size;

    /**
     * price
     */
    public String price;
    /**
     * additionalTerms
     */
    public String additionalTerms;


    /**
     * salesman
     */
    public String salesman;


    /**
     * address
     */
    public String address;
    /**
     * position
     */
    public String position;
    /**
     * city
     */
    public String city;
    /**
     * community
     */
    public String community;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * houseAcreage
     */
    public String houseAcreage;

    /**
     * houseId
     */
    public int houseId;

    /**
     * imgUrl
     */
    public String imgUrl;
    // main picture of the house, shown by DealsDoneListAdapter
    public String houseMainImg;

    /**
     * bargainId
     */
    public int bargainId;


    /**
     * ownerId
     */
    public int ownerId;

    /**
     * houseName
     */
    public String houseName;

    /**
     * 房源金额
     */
    public int houseRent;


    /**
     * memberId
     */
    public int memberId;
    /**
     * 格式化的 价格
     */
    public String formatPrice;

    /**
     * orderAmount
     */
    public int orderAmount;


    /**
     * 1:交易代办  3、预约看房、4、预约签约 5 ：交易完成
     */
    public int orderType;
    /**
     * Order id and payment time as supplied; payTime is kept as a raw string and is not parsed
     * here.
     */
    public int orderId;
    public String payTime;

    /**
     * order_code
     */
    public String order_code;

    /**
     * orderStatus  1、支付，2：再次支付
     */
    public int orderStatus;

    public String housingTypeDictcode;
    public int bedroomNum;
    public int bathroomNum;
    /**
     * Numeric payment-method code; this class defines no values for it.
     */
    public int payWay;

    /**
     * 报名时间
     */
    public String time;
    /**
     * Separate from time, which holds the sign-up time; both stay as raw strings.
     */
    public String createTime;

    /**
     * Returns FormatUtils.fmtMicrometer applied to houseAcreage and leaves the stored string as it
     * was.
     */
    public String getFormatHouseAcreage() {
        return FormatUtils.INSTANCE.fmtMicrometer(houseAcreage);
    }
}
