/*
 * Holds one order as plain public fields: house and owner details, order and payment status codes
 * with their title texts, amounts, fee lines, and a nested OrderPayInfo for the payment record.
 * Amounts arrive in mixed forms: orderAmount is a double, platformServiceAmount a BigDecimal, and
 * most other money values, including the formatted ones, are strings. toString gives a debug view
 * of the core order fields.
 */
package com.torsatra.function.ownerchild.entity;

import java.math.BigDecimal;

/**
 * 订单实体
 *
 */
public class OrderEntity {

    /**
     * 费用的详情
     */
    public String pdfPath;

    /**
     * 1:交易代办
     */
    public int orderType;
    /**
     * houseId
     */
    public int houseId;
    /**
     * payTime
     */
    public String payTime;
    /**
     * city
     */
    public String city;
    /**
     * orderStatus
     */
    public int orderStatus;
    /**
     * payWay
     * 支付方式
     */
    public int payWay;
    /**
     * remark
     */
    public String remark;
    /**
     * ownerId
     */
    public int ownerId;
    /**
     * houseName
     */
    public String houseName;
    /**
     * orderAmount
     */
    public double orderAmount;
    /**
     * orderStatusTitle
     */
    public String orderStatusTitle;
    /**
     * versionNo
     */
    public int versionNo;
    /**
     * property
     */
    public String property;
    /**
     * id
     */
    public int id;
    /**
     * bargainId
     */
    public int bargainId;
    /**
     * houseAcreage
     */
    public String houseAcreage;
    /**
     * memberId
     */
    public int memberId;
    /**
     * isCancel
     */
    public int isCancel;
    /**
     * address
     */
    public String address;
    /**
     * houseRent
     */
    public String houseRent;
    /**
     * formatPrice
     */
    public String formatPrice;
    /**
     * community
     */
    public String community;
    /**
     * payStatusTitle
     *待支付、支付中，已支付，逾期，已退款，退款中，退款失败
     */
    public String payStatusTitle;
    /**
     * subCommunity
     */
    public String subCommunity;
    /**
     * houseMainImg
     */
    public String houseMainImg;
    /**
     * orderCode
     */
    public String orderCode;
    /**
     * payStatus
     * 支付状态（1-待支付 2-支付中 3-已支付 4-逾期 5-已退款 6-退款中 7-退款失败）
     */
    public int payStatus;
    /**
     * isDel
     */
    public int isDel;
    /**
     * createTime
     */
    public String createTime;

    /**
     * formatPlatformServiceAmount
     * 金额
     */
    public String formatPlatformServiceAmount;



    /**
     * The only BigDecimal amount; its preformatted display text is held in
     * formatPlatformServiceAmount.
     */
    public BigDecimal platformServiceAmount;//平台服务费
    public String cardProcessingFee;//信用卡手续费
    public String formatOrderAmount;//格式化订单总额
    /**
     * Kept as a string, unlike the double orderAmount, so the two cannot be combined without
     * parsing.
     */
    public String paymentAmount;//支付总额

    public String vat;//vat
    public String refundable;//可退款
    public String ownerNickName;//昵称（房产主）
    public String ownerName;//房东
    public String ownerFamilyName;//房东姓
   public String  houseCode;//房源编号
    public int isPerfect;//是否完善
    public int isSendOver;//是否发送完毕



    /**
     * Defaults to null and nothing in this class creates it, so code reading it must handle null.
     */
    public OrderPayInfo orderPayInfo;

    /**
     * A non-static inner class, so every instance is tied to an enclosing OrderEntity and cannot
     * be constructed without one.
     */
    public class OrderPayInfo {

        /**
         * orderRef  交易参考号
         * payWay    支付方式
         * payStatus  支付状态
         * orderUrl   支付链接
         */

        public int id;
        public int orderId;
        public String orderRef;
        public int payWay;
        public int payStatus;
        public String orderUrl;
        /**
         * Held as a double, like the outer orderAmount.
         */
        public double proceedsAmout;


    }


    /**
     * Concatenates the fields from orderType through formatPlatformServiceAmount. pdfPath, the fee
     * and owner fields and orderPayInfo are not included, so logs show only the core order. A null
     * string field prints as null.
     */
    @Override
    public String toString() {
        return "OrderEntity{" +
                "orderType=" + orderType +
                ", houseId=" + houseId +
                ", payTime='" + payTime + '\'' +
                ", city='" + city + '\'' +
                ", orderStatus=" + orderStatus +
                ", payWay=" + payWay +
                ", remark='" + remark + '\'' +
                ", ownerId=" + ownerId +
                ", houseName='" + houseName + '\'' +
                ", orderAmount=" + orderAmount +
                ", orderStatusTitle='" + orderStatusTitle + '\'' +
                ", versionNo=" + versionNo +
                ", property='" + property + '\'' +
                ", id=" + id +
                ", bargainId=" + bargainId +
                ", houseAcreage='" + houseAcreage + '\'' +
                ", memberId=" + memberId +
                ", isCancel=" + isCancel +
                ", address='" + address + '\'' +
                ", houseRent='" + houseRent + '\'' +
                ", formatPrice='" + formatPrice + '\'' +
                ", community='" + community + '\'' +
                ", payStatusTitle='" + payStatusTitle + '\'' +
                ", subCommunity='" + subCommunity + '\'' +
                ", houseMainImg='" + houseMainImg + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", payStatus=" + payStatus +
                ", isDel=" + isDel +
                ", createTime='" + createTime + '\'' +
                ", formatPlatformServiceAmount='" + formatPlatformServiceAmount + '\'' +
                '}';
    }
}
