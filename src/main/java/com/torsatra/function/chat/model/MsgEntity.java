/*
 * Holds one chat message row for the bargain and appointment lists and tells a multi-item adapter
 * which layout to use. getItemType reads only msgTypeIsSend and sender, checking the flag first.
 */
package com.torsatra.function.chat.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MsgEntity implements MultiItemEntity {
  public int houseId;
  public String groupId;
  public String bargainId;
  public String startTime;
  public String rentDuration;
  public String price;
  public String payNode; //支付状态
  public int houseType;
  public String groupName;
  public int sender;
  public int operateStatus;
  public String transferDate;
  public int payType;
  public String visitData;
  public String visitTime;

  public String userName;
  public boolean msgTypeIsSend;
  public int msgReadType;
  public long msgTime;

  @Override
  public String toString() {
    return "MsgEntity{" +
            "msgTime=" + msgTime +
            ", msgReadType=" + msgReadType +
            ", msgTypeIsSend=" + msgTypeIsSend +
            ", houseId=" + houseId +
            ", groupId='" + groupId + '\'' +
            ", bargainId='" + bargainId + '\'' +
            ", startTime='" + startTime + '\'' +
            ", rentDuration='" + rentDuration + '\'' +
            ", price='" + price + '\'' +
            ", payNode='" + payNode + '\'' +
            ", houseType=" + houseType +
            ", groupName='" + groupName + '\'' +
            ", sender=" + sender +
            ", operateStatus=" + operateStatus +
            ", transferDate='" + transferDate + '\'' +
            ", payType=" + payType +
            ", visitData='" + visitData + '\'' +
            ", visitTime='" + visitTime + '\'' +
            ", userName='" + userName + '\'' +
            '}';
  }

  @Override
  public int getItemType() {
    // The send flag wins over sender, so a sent message is type 0 whatever sender holds. Otherwise
    // sender 0 or 1 gives type 1, and any other value, e.g. 2 or -1, gives type 2.
    if (msgTypeIsSend) {
      return 0;
    } else if (sender == 1 || sender == 0) {
      //      value - [int]消息谁发送的(0房东发送给租客 1租客发送给房东 2系统消息)
      return 1;
    } else return 2;
  }

}
