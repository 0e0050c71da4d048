/*
 * Thin subclass of the adapter library's SectionEntity: one constructor builds a header row
 * carrying a title string, the other builds a data row wrapping a T.
 */
package com.torsatra.function.completehouseinf.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HousingTypeItemsBeanSection<T> extends SectionEntity<T> {

    public HousingTypeItemsBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HousingTypeItemsBeanSection(T data) {
        super(data);
    }
}
