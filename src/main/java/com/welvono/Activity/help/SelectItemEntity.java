/*
 * Region row for the indexed picker: it inherits mName and mPinyin for sorting and Chinese
 * display, and adds the English name and the regionCode that IndexAdapter shows.
 */
package com.welvono.Activity.help;

public class SelectItemEntity extends BaseSortEntity{
    /**
     * region_name_cn : 啊鲁羌库
     * region_code : 0086
     * id : 2558
     * region_name_en : Aluo qiang ku
     */

    public String regionNameCn;
    public String regionCode;
    public int id;
    public String region_name_en;

    @Override
    public String toString() {
        // Omits the inherited mName and mPinyin.
        return "SelectItemEntity{" +
                "regionNameCn='" + regionNameCn + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", id=" + id +
                ", region_name_en='" + region_name_en + '\'' +
                '}';
    }
}
