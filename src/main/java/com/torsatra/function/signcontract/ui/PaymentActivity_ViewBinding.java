/*
 * Binds the seventeen views of PaymentActivity's layout to its fields by resource ID and clears
 * them again. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be attached there when it runs. unbind() nulls every bound field and the
 * stored target, so it can succeed only once.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as cleared.
   */
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the ID is absent under
   * source or the view has another type; the quoted string names the field in that error.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.tvHouseNo = Utils.findRequiredViewAsType(source, R.id.tv_house_no, "field 'tvHouseNo'", TextView.class);
    target.tvTransactionPrice = Utils.findRequiredViewAsType(source, R.id.tv_transaction_price, "field 'tvTransactionPrice'", TextView.class);
    target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
    target.tvOfflinePay = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
    target.tvPlatformServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_service_fee, "field 'tvPlatformServiceFee'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVat'", TextView.class);
    target.tvTransactionFee = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee, "field 'tvTransactionFee'", TextView.class);
    target.linTransactionFee = Utils.findRequiredViewAsType(source, R.id.lin_transaction_fee, "field 'linTransactionFee'", LinearLayout.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.linHouseNo = Utils.findRequiredViewAsType(source, R.id.lin_house_no, "field 'linHouseNo'", LinearLayout.class);
    target.linTransactionPrice = Utils.findRequiredViewAsType(source, R.id.lin_transaction_price, "field 'linTransactionPrice'", LinearLayout.class);
    target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
    target.tvToOffice = Utils.findRequiredViewAsType(source, R.id.tv_to_office, "field 'tvToOffice'", TextView.class);
    target.tvToSalesman = Utils.findRequiredViewAsType(source, R.id.tv_to_salesman, "field 'tvToSalesman'", TextView.class);
    target.linOnlinePay2 = Utils.findRequiredViewAsType(source, R.id.lin_online_pay2, "field 'linOnlinePay2'", LinearLayout.class);
  }

  /**
   * Nulls the same seventeen fields that the constructor set, which releases the view references
   * held by the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseNo = null;
    target.tvTransactionPrice = null;
    target.tvOnlinePay = null;
    target.tvOfflinePay = null;
    target.tvPlatformServiceFee = null;
    target.tvVat = null;
    target.tvTransactionFee = null;
    target.linTransactionFee = null;
    target.tvTotalFee = null;
    target.btPay = null;
    target.tvTip = null;
    target.linHouseNo = null;
    target.linTransactionPrice = null;
    target.linPay = null;
    target.tvToOffice = null;
    target.tvToSalesman = null;
    target.linOnlinePay2 = null;
  }
}
