/*
 * Connects the progress activity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup finds a view by id and casts it to the field's type,
 * failing with the quoted field name if the view is missing or of another type.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.ProgressVerticalView;

public class CompleteHouseInfProgressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private CompleteHouseInfProgressActivity target;

  @UiThread
  public CompleteHouseInfProgressActivity_ViewBinding(
      CompleteHouseInfProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteHouseInfProgressActivity_ViewBinding(CompleteHouseInfProgressActivity target,
      View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressVerticalView.class);
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBedroomNum = Utils.findRequiredViewAsType(source, R.id.tv_bedroom_num, "field 'tvBedroomNum'", TextView.class);
    target.tvBathroomNum = Utils.findRequiredViewAsType(source, R.id.tv_batnrooms_num, "field 'tvBathroomNum'", TextView.class);
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_number, "field 'tvAreaNum'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseInfProgressActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity's callbacks must not touch these views after
    // this call.
    target.progressView = null;
    target.imgHouse = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvBedroomNum = null;
    target.tvBathroomNum = null;
    target.tvAreaNum = null;
    target.imgCollection = null;
  }
}
