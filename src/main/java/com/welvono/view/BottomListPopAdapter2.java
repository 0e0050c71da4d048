/*
 * Adapts SectionEntity items for the quick-adapter library, using one row layout for headers and
 * options alike, and leaves option binding to subclasses through convert.
 */
package com.welvono.view;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.welvono.R;

import java.util.List;

public abstract class BottomListPopAdapter2<T extends SectionEntity> extends BaseSectionQuickAdapter<T, BaseViewHolder> {

    public BottomListPopAdapter2(List<T> data) {
        // Headers and options share item_bottom_list_pop, so a header differs only by the text and
        // grey background set in convertHead.
        super(R.layout.item_bottom_list_pop, R.layout.item_bottom_list_pop, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_option,item.header);
        helper.setBackgroundColor(R.id.tv_option, helper.itemView.getContext().getResources().getColor(R.color.color_e6e6e6));
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id.
        return position;
    }
}
