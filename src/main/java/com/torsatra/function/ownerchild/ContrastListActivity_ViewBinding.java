/*
 * Binds the list and compare button of the house comparison screen to a ContrastListActivity and
 * clears them on unbind, which may be called only once.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class ContrastListActivity_ViewBinding implements Unbinder {
  private ContrastListActivity target;

  /**
   * Uses the activity's decor view as the root for both lookups.
   */
  @UiThread
  public ContrastListActivity_ViewBinding(ContrastListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContrastListActivity_ViewBinding(ContrastListActivity target, View source) {
    this.target = target;

    // Throws with the quoted field text if the id is missing or of another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.btCompare = Utils.findRequiredViewAsType(source, R.id.bt_compare, "field 'btCompare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContrastListActivity target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.btCompare = null;
  }
}
