/*
 * Connects InputNameActivity's seven view fields to the views with matching ids when the activity
 * calls ButterKnife.bind(this), and clears them again in unbind.
 */
package com.torsatra.function.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class InputNameActivity_ViewBinding implements Unbinder {
  private InputNameActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content has been
   * added.
   */
  @UiThread
  public InputNameActivity_ViewBinding(InputNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputNameActivity_ViewBinding(InputNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has a different type; the quoted field
    // name is used in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleSignUpTv = Utils.findRequiredViewAsType(source, R.id.title_sign_up_tv, "field 'titleSignUpTv'", TextView.class);
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.first_name_et, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.last_name_et, "field 'lastNameEt'", EditText.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.continue_tv, "field 'continueTv'", TextView.class);
    target.logInTv = Utils.findRequiredViewAsType(source, R.id.log_in_tv, "field 'logInTv'", TextView.class);
    target.logInLayout = Utils.findRequiredViewAsType(source, R.id.log_in_layout, "field 'logInLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNameActivity target = this.target;
    // A second unbind throws because target is cleared first. The fields are then nulled so the
    // activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleSignUpTv = null;
    target.firstNameEt = null;
    target.lastNameEt = null;
    target.continueTv = null;
    target.logInTv = null;
    target.logInLayout = null;
  }
}
