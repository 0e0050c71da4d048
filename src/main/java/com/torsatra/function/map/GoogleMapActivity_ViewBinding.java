/*
 * Connects GoogleMapActivity's mapView field to its view at construction and clears it again on
 * unbind.
 */
package com.torsatra.function.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.torsatra.R;

/**
 * Sets mapView from the view tree. It is required, so a layout without map_view fails when bound.
 */
public class GoogleMapActivity_ViewBinding implements Unbinder {
  private GoogleMapActivity target;

  @UiThread
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    // Without a source view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleMapActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
