/*
 * Plain data holder with public fields for a profile-style record, covering contact, credentials,
 * certificates, balance and status, plus a list of HouseInfEntity items; it contains no logic.
 */
package com.torsatra.function.home.model;

import java.util.List;

/**
 * 功能： 医生个人信息
 */

public class HomeInformationEntity {

    public int id;
    public long phone;
    public String password;
    public String token;
    public String createTime;
    public String photo;
    public String workCertificate;
    public String physicianCertificate;
    public String time;
    public String doctorAttach;
    public String sig;
    public String identityCard;
    public String practiceVideoIds;
    public int integral;
    public int balance;
    public String gender;
    public String job;
    public String good;
    public String education;
    public int statu;
    public String appointmentTime;
    public List<HouseInfEntity> houseInfEntityList;
}
