/*
 * Fills EvaluateActivity's view fields by looking up each id under a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root, which is why the form must already be attached to the window when binding runs. One
 * instance binds one activity, and unbind may succeed only once.
 */
package com.torsatra.function.evaluate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.SetNumEditTextView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view spans the whole window, including content that was added to relContent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class; the quoted field name appears in that message.
    target.etHousePosition = Utils.findRequiredViewAsType(source, R.id.et_house_position, "field 'etHousePosition'", TextView.class);
    target.imgbtPosition = Utils.findRequiredViewAsType(source, R.id.imgbt_position, "field 'imgbtPosition'", ImageButton.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.et_house_name, "field 'etHouseName'", EditText.class);
    // The layout must use SetNumEditTextView for et_room_num, or this cast fails.
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", SetNumEditTextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.relShowMore = Utils.findRequiredViewAsType(source, R.id.rel_show_more, "field 'relShowMore'", RelativeLayout.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etAllFloor = Utils.findRequiredViewAsType(source, R.id.et_all_floor, "field 'etAllFloor'", EditText.class);
    target.linShowMore = Utils.findRequiredViewAsType(source, R.id.lin_show_more, "field 'linShowMore'", LinearLayout.class);
    target.btResult = Utils.findRequiredViewAsType(source, R.id.bt_result, "field 'btResult'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Reading and clearing target first makes a second unbind call fail fast instead of nulling
    // fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.etHousePosition = null;
    target.imgbtPosition = null;
    target.etHouseName = null;
    target.etRoomNum = null;
    target.etArea = null;
    target.relShowMore = null;
    target.tvOrientation = null;
    target.tvFitment = null;
    target.etFloor = null;
    target.etAllFloor = null;
    target.linShowMore = null;
    target.btResult = null;
  }
}
