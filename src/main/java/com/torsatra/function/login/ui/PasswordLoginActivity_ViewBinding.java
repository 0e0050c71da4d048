/*
 * Wires the password-login screen's views into the fields of a PasswordLoginActivity and later
 * clears them. The constructor looks up each view by its resource id under a root view and casts
 * it to the field's widget type. The unbind method releases the activity and nulls every bound
 * field. The binding must be built after the activity's layout is set, and unbind can run only
 * once per binding.
 */
package com.torsatra.function.login.ui;

import android.view.View;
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

/**
 * 密码登录
 */
public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private PasswordLoginActivity target;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.phoneNumOrEmailTv = Utils.findRequiredViewAsType(source, R.id.phone_num_or_email_tv, "field 'phoneNumOrEmailTv'", TextView.class);
    target.usePhoneOrEmailTv = Utils.findRequiredViewAsType(source, R.id.use_phone_or_email_tv, "field 'usePhoneOrEmailTv'", TextView.class);
    target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.showPasswordIv = Utils.findRequiredViewAsType(source, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    target.forgotPasswordTv = Utils.findRequiredViewAsType(source, R.id.forgot_password_tv, "field 'forgotPasswordTv'", TextView.class);
    target.logInTv = Utils.findRequiredViewAsType(source, R.id.log_in_tv, "field 'logInTv'", TextView.class);
    target.errorTipTv = Utils.findRequiredViewAsType(source, R.id.error_tip_tv, "field 'errorTipTv'", TextView.class);
    target.logInViaSmsTv = Utils.findRequiredViewAsType(source, R.id.log_in_via_sms_tv, "field 'logInViaSmsTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity even
    // though the fields are reset afterwards.
    this.target = null;

    // Nulling each view field drops the activity's references to its views once unbinding is done.
    target.backIv = null;
    target.phoneNumOrEmailTv = null;
    target.usePhoneOrEmailTv = null;
    target.areaCodeTv = null;
    target.phoneNumEt = null;
    target.phoneLayout = null;
    target.emailEt = null;
    target.emailLayout = null;
    target.passwordEt = null;
    target.showPasswordIv = null;
    target.forgotPasswordTv = null;
    target.logInTv = null;
    target.errorTipTv = null;
    target.logInViaSmsTv = null;
    target.container = null;
  }
}
