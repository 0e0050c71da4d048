/*
 * Binds a sectioned city list to rows: header entries show their header text in one layout, and
 * city entries show the city's cityNameCn in another, through the base section adapter.
 */
package com.torsatra.function.home;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsatra.R;
import com.torsatra.function.home.model.CitySectionEntity;

import java.util.List;

public class CityAdapter extends BaseSectionQuickAdapter<CitySectionEntity, BaseViewHolder> {

    /**
     * The first layout is for city rows and the second for section headers; the list is handed to
     * the base adapter as given.
     */
    public CityAdapter(List<CitySectionEntity> listEntitiy) {
        super(R.layout.layout_city_item, R.layout.layout_city_header_item, listEntitiy);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tv_city_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tv_city, item.t.cityNameCn);
    }


}
