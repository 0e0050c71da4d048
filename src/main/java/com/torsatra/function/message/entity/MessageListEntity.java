/*
 * Holds a list of typed message entries and tells a multi-type list adapter which row layout each
 * entry uses. The layout is chosen from the message type inside each entry's nested data, not from
 * the entry's own msg_type field.
 */
package com.torsatra.function.message.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageListEntity {
    public List<TypeListEntity> typeList;

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * MessageListEntity; DataEntity likewise keeps one to its TypeListEntity.
     */
    public class TypeListEntity implements MultiItemEntity {
        public String msg_type;
        public String cname;

        public String ename;
        public DataEntity data;

        // Maps the message type of the data to the adapter's view type
        @Override
        public int getItemType() {
            // A missing data object or a missing type falls back to view type 0, so partial
            // entries still get a layout instead of throwing.
            if (data == null || data.msg_type == null) {
                return 0;
            }
            // String switch compares with equals and is case-sensitive. Example: "B" gives 2,
            // while "D", "b" and any unknown code such as "E" all give 0 and share one layout.
            switch (data.msg_type) {
                case "A":
                    return 1;
                case "B":
                    return 2;
                case "C":
                    return 3;
                case "D":
                    return 0;
                default:
                    return 0;
            }
        }

        public class DataEntity {

            public String alert;
            public String msg_content;
            public int unreadNum;
            public String memberName;
            public String bargainStatus;
            public String leasePrice;
            public String payNode;
            public String payType;
            public String houseCode;
            public String houseName;
            public String ownerName;
            public String leaseStartDate;
            public String leaseDurationYear;
            public String startApartmentTime;
            public String createTime;

            public double houseRent;
            public double minHouseRent;
            public String transferDate;
            public int leaseType;
            public String msg_type;
        }
    }
}
