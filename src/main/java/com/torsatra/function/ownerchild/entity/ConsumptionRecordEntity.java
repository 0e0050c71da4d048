/*
 * Holds one consumption record for display as three raw strings.
 */
package com.torsatra.function.ownerchild.entity;

public class ConsumptionRecordEntity {
    public String title;
    public String time;
    public String money;
}
