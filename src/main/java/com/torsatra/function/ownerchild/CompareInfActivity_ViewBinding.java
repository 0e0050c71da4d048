/*
 * Connects CompareInfActivity's annotated fields to views in its layout and later clears them. The
 * one-argument constructor looks the views up from the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup needs the id to exist with the named type;
 * otherwise findRequiredViewAsType throws, quoting the field name. unbind nulls every field so the
 * activity no longer holds its views.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class CompareInfActivity_ViewBinding implements Unbinder {
  private CompareInfActivity target;

  @UiThread
  public CompareInfActivity_ViewBinding(CompareInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareInfActivity_ViewBinding(CompareInfActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_house_left_name, "field 'tvTitleLeft'", TextView.class);
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_house_right_name, "field 'tvTitleRight'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", TextView.class);
    target.linBaseInf = Utils.findRequiredViewAsType(source, R.id.lin_base_inf, "field 'linBaseInf'", LinearLayout.class);
    target.linHouseType = Utils.findRequiredViewAsType(source, R.id.lin_house_type, "field 'linHouseType'", LinearLayout.class);
    target.linHouseConfig = Utils.findRequiredViewAsType(source, R.id.lin_house_config, "field 'linHouseConfig'", LinearLayout.class);
    target.tvUnfold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tvUnfold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareInfActivity target = this.target;
    // target doubles as the bound flag. It is cleared here, so a second unbind call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitleLeft = null;
    target.btLeft = null;
    target.imgRight = null;
    target.tvTitleRight = null;
    target.btRight = null;
    target.linBaseInf = null;
    target.linHouseType = null;
    target.linHouseConfig = null;
    target.tvUnfold = null;
  }
}
