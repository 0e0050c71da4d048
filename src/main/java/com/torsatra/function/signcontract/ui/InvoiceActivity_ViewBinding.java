/*
 * Connects InvoiceActivity to its WebView, progress bar and send button by finding each one under
 * a root view. unbind() clears those fields, and it may run only once.
 */
package com.torsatra.function.signcontract.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // The decor view is the lookup root, so the layout must already be added to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.invoiceWebview = Utils.findRequiredViewAsType(source, R.id.invoice_webview, "field 'invoiceWebview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Fails with an exception naming 'btSend' if the id is missing or is not a Button.
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceWebview = null;
    target.progressBar = null;
    target.btSend = null;
  }
}
