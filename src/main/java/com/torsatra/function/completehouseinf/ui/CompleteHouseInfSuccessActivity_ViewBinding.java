/*
 * Connects the success activity's text and button fields to its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the other searches any
 * given root. Each lookup is required, so a missing view or a wrong type fails with the quoted
 * field name. unbind may run once, and a second call throws because the target is already null.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class CompleteHouseInfSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CompleteHouseInfSuccessActivity target;

  @UiThread
  public CompleteHouseInfSuccessActivity_ViewBinding(
      CompleteHouseInfSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteHouseInfSuccessActivity_ViewBinding(CompleteHouseInfSuccessActivity target,
      View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPapersContent = Utils.findRequiredViewAsType(source, R.id.tv_papers_content, "field 'tvPapersContent'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.btProgress = Utils.findRequiredViewAsType(source, R.id.bt_progress, "field 'btProgress'", Button.class);
    target.btBuy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'btBuy'", Button.class);
    target.btRent = Utils.findRequiredViewAsType(source, R.id.bt_rent, "field 'btRent'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseInfSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its click handling must not run against
    // them.
    target.tvPosition = null;
    target.tvPapersContent = null;
    target.tvCall = null;
    target.btProgress = null;
    target.btBuy = null;
    target.btRent = null;
  }
}
