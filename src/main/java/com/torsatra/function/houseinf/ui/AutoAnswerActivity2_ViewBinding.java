/*
 * ButterKnife binding for AutoAnswerActivity2. It assigns 23 view fields by looking up views by
 * id, and unbind sets every one of them back to null. The one-argument constructor searches the
 * activity window's decor view; the two-argument one searches any given root.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type, and uses
 * the quoted field name in its message. unbind works only once, because it clears target before
 * clearing the fields.
 */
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

public class AutoAnswerActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private AutoAnswerActivity2 target;

  @UiThread
  public AutoAnswerActivity2_ViewBinding(AutoAnswerActivity2 target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoAnswerActivity2_ViewBinding(AutoAnswerActivity2 target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter; the first id that is missing or
    // of the wrong type throws and stops the binding.
    target.imgbtSwitchAutoAnswer = Utils.findRequiredViewAsType(source, R.id.imgbt_switch_auto_answer, "field 'imgbtSwitchAutoAnswer'", ImageButton.class);
    target.tvOfTheDate = Utils.findRequiredViewAsType(source, R.id.tv_of_the_date, "field 'tvOfTheDate'", TextView.class);
    target.tvLengthOfLease = Utils.findRequiredViewAsType(source, R.id.tv_length_of_lease, "field 'tvLengthOfLease'", TextView.class);
    target.tvPayNode = Utils.findRequiredViewAsType(source, R.id.tv_pay_node, "field 'tvPayNode'", TextView.class);
    target.linAutoAnswer1 = Utils.findRequiredViewAsType(source, R.id.lin_auto_answer_1, "field 'linAutoAnswer1'", LinearLayout.class);
    target.btCash = Utils.findRequiredViewAsType(source, R.id.bt_cash, "field 'btCash'", Button.class);
    target.btLoans = Utils.findRequiredViewAsType(source, R.id.bt_loans, "field 'btLoans'", Button.class);
    target.btYes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'btYes'", Button.class);
    target.btNo = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'btNo'", Button.class);
    target.linExamineAndApprove = Utils.findRequiredViewAsType(source, R.id.lin_examine_and_approve, "field 'linExamineAndApprove'", LinearLayout.class);
    target.linAutoAnswer2 = Utils.findRequiredViewAsType(source, R.id.lin_auto_answer_2, "field 'linAutoAnswer2'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price_2, "field 'etPrice2'", EditText.class);
    // btConfirm and btDel are typed as TextView, so the layout can use any TextView subclass for
    // them.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", TextView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.tvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tvQuestion1'", TextView.class);
    target.tvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tvQuestion2'", TextView.class);
    // This is the last of the 23 lookups; unbind below clears the same fields.
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAnswerActivity2 target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call trips the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to views after unbinding.
    target.imgbtSwitchAutoAnswer = null;
    target.tvOfTheDate = null;
    target.tvLengthOfLease = null;
    target.tvPayNode = null;
    target.linAutoAnswer1 = null;
    target.btCash = null;
    target.btLoans = null;
    target.btYes = null;
    target.btNo = null;
    target.linExamineAndApprove = null;
    target.linAutoAnswer2 = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.etPrice2 = null;
    target.btConfirm = null;
    target.btDel = null;
    target.linPrice = null;
    target.linRoot = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvQuestion1 = null;
    target.tvQuestion2 = null;
    target.tvSwitch = null;
  }
}
