/*
 * Connects BaseOwnerFragmentActivity3's annotated view fields to views found by id under a root
 * view, and clears them again in unbind. The constructor fills fourteen fields, and unbind nulls
 * the same fourteen.
 */
package com.torsatra.function.ownerchild.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.LoadingView;

public class BaseOwnerFragmentActivity3_ViewBinding implements Unbinder {
  private BaseOwnerFragmentActivity3 target;

  @UiThread
  public BaseOwnerFragmentActivity3_ViewBinding(BaseOwnerFragmentActivity3 target) {
    // Uses the window's decor view as the root, so the layout must already be in the window;
    // onCreate adds it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOwnerFragmentActivity3_ViewBinding(BaseOwnerFragmentActivity3 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view has another type; the string is there for that message.
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.linTip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'linTip'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.relFinish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'relFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.linTitle1 = Utils.findRequiredViewAsType(source, R.id.lin_title_1, "field 'linTitle1'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.linTitleLeft = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'linTitleLeft'", LinearLayout.class);
    target.linTitle2 = Utils.findRequiredViewAsType(source, R.id.lin_title_2, "field 'linTitle2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOwnerFragmentActivity3 target = this.target;
    // A second unbind throws, because target is cleared on the first call and this check then sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.btLeft = null;
    target.btRight = null;
    target.viewPager = null;
    target.loadingView = null;
    target.linTip = null;
    target.ivDelete = null;
    target.relFinish = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.linTab = null;
    target.linTitle1 = null;
    target.tvTitle2 = null;
    target.linTitleLeft = null;
    target.linTitle2 = null;
  }
}
