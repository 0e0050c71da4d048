/*
 * Plain data holder for one filter condition: a title, two string values, a numeric id and a type
 * tag.
 */
package com.torsatra.function.advancedfilter;

/**
 * 高级筛选实体
 */
public class ConditionEntity {

    public String title;

    public String value;

    public String value2;

    public long id;

    /**
     * Starts at 0 unless the two-argument constructor sets it.
     */
    public int type = 0;

    public ConditionEntity() {
    }

    public ConditionEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }


    @Override
    public String toString() {
        return "ConditionEntity{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", value2='" + value2 + '\'' +
                ", id=" + id +
                ", type=" + type +
                '}';
    }

}
