/*
 * Three-level region tree read from the city list response: each top-level CityEntity holds
 * CityLeve1 children in sub, and each of those holds CityLeve2 leaves. Field names mirror the keys
 * in the sample records. isSelect carries the UI selection that CityLinkageAdapter turns into a
 * text color, and toString also prints the nested sub lists.
 */
package com.welvono.Activity.help;

import java.util.List;

public class CityEntity {
    /**
     * level : 1
     * cityNameCn : 北京市
     * latitude : 39.904214
     * cityNameEn : Beijing
     * pid : 0
     * id : 1
     * longitude : 116.407413
     * sub : [{"level":2,"cityNameCn":"北京市","latitude":39.904214,"cityNameEn":"Beijing","pid":1,"id":2,"longitude":116.407413}]
     */

    public int level;
    public String cityNameCn;
    public double latitude;
    public String cityNameEn;
    /**
     * In the sample records a child's pid equals its parent's id, and top-level entries have pid
     * 0.
     */
    public int pid;
    public int id;
    public double longitude;
    /**
     * Not among the sample keys; the UI sets it to mark the chosen entry, which the adapter draws
     * in the primary color.
     */
    public boolean isSelect;
    /**
     * Children of this entry; toString prints each child through its own toString.
     */
    public List<CityLeve1> sub;
    /**
     * Not included in toString.
     */
    public String pinyin;

    @Override
    public String toString() {
        return "CityEntity{" +
                "level=" + level +
                ", cityNameCn='" + cityNameCn + '\'' +
                ", latitude=" + latitude +
                ", cityNameEn='" + cityNameEn + '\'' +
                ", pid=" + pid +
                ", id=" + id +
                ", longitude=" + longitude +
                ", sub=" + sub +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Second level of the tree, with the same fields as the top level except that sub holds
     * CityLeve2 leaves.
     */
    public static class CityLeve1 {
        /**
         * level : 2
         * cityNameCn : 北京市
         * latitude : 39.904214
         * cityNameEn : Beijing
         * pid : 1
         * id : 2
         * longitude : 116.407413
         * sub : [{"level":2,"cityNameCn":"北京市","latitude":39.904214,"cityNameEn":"Beijing","pid":1,"id":2,"longitude":116.407413}]
         */

        public int level;
        public String cityNameCn;
        public double latitude;
        public String cityNameEn;
        public int pid;
        public int id;
        public double longitude;
        public boolean isSelect;
        public List<CityLeve2> sub;

        @Override
        public String toString() {
            return "CityLeve1{" +
                    "level=" + level +
                    ", cityNameCn='" + cityNameCn + '\'' +
                    ", latitude=" + latitude +
                    ", cityNameEn='" + cityNameEn + '\'' +
                    ", pid=" + pid +
                    ", id=" + id +
                    ", longitude=" + longitude +
                    ", isSelect=" + isSelect +
                    ", sub=" + sub +
                    '}';
        }

        /**
         * Leaf level: it has no sub list, so the tree ends here.
         */
        public static class CityLeve2 {
            /**
             * level : 2
             * cityNameCn : 北京市
             * latitude : 39.904214
             * cityNameEn : Beijing
             * pid : 1
             * id : 2
             * longitude : 116.407413
             */

            public int level;
            public String cityNameCn;
            public double latitude;
            public String cityNameEn;
            public int pid;
            public int id;
            public double longitude;
            /**
             * Same selection flag as the upper levels, read by CityLinkageAdapter.
             */
            public boolean isSelect;

            @Override
            public String toString() {
                return "CityLeve2{" +
                        "level=" + level +
                        ", cityNameCn='" + cityNameCn + '\'' +
                        ", latitude=" + latitude +
                        ", cityNameEn='" + cityNameEn + '\'' +
                        ", pid=" + pid +
                        ", id=" + id +
                        ", longitude=" + longitude +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }
    }
}
