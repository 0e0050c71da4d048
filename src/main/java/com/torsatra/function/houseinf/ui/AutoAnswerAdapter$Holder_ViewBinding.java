package com.torsatra.function.houseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

/**
 * View binding for AutoAnswerAdapter.Holder. It fills each annotated field from the row view and
 * clears the fields again on unbind.
 */
public class AutoAnswerAdapter$Holder_ViewBinding implements Unbinder {
  private AutoAnswerAdapter.Holder target;

  @UiThread
  public AutoAnswerAdapter$Holder_ViewBinding(AutoAnswerAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has a different type. The
    // message names the field, so item_auto_answer must contain all sixteen ids with these types.
    target.imgbtSwitchAutoAnswer = Utils.findRequiredViewAsType(source, R.id.imgbt_switch_auto_answer, "field 'imgbtSwitchAutoAnswer'", ImageButton.class);
    target.tvOfTheDate = Utils.findRequiredViewAsType(source, R.id.tv_of_the_date, "field 'tvOfTheDate'", TextView.class);
    target.tvLengthOfLease = Utils.findRequiredViewAsType(source, R.id.tv_length_of_lease, "field 'tvLengthOfLease'", TextView.class);
    target.tvPayNode = Utils.findRequiredViewAsType(source, R.id.tv_pay_node, "field 'tvPayNode'", TextView.class);
    target.linAutoAnswer1 = Utils.findRequiredViewAsType(source, R.id.lin_auto_answer_1, "field 'linAutoAnswer1'", LinearLayout.class);
    target.btCash = Utils.findRequiredViewAsType(source, R.id.bt_cash, "field 'btCash'", Button.class);
    target.btLoans = Utils.findRequiredViewAsType(source, R.id.bt_loans, "field 'btLoans'", Button.class);
    target.btYes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'btYes'", Button.class);
    target.btNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'btNo'", Button.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price_2, "field 'etPrice2'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linExamineAndApprove = Utils.findRequiredViewAsType(source, R.id.lin_examine_and_approve, "field 'linExamineAndApprove'", LinearLayout.class);
    target.linAutoAnswer2 = Utils.findRequiredViewAsType(source, R.id.lin_auto_answer_2, "field 'linAutoAnswer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAnswerAdapter.Holder target = this.target;
    // Unbinding is allowed only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the check above. Nulling
    // the fields drops the holder's references to the row's views.
    this.target = null;

    target.imgbtSwitchAutoAnswer = null;
    target.tvOfTheDate = null;
    target.tvLengthOfLease = null;
    target.tvPayNode = null;
    target.linAutoAnswer1 = null;
    target.btCash = null;
    target.btLoans = null;
    target.btYes = null;
    target.btNo = null;
    target.btDel = null;
    target.btConfirm = null;
    target.etPrice = null;
    target.etPrice2 = null;
    target.tvPrice = null;
    target.linExamineAndApprove = null;
    target.linAutoAnswer2 = null;
  }
}
