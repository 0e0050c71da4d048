/*
 * Holds a listing's progress response: one HousesBean with the listing's details and a list of
 * LogDataBean entries, each pairing a creation time string with a progress code. All fields are
 * public and read directly. The only computed value is the formatted acreage, and the toString
 * methods print the fields.
 */
package com.torsatra.function.completehouseinf.model;

import com.torsatra.until.FormatUtils;

import java.util.List;

/**
 * 房源进度
 */

public class ProgressEntity {

    public HousesBean houses;
    /**
     * toString prints whatever this holds through List.toString, including null.
     */
    public List<LogDataBean> logData;

    @Override
    public String toString() {
        return "ProgressEntity{" +
                "houses=" + houses +
                ", logData=" + logData +
                '}';
    }

    public static class HousesBean {
        /**
         * Starts at 0 on every new instance and keeps that value unless overwritten.
         */
        public int isFavorite = 0;

        public String address;
        public int bedroomNum;
        public int bathroomNum;
        public double houseRent;
        public String formatPrice;
        public String city;
        public String latitude;
        public String community;
        public String villageName;
        public String subCommunity;
        public String houseMainImg;
        public String houseName;
        public int isCheck;
        public int leaseType;
        public String property;
        public int id;
        public double houseAcreage;
        public String longitude;
        public int memberId;
        public String housingTypeDictcode;// 房源类型（普通独栋别墅，单层别墅，联排别墅等）

        /**
         * Turns the double into a string by concatenation and passes that to fmtMicrometer, so the
         * input always has Java's double form: 1500 arrives as "1500.0" and 0 as "0.0", and values
         * of 10,000,000 or more arrive in exponent form such as "1.0E7".
         */
        public String getFormatHouseAcreage() {
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            return formatUtils.fmtMicrometer(houseAcreage + "");
        }

        @Override
        public String toString() {
            // Prints most fields but leaves out isFavorite, bedroomNum, bathroomNum and
            // housingTypeDictcode.
            return "HousesBean{" +
                    "address='" + address + '\'' +
                    ", houseRent=" + houseRent +
                    ", formatPrice=" + formatPrice +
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
                    '}';
        }
    }

    public static class LogDataBean {

        public String createTime;
        public String progressCode;

        @Override
        public String toString() {
            return "LogDataBean{" +
                    "createTime='" + createTime + '\'' +
                    ", progressCode='" + progressCode + '\'' +
                    '}';
        }
    }
}
