/*
 * Finds the four views that PlacePaymentActivity uses by resource id and assigns them to its
 * fields, and unbind sets them back to null once. The one-argument constructor searches the window
 * decor view, so the activity must add its layout before binding.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class PlacePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a second unbind throw.
   */
  private PlacePaymentActivity target;

  @UiThread
  public PlacePaymentActivity_ViewBinding(PlacePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePaymentActivity_ViewBinding(PlacePaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, and the quoted string
    // names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNecessities = Utils.findRequiredViewAsType(source, R.id.tv_necessities, "field 'tvNecessities'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAddress = null;
    target.tvNecessities = null;
    target.btConfirm = null;
  }
}
