/*
 * Connects the settings page's fields to the views with matching ids and releases them again. Each
 * lookup requires the view to exist with the given type, and the description string names the
 * field when it fails. unbind sets every bound field and the stored target to null, so a second
 * call throws.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's top view, so every view of the inflated layout is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_current_language, "field 'tvLanguage'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.version_code_tv, "field 'versionCodeTv'", TextView.class);
    target.linChangeLanguage = Utils.findRequiredViewAsType(source, R.id.lin_change_language, "field 'linChangeLanguage'", LinearLayout.class);
    target.linClearCache = Utils.findRequiredViewAsType(source, R.id.lin_clear_cache, "field 'linClearCache'", LinearLayout.class);
    target.linAboutUs = Utils.findRequiredViewAsType(source, R.id.lin_about_us, "field 'linAboutUs'", LinearLayout.class);
    target.linToGrade = Utils.findRequiredViewAsType(source, R.id.lin_to_grade, "field 'linToGrade'", LinearLayout.class);
    target.btLogOut = Utils.findRequiredViewAsType(source, R.id.bt_log_out, "field 'btLogOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran; running it twice is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
    target.tvCache = null;
    target.versionCodeTv = null;
    target.linChangeLanguage = null;
    target.linClearCache = null;
    target.linAboutUs = null;
    target.linToGrade = null;
    target.btLogOut = null;
  }
}
