/*
 * Plain holder for one message type's names and whether it is switched on.
 */
package com.torsatra.function.message.entity;

public class MessageSettingEntity {
    public String msg_type;
    public String ename;
    public String cname;
    public boolean open;
}
