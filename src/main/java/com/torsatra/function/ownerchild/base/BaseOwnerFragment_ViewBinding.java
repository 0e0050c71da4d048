/*
 * Fills BaseOwnerFragment's list, refresh and empty-state view fields by id from a given root
 * view, and nulls them in unbind.
 */
package com.torsatra.function.ownerchild.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;

public class BaseOwnerFragment_ViewBinding implements Unbinder {
  private BaseOwnerFragment target;

  /**
   * Unlike the activity bindings, there is no window-based constructor; the caller supplies the
   * root to search, so every view must already exist under it.
   */
  @UiThread
  public BaseOwnerFragment_ViewBinding(BaseOwnerFragment target, View source) {
    this.target = target;

    // Eight fields are bound here, and each lookup throws if its id is absent under source or
    // names a view of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'emptyImageView'", ImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'emptyTextView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'emptyLayout'", LinearLayout.class);
    target.tvEmptyErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_error_tip, "field 'tvEmptyErrorTip'", TextView.class);
    target.tvEmptyErrorTipBtn = Utils.findRequiredViewAsType(source, R.id.tv_empty_error_tip_btn, "field 'tvEmptyErrorTipBtn'", TextView.class);
    target.linEmpty2 = Utils.findRequiredViewAsType(source, R.id.lin_empty2, "field 'linEmpty2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOwnerFragment target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's view fields are null, so no code should touch them once unbind has
    // been called.
    target.refreshLayout = null;
    target.listView = null;
    target.emptyImageView = null;
    target.emptyTextView = null;
    target.emptyLayout = null;
    target.tvEmptyErrorTip = null;
    target.tvEmptyErrorTipBtn = null;
    target.linEmpty2 = null;
  }
}
