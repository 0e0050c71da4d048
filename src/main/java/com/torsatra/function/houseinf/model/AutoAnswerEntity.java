/*
 * Holds the auto-reply settings for a house as plain public fields: one lease type plus a list of
 * per-house entries with payment, price, open-state and date values.
 * AutoAnswerModel.getAutoAnswerData receives this type as the dataSet of its response and hands it
 * on through requestSuccess.
 */
package com.torsatra.function.houseinf.model;

import java.util.List;

public class AutoAnswerEntity {

    /**
     * leaseType : 出租的类型 1.合租 2.整租
     * autoAnswerList
     */

    public int leaseType;

    /**
     * May be null if nothing has filled it. The toString below then prints the text null instead
     * of failing, since string concatenation turns a null reference into that text.
     */
    public List<AutoAnswerListBean> autoAnswerList;

    public static class AutoAnswerListBean {
        public int houseId;

        /**
         * payType : 付款类型(pay_type)  //字典"pay_type"  2.第一个月到期，3.最后一个月到期，4. ，5.按天算(字典取值不需要添加1.)
         * isOpen : 是否打开自动问答功能
         * payNode : 付款周期
         * id: 自动回复id
         * rentTime :   从开始处租日到当前日期相隔的天数  按天算的房源需要页面自己算
         * hasExpectApprove : 是否承诺通过预约看房
         */
        public String payType;
        public int isOpen;
        public String payNode;
        public String beginRentDate;
        public int id;
        public String rentTime;
        public String hasExpectApprove;

        /**
         * Both prices are kept as strings here, whereas HousesBean stores its rent as a BigDecimal
         * and its minimum rent as an int.
         */
        public String houseRentPrice;
        public String inexpensiveHouseRentPrice;

        public boolean isNewCreate;

        @Override
        public String toString() {
            // Prints houseId through houseRentPrice, with the string fields wrapped in single
            // quotes. Unset object fields show as null.
            return "AutoAnswerListBean{" +
                    "houseId=" + houseId +
                    ", payType='" + payType + '\'' +
                    ", isOpen=" + isOpen +
                    ", payNode=" + payNode +
                    ", beginRentDate='" + beginRentDate + '\'' +
                    ", id=" + id +
                    ", rentTime=" + rentTime +
                    ", hasExpectApprove='" + hasExpectApprove + '\'' +
                    ", houseRentPrice=" + houseRentPrice +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AutoAnswerEntity{" +
                "leaseType=" + leaseType +
                ", autoAnswerList=" + autoAnswerList +
                '}';
    }
}
