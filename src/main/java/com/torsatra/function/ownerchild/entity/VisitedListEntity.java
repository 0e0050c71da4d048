/*
 * Plain holder of seven display strings for one visited-list row, with no parceling or behaviour.
 */
package com.torsatra.function.ownerchild.entity;

public class VisitedListEntity {

    public String title;
    public String salesman;
    public String imgUrl;
    public String price;
    public String time;
    public String position;
    public String size;

}
