/*
 * Looks up the thumbnail container of AllHouseImageActivity by id, stores it in the
 * fluidLayoutFacade field, and sets that field to null on unbind. The one-argument constructor
 * searches from the window's decor view, and the lookup throws if the id is missing or the view is
 * not a FluidLayout.
 */
package com.torsatra.function.houseimage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.FluidLayout;

public class AllHouseImageActivity_ViewBinding implements Unbinder {
  private AllHouseImageActivity target;

  @UiThread
  public AllHouseImageActivity_ViewBinding(AllHouseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHouseImageActivity_ViewBinding(AllHouseImageActivity target, View source) {
    this.target = target;

    target.fluidLayoutFacade = Utils.findRequiredViewAsType(source, R.id.fluid_layout_facade, "field 'fluidLayoutFacade'", FluidLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHouseImageActivity target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fluidLayoutFacade = null;
  }
}
