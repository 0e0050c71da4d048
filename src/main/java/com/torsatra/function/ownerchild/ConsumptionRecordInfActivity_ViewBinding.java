/*
 * Connects nine views of the consumption record detail layout to fields of a
 * ConsumptionRecordInfActivity and releases them again on unbind. The constructor stores the
 * activity, then looks up each id under the source view and casts it to the field's widget type.
 * unbind nulls the same fields and refuses a second call.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class ConsumptionRecordInfActivity_ViewBinding implements Unbinder {
  private ConsumptionRecordInfActivity target;

  /**
   * Searches the whole window, so each id may sit anywhere in the activity's content.
   */
  @UiThread
  public ConsumptionRecordInfActivity_ViewBinding(ConsumptionRecordInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionRecordInfActivity_ViewBinding(ConsumptionRecordInfActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the quoted field text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'", TextView.class);
    target.btClickToView = Utils.findRequiredViewAsType(source, R.id.bt_click_to_view, "field 'btClickToView'", Button.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", Button.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionRecordInfActivity target = this.target;
    // The target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must null exactly the fields assigned in the constructor.
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPaymentTime = null;
    target.tvBank = null;
    target.tvBankCardNum = null;
    target.btClickToView = null;
    target.orderState = null;
    target.listview = null;
    target.tvPayment = null;
  }
}
