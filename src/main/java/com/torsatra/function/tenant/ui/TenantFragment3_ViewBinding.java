/*
 * Binds the views of TenantFragment3's inflated layout to the fragment's fields and later releases
 * them. The constructor looks up each view by resource id in the given root and assigns it
 * straight to the fragment, so those fields can be used only after construction. unbind then nulls
 * the same fields and can run just once per instance.
 */
package com.torsatra.function.tenant.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;

public class TenantFragment3_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
   * spent.
   */
  private TenantFragment3 target;

  /**
   * Must run on the UI thread after a layout containing every listed id has been inflated into
   * source. Each lookup throws if its id is absent, and the quoted field name goes into that error
   * so a failure points to the fragment field.
   */
  @UiThread
  public TenantFragment3_ViewBinding(TenantFragment3 target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.linToolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'linToolbar'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.houseList = Utils.findRequiredViewAsType(source, R.id.house_list, "field 'houseList'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    target.imgbtService = Utils.findRequiredViewAsType(source, R.id.imgbt_service, "field 'imgbtService'", ImageButton.class);
    target.imgbtMap = Utils.findRequiredViewAsType(source, R.id.imgbt_map, "field 'imgbtMap'", ImageButton.class);
    target.relList = Utils.findRequiredViewAsType(source, R.id.rel_list, "field 'relList'", RelativeLayout.class);
    // The declared class must match the layout element. The back control is looked up as a
    // RelativeLayout, not an image view, and a mismatch makes the cast fail at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.relMapSelect = Utils.findRequiredViewAsType(source, R.id.rel_map_select, "field 'relMapSelect'", RelativeLayout.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.linNoResult = Utils.findRequiredViewAsType(source, R.id.lin_no_result, "field 'linNoResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a second unbind call hits the null
    // check and throws instead of doing nothing.
    TenantFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the old view hierarchy be collected once the fragment's
    // view is destroyed, even while the fragment itself stays alive.
    target.tvSort = null;
    target.tvFilter = null;
    target.linToolbar = null;
    target.toolBar = null;
    target.houseList = null;
    target.smartRefreshLayout = null;
    target.imgEmpty = null;
    target.textEmpty = null;
    target.linEmpty = null;
    target.imgbtService = null;
    target.imgbtMap = null;
    target.relList = null;
    target.imgBack = null;
    target.tvSearch = null;
    target.relMapSelect = null;
    target.linSearch = null;
    target.tvNoResult = null;
    target.linNoResult = null;
  }
}
