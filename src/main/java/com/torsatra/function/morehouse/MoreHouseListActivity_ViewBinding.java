/*
 * Binds MoreHouseListActivity's three view fields through ButterKnife. The constructors look each
 * view up by id under the given root, which defaults to the window's decor view, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls the fields
 * and drops the target.
 */
package com.torsatra.function.morehouse;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.welvono.view.FluidLayout;

public class MoreHouseListActivity_ViewBinding implements Unbinder {
  private MoreHouseListActivity target;

  @UiThread
  public MoreHouseListActivity_ViewBinding(MoreHouseListActivity target) {
    // The activity's content must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreHouseListActivity_ViewBinding(MoreHouseListActivity target, View source) {
    this.target = target;

    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.fluid_layout, "field 'fluidLayout'", FluidLayout.class);
    target.houseList = Utils.findRequiredViewAsType(source, R.id.house_list, "field 'houseList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHouseListActivity target = this.target;
    // Clearing the target first means a second unbind call throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fluidLayout = null;
    target.houseList = null;
    target.refreshLayout = null;
  }
}
