/*
 * Plain holder of filter values. The boxed Integer bounds let null stand apart from 0, and clean()
 * puts every field back to the Java default a new instance starts with.
 */
package com.torsatra.event;

import java.util.Arrays;
import java.util.List;

/**
 * Filter conditions shared with the H5 filter page (as JSON) and posted to the tenant list.
 */
public class FilterSearchVo {
    public boolean isClear;
    public int greaterThanBedroom;
    public int greaterThanBathrooms;
    public Integer minPrice;
    public Integer maxPrice;
    public Integer minArea;
    public Integer maxArea;
    public int isToday;
    public String[] areas;
    public List<Integer> housingTypeDictcode;

    /**
     * Gives the same state as a new instance: false, 0 for the ints, null for the bounds, areas
     * and type codes. A field added to the class has to be reset here too.
     */
    public void clean() {
        isClear = false;
        greaterThanBedroom = 0;
        greaterThanBathrooms = 0;
        minPrice = null;
        maxPrice = null;
        minArea = null;
        maxArea = null;
        isToday = 0;
        areas = null;
        housingTypeDictcode = null;
    }

    /**
     * Lists areas through Arrays.toString so its items show instead of the array's identity; a
     * null array prints as null.
     */
    @Override
    public String toString() {
        return "FilterSearchVo{" +
                "isClear=" + isClear +
                ", greaterThanBedroom=" + greaterThanBedroom +
                ", greaterThanBathrooms=" + greaterThanBathrooms +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", minArea=" + minArea +
                ", maxArea=" + maxArea +
                ", isToday=" + isToday +
                ", areas=" + Arrays.toString(areas) +
                ", housingTypeDictcode=" + housingTypeDictcode +
                '}';
    }
}
