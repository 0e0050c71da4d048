/*
 * Display data for one listing, with every value kept as a string.
 */
package com.torsatra.function.transactionhistory.model;

/**
 * 房源信息
 */

public class HouseEntity {
    public String title;
    public String size;
    public String position;
    public String price;
    public String picUrl;

}
