/*
 * Binds RegisteredClauseActivity's two buttons, web view and button row by id from the window's
 * decor view, and clears them on unbind. Each lookup throws when its view is missing or has
 * another type, and unbinding twice throws IllegalStateException.
 */
package com.torsatra;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisteredClauseActivity_ViewBinding implements Unbinder {
  private RegisteredClauseActivity target;

  @UiThread
  public RegisteredClauseActivity_ViewBinding(RegisteredClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredClauseActivity_ViewBinding(RegisteredClauseActivity target, View source) {
    this.target = target;

    target.btReject = Utils.findRequiredViewAsType(source, R.id.bt_reject, "field 'btReject'", Button.class);
    target.btAgree = Utils.findRequiredViewAsType(source, R.id.bt_agree, "field 'btAgree'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so the null check catches a repeated call to unbind.
    RegisteredClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btReject = null;
    target.btAgree = null;
    target.webView = null;
    target.ll_btn = null;
  }
}
