/*
 * Public-field record for one progress node: an int id and four strings, with no behaviour of its
 * own.
 */
package com.torsatra.function.completehouseinf.model;

/**
 * 完善房源信息节点
 */

public class HouseProgressNodeEntity {

    public int id;
    public String order;
    public String code;
    public String zhCn;
    public String enUs;


}
