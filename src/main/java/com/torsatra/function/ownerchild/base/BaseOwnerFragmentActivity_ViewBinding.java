/*
 * Fills BaseOwnerFragmentActivity's seven annotated view fields from views found by id, and nulls
 * them in unbind. The one-argument constructor searches the activity's whole window.
 */
package com.torsatra.function.ownerchild.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.LoadingView;

public class BaseOwnerFragmentActivity_ViewBinding implements Unbinder {
  private BaseOwnerFragmentActivity target;

  @UiThread
  public BaseOwnerFragmentActivity_ViewBinding(BaseOwnerFragmentActivity target) {
    // The decor view is the root, so the content must be added first, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOwnerFragmentActivity_ViewBinding(BaseOwnerFragmentActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception whose message names the field.
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.linTip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'linTip'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOwnerFragmentActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's seven view fields are null, so code that uses them must not run
    // later.
    target.btLeft = null;
    target.btRight = null;
    target.viewPager = null;
    target.loadingView = null;
    target.linTip = null;
    target.ivDelete = null;
    target.linTable = null;
  }
}
