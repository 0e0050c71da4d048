/*
 * Connects EditVisitActivity's annotated fields to the views of its layout and clears them again.
 * The one-argument constructor searches the window's decor view, so it only works once the layout
 * has been added. Each lookup is required and fails with an error naming the field when the id is
 * missing or the view has another type. unbind nulls the same fields and throws if called a second
 * time.
 */
package com.torsatra.function.appointment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.SelectVisitTimeView;

public class EditVisitActivity_ViewBinding implements Unbinder {
    private EditVisitActivity target;

    @UiThread
    public EditVisitActivity_ViewBinding(EditVisitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVisitActivity_ViewBinding(EditVisitActivity target, View source) {
        this.target = target;

        target.btShadow = Utils.findRequiredViewAsType(source, R.id.bt_shadow, "field 'btShadow'", Button.class);
        target.tvCurData = Utils.findRequiredViewAsType(source, R.id.tv_cur_data, "field 'tvCurData'", TextView.class);
        target.selectVisitTimeView = Utils.findRequiredViewAsType(source, R.id.select_visit_time_view, "field 'selectVisitTimeView'", SelectVisitTimeView.class);
        target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        target.linSelectAll = Utils.findRequiredViewAsType(source, R.id.lin_select_all, "field 'linSelectAll'", LinearLayout.class);
        target.btChangeTime = Utils.findRequiredViewAsType(source, R.id.bt_change_time, "field 'btChangeTime'", Button.class);
        // Builds weekViews in the order tv_week_1 to tv_week_7, the order in which the activity's
        // tab handlers and setWeekTitle index it. Every lookup is required, so nothing is filtered
        // out and the list has seven entries.
        target.weekViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_week_1, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_2, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_3, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_4, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_5, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_6, "field 'weekViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_week_7, "field 'weekViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        EditVisitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as used, so any later call fails
        // the check above.
        this.target = null;

        target.btShadow = null;
        target.tvCurData = null;
        target.selectVisitTimeView = null;
        target.imgSelectAll = null;
        target.linSelectAll = null;
        target.btChangeTime = null;
        target.weekViews = null;
    }
}
