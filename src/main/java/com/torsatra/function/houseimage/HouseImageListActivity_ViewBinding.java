/*
 * Looks up the pager and the thumbnail RecyclerView of HouseImageListActivity by id, stores them
 * in its fields, and sets both fields to null on unbind. The one-argument constructor searches
 * from the window's decor view, and each lookup throws if its id is missing or the view has
 * another type.
 */
package com.torsatra.function.houseimage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.MyViewPage;

public class HouseImageListActivity_ViewBinding implements Unbinder {
  private HouseImageListActivity target;

  @UiThread
  public HouseImageListActivity_ViewBinding(HouseImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseImageListActivity_ViewBinding(HouseImageListActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPage.class);
    target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseImageListActivity target = this.target;
    // Unbind works only once; target is set to null next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recImgs = null;
  }
}
