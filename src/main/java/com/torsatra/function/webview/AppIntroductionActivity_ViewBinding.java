/*
 * Assigns the banner ImageView, found by id, to the activity's field and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must be added first,
 * and a missing or wrongly typed view throws.
 */
package com.torsatra.function.webview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class AppIntroductionActivity_ViewBinding implements Unbinder {
  private AppIntroductionActivity target;

  @UiThread
  public AppIntroductionActivity_ViewBinding(AppIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroductionActivity_ViewBinding(AppIntroductionActivity target, View source) {
    this.target = target;

    target.ivAboutBanner = Utils.findRequiredViewAsType(source, R.id.iv_about_banner, "field 'ivAboutBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIntroductionActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAboutBanner = null;
  }
}
