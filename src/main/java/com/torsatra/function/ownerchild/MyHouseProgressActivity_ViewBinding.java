package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

/**
 * Binds listview of MyHouseProgressActivity and nulls it in unbind().
 */
public class MyHouseProgressActivity_ViewBinding implements Unbinder {
  private MyHouseProgressActivity target;

  @UiThread
  public MyHouseProgressActivity_ViewBinding(MyHouseProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseProgressActivity_ViewBinding(MyHouseProgressActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
