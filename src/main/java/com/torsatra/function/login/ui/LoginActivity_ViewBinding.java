/*
 * Fills LoginActivity's eight annotated view fields by resource id from a root view and clears
 * them again on unbind. Each lookup fails when its view is missing or of another type.
 */
package com.torsatra.function.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast, naming the
    // field in the message; binding stops at the first failure.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.facebookLayout = Utils.findRequiredViewAsType(source, R.id.ll_facebook, "field 'facebookLayout'", LinearLayout.class);
    target.twitterLayout = Utils.findRequiredViewAsType(source, R.id.ll_twitter, "field 'twitterLayout'", LinearLayout.class);
    target.gmailLayout = Utils.findRequiredViewAsType(source, R.id.ll_gmail, "field 'gmailLayout'", LinearLayout.class);
    target.weChatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'weChatLayout'", LinearLayout.class);
    target.useOtherTv = Utils.findRequiredViewAsType(source, R.id.use_other_tv, "field 'useOtherTv'", TextView.class);
    target.registeredTv = Utils.findRequiredViewAsType(source, R.id.registered_tv, "field 'registeredTv'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are nulled, so this binder no longer holds
    // the activity and the activity no longer holds its views.
    this.target = null;

    target.backIv = null;
    target.facebookLayout = null;
    target.twitterLayout = null;
    target.gmailLayout = null;
    target.weChatLayout = null;
    target.useOtherTv = null;
    target.registeredTv = null;
    target.containerLayout = null;
  }
}
