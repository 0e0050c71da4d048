/*
 * ButterKnife binding for AutoAnswerActivity's listview and tvTip, found by id under the window's
 * decor view or under a given root. The lookup throws if either view is missing or has the wrong
 * type. unbind sets both fields to null and throws if it is called a second time.
 */
package com.torsatra.function.houseinf.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class AutoAnswerActivity_ViewBinding implements Unbinder {
  private AutoAnswerActivity target;

  @UiThread
  public AutoAnswerActivity_ViewBinding(AutoAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoAnswerActivity_ViewBinding(AutoAnswerActivity target, View source) {
    this.target = target;

    // The activity's onCreate calls ButterKnife.bind only after inflating its layout into the
    // content container, so both ids are present.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAnswerActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvTip = null;
  }
}
