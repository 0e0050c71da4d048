/*
 * Public-field model of the result returned when a listing form is submitted, read from the
 * response's dataSet. ServicePresenter takes houseId and applyId from it for the success screen.
 */
package com.torsatra.function.completehouseinf.model;

public class SubmitHousingEntity {

    public int houseId;
    public int updateBy;
    public int createBy;
    public String standby1;
    public String remarks;
    public int id;
    public String createTime;
    public String standby2;
    public String isDel;
    public String postTime;
    public String bid;
    public String updateTime;
    public int nodeType;
    public int applyId;
    public String standby3;
    public String operatorType;
    public String operatorBname;
    public String operatorUname;
    public String operatorUid;
}
