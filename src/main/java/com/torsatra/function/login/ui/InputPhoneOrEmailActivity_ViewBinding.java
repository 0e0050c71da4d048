/*
 * Connects InputPhoneOrEmailActivity's fifteen view fields to the views with matching ids under a
 * given root, and sets them back to null in unbind. The phone views and the email views are all
 * looked up in one pass, so the layout must contain every one of them; a single missing view makes
 * the bind throw.
 */
package com.torsatra.function.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class InputPhoneOrEmailActivity_ViewBinding implements Unbinder {
  private InputPhoneOrEmailActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public InputPhoneOrEmailActivity_ViewBinding(InputPhoneOrEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is assigned here, so the activity can use any of them as soon as binding returns.
   */
  @UiThread
  public InputPhoneOrEmailActivity_ViewBinding(InputPhoneOrEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view is not of the stated class,
    // naming the field from the quoted text.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.phoneOrEmailTv = Utils.findRequiredViewAsType(source, R.id.phone_or_email_tv, "field 'phoneOrEmailTv'", TextView.class);
    target.bindPhoneOrEmailTipTv = Utils.findRequiredViewAsType(source, R.id.bind_phone_or_email_tip_tv, "field 'bindPhoneOrEmailTipTv'", TextView.class);
    target.phoneNumberOrEmailTv = Utils.findRequiredViewAsType(source, R.id.phone_number_or_email_tv, "field 'phoneNumberOrEmailTv'", TextView.class);
    target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.signUpTipCheckLayout = Utils.findRequiredViewAsType(source, R.id.sign_up_tip_check_layout, "field 'signUpTipCheckLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.signUpTipCheckBox = Utils.findRequiredViewAsType(source, R.id.sign_up_tip_check_box, "field 'signUpTipCheckBox'", CheckBox.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.errorTipTv = Utils.findRequiredViewAsType(source, R.id.error_tip_tv, "field 'errorTipTv'", TextView.class);
    target.usePhoneNumberOrEmailTv = Utils.findRequiredViewAsType(source, R.id.use_phone_number_or_email_tv, "field 'usePhoneNumberOrEmailTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneOrEmailActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbind has run.
    target.backIv = null;
    target.phoneOrEmailTv = null;
    target.bindPhoneOrEmailTipTv = null;
    target.phoneNumberOrEmailTv = null;
    target.areaCodeTv = null;
    target.phoneNumEt = null;
    target.signUpTipCheckLayout = null;
    target.phoneLayout = null;
    target.emailEt = null;
    target.emailLayout = null;
    target.signUpTipCheckBox = null;
    target.nextTv = null;
    target.errorTipTv = null;
    target.usePhoneNumberOrEmailTv = null;
    target.container = null;
  }
}
