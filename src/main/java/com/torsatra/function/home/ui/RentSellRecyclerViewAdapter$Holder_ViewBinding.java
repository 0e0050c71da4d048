/*
 * Connects a row holder's fields to the views inside one inflated list item and releases them on
 * unbind. Each view is looked up by id under the item root and checked against its expected class.
 * The binding keeps the holder as its target until unbind clears it.
 */
package com.torsatra.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class RentSellRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private RentSellRecyclerViewAdapter.Holder target;

    @UiThread
    public RentSellRecyclerViewAdapter$Holder_ViewBinding(RentSellRecyclerViewAdapter.Holder target, View source) {
        this.target = target;

        target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.linRootView = Utils.findRequiredViewAsType(source, R.id.lin_root_view, "field 'linRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentSellRecyclerViewAdapter.Holder target = this.target;
        // A repeated unbind throws, because the target reference is nulled before the holder's
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHouse = null;
        target.tvTitle = null;
        target.tvPosition = null;
        target.tvPrice = null;
        target.linRootView = null;
    }
}
