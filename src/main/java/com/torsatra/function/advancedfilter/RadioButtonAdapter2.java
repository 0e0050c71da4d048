package com.torsatra.function.advancedfilter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Like RadioButtonAdapter, shows checkable options grouped in sections, but header and item rows
 * use the same layout and both draw a selected state from t.isChecked. Because of this, every row,
 * header rows included, must carry a non-null t. reset and getSelectedIds read t on every row.
 */
public class RadioButtonAdapter2 extends BaseSectionQuickAdapter<RadioButtonSectionEntity, BaseViewHolder> {

    public RadioButtonAdapter2(
            @Nullable List<RadioButtonSectionEntity> data
    ) {
        super(R.layout.layout_radiobutton_item2, R.layout.layout_radiobutton_item2,
                data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RadioButtonSectionEntity data) {
        helper.setText(R.id.tv_radio, data.header);
        // Header rows show a checked state too, so a header's t must be set or this line fails.
        helper.getView(R.id.tv_radio).setSelected(data.t.isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioButtonSectionEntity data) {
        helper.setText(R.id.tv_radio, data.t.title);
        TextView textView = helper.getView(R.id.tv_radio);
        textView.setSelected(data.t.isChecked);
    }

    /**
     * Unchecks every row, headers included, and then redraws the list.
     */
    public void reset() {
        for (RadioButtonSectionEntity entity : mData) {
            entity.t.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets isClickable on every non-header row and unchecks those rows, leaving header rows as
     * they are.
     */
    public void selectStudio(boolean isClickable) {
        for (RadioButtonSectionEntity entity : mData) {
            if (!entity.isHeader) {
                entity.t.isClickable = isClickable;
                entity.t.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedIds() {
        // Header rows are not skipped here, so a checked header's id is also included. Ids 2 and 5
        // give "2,5" after the trailing comma is removed.
        StringBuilder str = new StringBuilder();
        for (RadioButtonSectionEntity entity : mData) {
            if (entity.t.isChecked) {
                str.append(entity.t.id).append(",");
            }
        }
        if (str.length() == 0) {
            return "";
        }
        return str.substring(0, str.length() - 1);
    }


    /**
     * Unlike getSelectedIds, this skips header rows, so the two methods can disagree when a header
     * is checked.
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
