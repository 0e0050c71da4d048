/*
 * Holds the result of submitting an appointment: the group chat id and name, an existence flag,
 * and the applicationType that the presenter checks.
 */
package com.torsatra.function.appointment.model;

public class CreatAppointmentEntity {
    /**
     * groupName : MoLi4776
     * groupId : MoLi4776
     * isExist : true
     */

    public String groupName;
    public String groupId;
    public boolean isExist;
    public String applicationType;  // 预约结果类型，3 表示没有可预约时间

    @Override
    public String toString() {
        // applicationType is left out of this text.
        return "CreatAppointmentEntity{" +
                "groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", isExist=" + isExist +
                '}';
    }
}
