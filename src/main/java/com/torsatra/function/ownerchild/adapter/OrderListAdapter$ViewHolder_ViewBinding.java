/*
 * Connects each field of an OrderListAdapter.ViewHolder to its view in an item row, and
 * disconnects them again. The constructor looks up each id inside source and assigns the view,
 * cast to the field's type, into target. unbind clears every one of those fields and may be called
 * only once.
 */
package com.torsatra.function.ownerchild.adapter;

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
import com.torsatra.view.RoundImageView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderReference = Utils.findRequiredViewAsType(source, R.id.tv_order_reference, "field 'tvOrderReference'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvLocatio = Utils.findRequiredViewAsType(source, R.id.tv_locatio, "field 'tvLocatio'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCurStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_state_title, "field 'ivCurStateTitle'", ImageView.class);
    target.tvCurState = Utils.findRequiredViewAsType(source, R.id.tv_cur_state, "field 'tvCurState'", TextView.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnProgress = Utils.findRequiredViewAsType(source, R.id.bt_progress, "field 'btnProgress'", Button.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.llOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'llOwner'", LinearLayout.class);
    // lineBottom is a plain View field, so it is looked up without a type check.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder after this call.
    this.target = null;

    target.tvOrderReference = null;
    target.tvRole = null;
    target.tvLocatio = null;
    target.tvHouseName = null;
    target.tvTime = null;
    target.ivCurStateTitle = null;
    target.tvCurState = null;
    target.tvCurPrice = null;
    target.tvOwner = null;
    target.tvPrice = null;
    target.btnProgress = null;
    target.img = null;
    target.llOwner = null;
    target.lineBottom = null;
  }
}
