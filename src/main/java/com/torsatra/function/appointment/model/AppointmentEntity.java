/*
 * Holds the appointment-history response for one house: the house id, type and key flag, plus a
 * list of earlier viewing entries. The public fields are filled from the response body by field
 * name, and the toString methods only produce readable text.
 */
package com.torsatra.function.appointment.model;

import java.util.List;

/**
 * The sample above shows startApartmentTime holding either a calendar date or a slot label, which
 * is why that field is a String rather than a date type.
 */
public class AppointmentEntity {
    /**
     * houseId : 2487
     * houseType : 31
     * haveKey : 0
     * lookHouseData : [{"salesmanId":540,"isToSee":"-1","startApartmentTime":"2020-05-12","standby1":"0","id":56799,"memberId":2242,"createBy":264,"updateBy":264},{"salesmanId":540,"isToSee":"0","startApartmentTime":"FriAM-EveningPM","standby1":"0","id":56814,"memberId":2242,"createBy":null,"updateBy":null},{"salesmanId":540,"isToSee":"-1","startApartmentTime":"FriAM-EveningPM","standby1":"0","id":56818,"memberId":2242,"createBy":264,"updateBy":264}]
     */

    public int houseId;
    public int houseType;
    public int haveKey;
    /**
     * Stays null when the response carries no lookHouseData, so callers must null-check before
     * iterating it.
     */
    public List<LookHouseDataBean> lookHouseData;

    public static class LookHouseDataBean {
        /**
         * salesmanId : 540
         * isToSee : -1
         * startApartmentTime : 2020-05-12
         * standby1 : 0
         * id : 56799
         * memberId : 2242
         * createBy : 264
         * updateBy : 264
         */

        public int salesmanId;
        /**
         * The samples give values such as "-1" and "0", so compare them with String.equals and not
         * as numbers.
         */
        public String isToSee;
        public String startApartmentTime;
        public String standby1;
        public int id;
        public int memberId;
        public int createBy;
        public int updateBy;

        @Override
        public String toString() {
            return "LookHouseDataBean{" +
                    "salesmanId=" + salesmanId +
                    ", isToSee='" + isToSee + '\'' +
                    ", startApartmentTime='" + startApartmentTime + '\'' +
                    ", standby1='" + standby1 + '\'' +
                    ", id=" + id +
                    ", memberId=" + memberId +
                    ", createBy=" + createBy +
                    ", updateBy=" + updateBy +
                    '}';
        }
    }


    @Override
    public String toString() {
        // Printing lookHouseData calls each LookHouseDataBean.toString, and a missing list prints
        // as null.
        return "AppointmentEntity{" +
                "houseId=" + houseId +
                ", houseType=" + houseType +
                ", haveKey=" + haveKey +
                ", lookHouseData=" + lookHouseData +
                '}';
    }
}
