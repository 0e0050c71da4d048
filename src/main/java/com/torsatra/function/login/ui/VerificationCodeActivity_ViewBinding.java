/*
 * Binds the five views of the verification-code screen, including the custom code-entry view, into
 * the activity's fields and releases them on unbind. Lookups all happen in the constructor, and
 * unbind is allowed once only.
 */
package com.torsatra.function.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.VerificationCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Without an explicit root, the search starts at the window's decor view, covering the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The requested class is VerificationCodeView, so a layout that declares a different view type
    // under this id fails here rather than later.
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verification_code_view, "field 'verificationCodeView'", VerificationCodeView.class);
    target.sendAgainTv = Utils.findRequiredViewAsType(source, R.id.send_again_tv, "field 'sendAgainTv'", TextView.class);
    target.verificationCodeTipTv = Utils.findRequiredViewAsType(source, R.id.verification_code_tip_tv, "field 'verificationCodeTipTv'", TextView.class);
    target.errorTipTv = Utils.findRequiredViewAsType(source, R.id.error_tip_tv, "field 'errorTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind reaches this throw because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.verificationCodeView = null;
    target.sendAgainTv = null;
    target.verificationCodeTipTv = null;
    target.errorTipTv = null;
  }
}
