/*
 * Plain data holder for a system message: a read flag, type strings, an alert, an id and a
 * creation time, plus a nested DetailsEntity with picture, subject, action and description text.
 */
package com.torsatra.function.message.entity;

/**
 * Description:
 * 系统信息实体类
 */

public class SystemMessageEntity {

    public int msgCode;
    public int isRead;
    public String msg_type;
    public String msg_child_type;
    public DetailsEntity details;
    public String alert;
    public int id;
    public String createTime;

    public class DetailsEntity {

        public String picture;
        public String subject;
        public String action;
        public String description;

    }
}
