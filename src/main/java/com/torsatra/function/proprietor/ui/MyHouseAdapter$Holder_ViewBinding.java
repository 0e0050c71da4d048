/*
 * ButterKnife binding for MyHouseAdapter.Holder. The constructor finds four views by id in the
 * item view and assigns them to the holder's fields, failing when a view is missing or has the
 * wrong type. unbind nulls those fields again.
 */
package com.torsatra.function.proprietor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class MyHouseAdapter$Holder_ViewBinding implements Unbinder {
  private MyHouseAdapter.Holder target;

  @UiThread
  public MyHouseAdapter$Holder_ViewBinding(MyHouseAdapter.Holder target, View source) {
    this.target = target;

    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseAdapter.Holder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHouse = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvPrice = null;
  }
}
