/*
 * Shows a list of checkable options split into sections and reports which options are checked.
 * Header rows show their header text, and only non-header rows are read or changed when resetting
 * or collecting selections.
 */
package com.torsatra.function.advancedfilter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonAdapter extends BaseSectionQuickAdapter<RadioButtonSectionEntity, BaseViewHolder> {

    /**
     * Creating the adapter needs only the row list: list rows use layout_radiobutton_item and
     * header rows use layout_radiobutton_section_item.
     */
    public RadioButtonAdapter(
            @Nullable List<RadioButtonSectionEntity> data
            ) {
        super(R.layout.layout_radiobutton_item, R.layout.layout_radiobutton_section_item,
                data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RadioButtonSectionEntity data) {
        helper.setText(R.id.tv_radio, data.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonSectionEntity data) {
        helper.setText(R.id.tv_radio, data.t.title);
        // The selected view state mirrors isChecked, so a layout selector can draw checked rows
        // differently.
        helper.getView(R.id.tv_radio).setSelected(data.t.isChecked);
    }

    public void reset() {
        // Only non-header rows are unchecked, and the whole list is then redrawn so every view
        // shows the cleared state.
        for (RadioButtonSectionEntity entity : mData) {

            if (!entity.isHeader) {
                entity.t.isChecked = false;
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Builds a comma-separated list of checked ids. For example, checked ids 3 and 7 give "3,7,"
     * and the last comma is removed to return "3,7"; with nothing checked the result is an empty
     * string.
     */
    public String getSelectedIds() {
        StringBuilder str = new StringBuilder();
        for (RadioButtonSectionEntity entity : mData) {
            if (entity.isHeader) {
                continue;
            }
            if (entity.t.isChecked) {
                str.append(entity.t.id).append(",");
            }
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.substring(0, str.length() - 1);
    }


    /**
     * Returns the checked RadioButtonEntity objects themselves, in list order, so changing them
     * also changes the adapter's rows.
     */
    public List<RadioButtonEntity> getSelectedList() {
        List<RadioButtonEntity> list = new ArrayList<>();
        for (RadioButtonSectionEntity entity : mData) {
            if (entity.isHeader) {
                continue;
            }
            if (entity.t.isChecked) {
                list.add(entity.t);
            }
        }
        return list;
    }
}
