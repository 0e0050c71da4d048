/*
 * Connects SearchActivity2's annotated view fields to the views of its layout and later releases
 * them. The constructor looks up each required id under a root view and assigns the cast view to
 * the activity field. unbind clears those fields and the stored target, and it may run only once
 * per binding.
 */
package com.torsatra.function.search.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.welvono.view.FluidLayout;
import com.welvono.view.SearchTitleView;

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // The window's decor view serves as root, so the activity's content must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // its view has another type.
    target.searchTitleView = Utils.findRequiredViewAsType(source, R.id.search_title_view, "field 'searchTitleView'", SearchTitleView.class);
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
    target.btCenter = Utils.findRequiredViewAsType(source, R.id.bt_center, "field 'btCenter'", Button.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
    target.fluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'fluidLayoutHistory'", FluidLayout.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", ListView.class);
    target.btRemoveSearchHistory = Utils.findRequiredViewAsType(source, R.id.bt_remove_search_history, "field 'btRemoveSearchHistory'", ImageButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity2 target = this.target;
    // The target is cleared first, so a second unbind fails here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled the activity no longer holds these views, and any later use of
    // them meets null.
    target.searchTitleView = null;
    target.btLeft = null;
    target.btCenter = null;
    target.btRight = null;
    target.fluidLayoutHistory = null;
    target.linSearch = null;
    target.listSearch = null;
    target.btRemoveSearchHistory = null;
    target.smartRefreshLayout = null;
  }
}
