/*
 * Holds one appointment record as returned by the reservation history call; the isProprietor and
 * msgTypeIsSend flags sit beside the server fields and default to false.
 */
package com.torsatra.function.chat.model;

public class AppointmentMsgEntity {
  public String remark;
  public boolean isProprietor;

  public int id;
  public String groupId;
  public int msgReadType;
  public long msgTime;
  public int sender;
  public String updateBy;
  public String updateTime;
  public int createBy;
  public long createTime;
  public String startApartmentTime;
  public int operateStatus;
  public String viewingPlace;
  public int isDel;

  public int languageVersion;
  public String deleteBy;

  public boolean msgTypeIsSend;
}
