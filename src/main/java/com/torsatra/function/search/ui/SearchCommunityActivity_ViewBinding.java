/*
 * Connects SearchCommunityActivity's annotated view fields to its layout's views and releases
 * them. The constructor finds each required id under a root view and assigns the cast view. unbind
 * nulls those fields and the stored target, and it may run only once.
 */
package com.torsatra.function.search.ui;

import android.view.View;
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

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  private SearchCommunityActivity target;

  @UiThread
  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target) {
    // The decor view is the root, so the activity's content must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a view is missing or of
    // another type.
    target.searchTitleView = Utils.findRequiredViewAsType(source, R.id.search_title_view, "field 'searchTitleView'", SearchTitleView.class);
    target.fluidLayoutHistory = Utils.findRequiredViewAsType(source, R.id.fluid_layout_history, "field 'fluidLayoutHistory'", FluidLayout.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", ListView.class);
    target.btRemoveSearchHistory = Utils.findRequiredViewAsType(source, R.id.bt_remove_search_history, "field 'btRemoveSearchHistory'", ImageButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommunityActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding these views, and any later use of them meets null.
    target.searchTitleView = null;
    target.fluidLayoutHistory = null;
    target.linSearch = null;
    target.listSearch = null;
    target.btRemoveSearchHistory = null;
    target.smartRefreshLayout = null;
  }
}
