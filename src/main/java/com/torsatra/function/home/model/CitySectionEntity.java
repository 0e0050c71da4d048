/*
 * Item for the city adapter: either a section header holding its text, or a row wrapping one
 * CityEntity.
 */
package com.torsatra.function.home.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welvono.Activity.help.CityEntity;

public class CitySectionEntity extends SectionEntity<CityEntity> {

    public CitySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public CitySectionEntity(CityEntity cityEntity) {
        super(cityEntity);
    }
}
