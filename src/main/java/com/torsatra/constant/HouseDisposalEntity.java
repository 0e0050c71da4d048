package com.torsatra.constant;

import java.util.List;

/**
 * House dictionaries from the dictcode request: each one a list of items.
 */
public class HouseDisposalEntity {

    public HouseConfig SYS_HOUSE_CONFIG_DICTCODE;
    public HouseConfig SYS_HOUSING_TYPE_DICTCODE;
    public HouseConfig SYS_HOUSE_SELF_CONTAINED_DICTCODE;
    public HouseConfig SYS_HOUSE_STATE_DICTCODE;

    public static class HouseConfig {
        public List<HouseConfigItemsBean> items;

        public static class HouseConfigItemsBean {
            public int id;
            public String itemName;
            public String itemValue;
            public String itemValueEn;
            public String standby1;

            public String getItemName() {
                return itemName;
            }

            @Override
            public String toString() {
                return "HouseConfigItemsBean{" +
                        "id=" + id +
                        ", itemName='" + itemName + '\'' +
                        ", itemValue='" + itemValue + '\'' +
                        ", itemValueEn='" + itemValueEn + '\'' +
                        ", standby1='" + standby1 + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "HouseConfig{" +
                    "items=" + items +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HouseDisposalEntity{" +
                "SYS_HOUSE_CONFIG_DICTCODE=" + SYS_HOUSE_CONFIG_DICTCODE +
                ", SYS_HOUSING_TYPE_DICTCODE=" + SYS_HOUSING_TYPE_DICTCODE +
                ", SYS_HOUSE_SELF_CONTAINED_DICTCODE=" + SYS_HOUSE_SELF_CONTAINED_DICTCODE +
                ", SYS_HOUSE_STATE_DICTCODE=" + SYS_HOUSE_STATE_DICTCODE +
                '}';
    }
}
