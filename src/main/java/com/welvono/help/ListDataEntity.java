/*
 * Holds one list row's display name and whether that row is currently selected.
 */
package com.welvono.help;

public class ListDataEntity {


    public ListDataEntity() {
    }

    public ListDataEntity(String name) {
        this.name = name;
    }

    public String name;
    public boolean isSelect;
}
