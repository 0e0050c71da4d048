/*
 * Stores one message-setting record as public fields, with a toString that lists every field by
 * name.
 */
package com.torsatra.function.message.entity;

public class CurMessageSetting {

    public Object createBy;
    public String openCode;
    public String createTime;
    public Object updateBy;
    public String updateTime;
    public int id;
    public String userName;
    public int isDel;
    public int platform;

    /**
     * createBy and updateBy are Objects, so they print through their own toString, and a null
     * prints as the text null.
     */
    @Override
    public String toString() {
        return "CurMessageSetting{" +
                "createBy=" + createBy +
                ", openCode='" + openCode + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime='" + updateTime + '\'' +
                ", id=" + id +
                ", userName='" + userName + '\'' +
                ", isDel=" + isDel +
                ", platform=" + platform +
                '}';
    }
}
