/*
 * Plain bundle of cached house-row views. Each adapter shown declares its own nested Holder, which
 * takes precedence inside that adapter.
 */
package com.torsatra.function.ownerchild.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class Holder {
    ImageView imgHouse;
    TextView tvTitle;
    TextView tvPosition;
    TextView tvType;
    TextView tvPrice;
    TextView tvTodaySee;
    TextView tvBedroomNum;
    TextView tvBathroomNum;
    TextView tvAreaNum;
    TextView tvImageNum;
    ImageView imgCollection;
}
