package com.torsatra.function.owner.model;

/**
 * Unread counts for the inbox badge and the "Me" tab (msg/getAppAllMsgUnReadCount).
 */
public class UnreadMsgEntity {
    public int applicationCount;
    public int bargainCount;
    public int sysCount;
    public int unreadNum;
    public int noticeMsgCount;

    public int bookedViewing;
    public int negotiations;
    public int order;
    public int manageProperty;
}
