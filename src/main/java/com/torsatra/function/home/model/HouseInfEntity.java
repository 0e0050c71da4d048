package com.torsatra.function.home.model;

import java.util.List;

/**
 * 功能： 首页接收数据
 */
public class HouseInfEntity {
    /**
     * "id":"1",
     * "title":"方形新岗",
     * "housePosition":"东湖高新",
     * "housePrice":"100w",
     * "houseSize":"100",
     * "houseImgs": ["houseImg1"，"houseImg2"],
     * "houseType":"两房一厅",
     * "bannerUrl":"banner1"
     */
    public String id;
    public String title;
    public String housePosition;
    public String housePrice;
    public String houseSize;
    public String houseType;
    public String bannerUrl;
    public List<String> houseImgs;
}
