/*
 * Holds a member's stored purchase information as returned by getPurchaseInfo, which
 * CompleteModel.getPageInf passes on unchanged as its success result. The int fields id, memberId,
 * createBy and languageVersion read 0 when absent, while updateBy is a String.
 */
package com.torsatra.function.signcontract.model;

/**
 * @describe 获取用户信息的实体类
 */
public class PersonnelEntity {

    public String updateTime;
    public String visaImg;
    public String memberName;
    public int createBy;
    public String nationality;
    public String passportImg;
    public String phone;
    public int id;
    public String passportNumber;
    public String idCard;
    public String updateBy;
    public int languageVersion;
    public String createTime;
    public String eidImg;
    public int memberId;
    public String email;

    /**
     * Prints all sixteen fields as name=value pairs, quoting each String and leaving ints bare, so
     * a null String shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "PersonnelEntity{" +
                "phone='" + phone + '\'' +
                "passportNumber='" + passportNumber + '\'' +
                ", idCard='" + idCard + '\'' +
                ", languageVersion=" + languageVersion +
                ", updateTime='" + updateTime + '\'' +
                ", memberName='" + memberName + '\'' +
                ", eidImg='" + eidImg + '\'' +
                ", visaImg='" + visaImg + '\'' +
                ", createBy=" + createBy +
                ", nationality='" + nationality + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", passportImg='" + passportImg + '\'' +
                ", id=" + id +
                ", email='" + email + '\'' +
                ", memberId=" + memberId +
                '}';
    }
}
