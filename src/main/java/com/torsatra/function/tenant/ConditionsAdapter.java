/*
 * Binds each ConditionEntity to a layout_condition_item row through BaseQuickAdapter, showing the
 * entity's title in tv_title.
 */
package com.torsatra.function.tenant;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.advancedfilter.ConditionEntity;

import java.util.List;

public class ConditionsAdapter extends BaseQuickAdapter<ConditionEntity, BaseViewHolder> {
    public ConditionsAdapter(@Nullable List<ConditionEntity> data) {
        super(R.layout.layout_condition_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionEntity item) {
        if (item.type == 2) {
            helper.setText(R.id.tv_title, item.title);
        } else {
            helper.setText(R.id.tv_title, item.title);
        }
        // Registers btn_del as a child view, so taps on it reach the adapter's item-child click
        // listener rather than the row click listener.
        helper.addOnClickListener(R.id.btn_del);
    }
}
