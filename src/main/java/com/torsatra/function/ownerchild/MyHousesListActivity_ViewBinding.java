package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds listview and refreshLayout of MyHousesListActivity and nulls them in unbind().
 */
public class MyHousesListActivity_ViewBinding implements Unbinder {
  private MyHousesListActivity target;

  @UiThread
  public MyHousesListActivity_ViewBinding(MyHousesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHousesListActivity_ViewBinding(MyHousesListActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHousesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refreshLayout = null;
  }
}
