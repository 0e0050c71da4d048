/*
 * Plain data holder for one notification message, with no behaviour of its own. It carries read
 * and delete flags, type and subtype strings, audit timestamps and the member who sent it, plus a
 * nested details object. All fields are public and are read and written directly.
 */
package com.torsatra.function.message.entity;

import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;

/**
 * Description:
 * 消息信息实体类
 */

public class NotifyInfoMsgEntity {

    public int msgCode;
    public int isRead;
    public String msg_type;
    public String msg_child_type;
    /**
     * Typed as DetailsEntity, so the house attached to a message arrives here as a nested
     * HousesBean object rather than a string.
     */
    public DetailsEntity details;
    public String alert;
    public int id;
    public int isDel;
    public String createTime;
    public String updateTime;
    public String updateBy;
    public int createBy;

    public int member_user_type;
    public int member_user_id;
    public int platform;
    public String userName;

    /**
     * Non-static inner class, so in Java each instance is tied to an enclosing
     * NotifyInfoMsgEntity. It holds the payload fields: the house, the bargain and lease data, the
     * chat group and order ids, and actionUrl.
     */
    public class DetailsEntity{

        public String jump;
        public String createTime;
        public int bargainId;
        public int leaseType;
        public String beginRentDate;
        public String houseRent;
        public int houseId;
        public String msg_id;
        public String fcmCreateTime;
        //房源信息实体类
        public HouseDetailedInfEntity.HousesBean hsMainHouse;
        public int ownerId;
        public String sysMsg;
        public String groupId;
        public String groupName;
        public int orderId;
        public int orderType;
        public String alert;
        //实际跳转的URL地址
        public String actionUrl;
        public String msg_type;
    }

    /**
     * Has the same keys as DetailsEntity, with two differences: hsMainHouse is a plain String
     * instead of a house bean, and it adds xgCreateTime.
     */
    public class DetailsEntity1{

        public String jump;
        public String xgCreateTime;
        public String createTime;       //创建时间
        public int bargainId;           //交易ID
        public int leaseType;

        public int houseId;          //房源ID;
        public String msg_id;
        public String fcmCreateTime;    //FCM创建时间
        public String houseRent;
        public String hsMainHouse;

        public int ownerId;             //业主ID
        public String sysMsg;

        public String groupId;          //聊天群组ID
        public String groupName;        //聊天群组名称
        public int orderType;
        public int orderId;
        public String beginRentDate;    //出租日期
        public String alert;
        public String actionUrl;
        public String msg_type;
    }
}
