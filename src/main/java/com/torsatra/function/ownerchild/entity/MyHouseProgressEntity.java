/*
 * Holds one house-application progress row: record and application ids, house name, creation time,
 * check status and lease type, with no behavior.
 */
package com.torsatra.function.ownerchild.entity;

public class MyHouseProgressEntity {


    /**
     * id
     */
    public int id;
    /**
     * applyId
     */
    public int applyId;
    /**
     * houseName
     */
    public String houseName;
    /**
     * createTime
     */
    public String createTime;
    /**
     * isCheck
     */
    public int isCheck;
    /**
     * leaseType
     */
    public int leaseType;

}
