/*
 * Wraps a RadioButtonEntity as a list row that is either a section header with text or an ordinary
 * item.
 */
package com.torsatra.function.advancedfilter;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RadioButtonSectionEntity extends SectionEntity<RadioButtonEntity> {

    public RadioButtonSectionEntity() {
        // With no arguments it makes a non-header row with empty header text.
        super(false, "");
    }

    public RadioButtonSectionEntity(boolean isHead, String header) {
        super(isHead, header);
    }

}
