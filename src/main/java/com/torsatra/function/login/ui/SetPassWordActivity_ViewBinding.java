/*
 * Looks up the six views of the set-password screen by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. All lookups happen in the constructor, and
 * unbind may run only once, since it nulls target and a second call throws.
 */
package com.torsatra.function.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so each id below is
    // searched across the entire screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw; the quoted field name only
    // labels that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.showPasswordIv = Utils.findRequiredViewAsType(source, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.invitationCodeLayout = Utils.findRequiredViewAsType(source, R.id.invitation_code_layout, "field 'invitationCodeLayout'", RelativeLayout.class);
    target.invitationCodeCheckBox = Utils.findRequiredViewAsType(source, R.id.invitation_code_check_box, "field 'invitationCodeCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above instead of a second
    // pass over the fields.
    this.target = null;

    target.backIv = null;
    target.passwordEt = null;
    target.showPasswordIv = null;
    target.confirmTv = null;
    target.invitationCodeLayout = null;
    target.invitationCodeCheckBox = null;
  }
}
