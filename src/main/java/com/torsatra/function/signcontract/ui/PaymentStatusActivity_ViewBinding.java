/*
 * Binds the fourteen views of PaymentStatusActivity's layout to its fields by resource ID and
 * clears them in unbind(). The one-argument constructor searches the activity window's decor view,
 * so the layout must already be attached there when it runs, as onCreate ensures by adding it to
 * relContent first. unbind() nulls every bound field and the stored target, so a second call
 * throws.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class PaymentStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as cleared.
   */
  private PaymentStatusActivity target;

  @UiThread
  public PaymentStatusActivity_ViewBinding(PaymentStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is missing under source or the view is not of the given type; the
   * quoted string names the field in that error.
   */
  @UiThread
  public PaymentStatusActivity_ViewBinding(PaymentStatusActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNecessities = Utils.findRequiredViewAsType(source, R.id.tv_necessities, "field 'tvNecessities'", TextView.class);
    target.tvBuyerInf = Utils.findRequiredViewAsType(source, R.id.tv_buyer_inf, "field 'tvBuyerInf'", TextView.class);
    target.linSalesmanTip = Utils.findRequiredViewAsType(source, R.id.lin_salesman_tip, "field 'linSalesmanTip'", LinearLayout.class);
    target.tvAskForInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_invoice, "field 'tvAskForInvoice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTaskReference = Utils.findRequiredViewAsType(source, R.id.tv_task_reference, "field 'tvTaskReference'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.linOffLineTip = Utils.findRequiredViewAsType(source, R.id.lin_offline_tip, "field 'linOffLineTip'", LinearLayout.class);
    target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
  }

  /**
   * Nulls the same fourteen fields that the constructor set, which releases the view references
   * held by the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentStatusActivity target = this.target;
    // A repeated call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNecessities = null;
    target.tvBuyerInf = null;
    target.linSalesmanTip = null;
    target.tvAskForInvoice = null;
    target.tvCancel = null;
    target.tvRepay = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvTaskReference = null;
    target.tvHouseNum = null;
    target.tvPayWay = null;
    target.linOffLineTip = null;
    target.linPay = null;
  }
}
