/*
 * Finds the eleven views of the house-selection map screen, from the MapView to the search, rent,
 * buy and action icons, and writes them into the activity's fields; unbind sets each back to null.
 * Binding only assigns the MapView reference; it does not start the map or forward its lifecycle.
 */
package com.torsatra.function.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.torsatra.R;

public class MapSelectHouseActivity_ViewBinding implements Unbinder {
  private MapSelectHouseActivity target;

  @UiThread
  public MapSelectHouseActivity_ViewBinding(MapSelectHouseActivity target) {
    // Defaulting to the decor view searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectHouseActivity_ViewBinding(MapSelectHouseActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different class,
    // so a layout change breaks binding at construction.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvGetHouse = Utils.findRequiredViewAsType(source, R.id.tv_get_house, "field 'tvGetHouse'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgAdvance = Utils.findRequiredViewAsType(source, R.id.img_advance, "field 'imgAdvance'", ImageView.class);
    target.imgLocation2 = Utils.findRequiredViewAsType(source, R.id.img_location2, "field 'imgLocation2'", ImageView.class);
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    target.imgAdvance2 = Utils.findRequiredViewAsType(source, R.id.img_advance2, "field 'imgAdvance2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectHouseActivity target = this.target;
    // Calling unbind twice ends here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, the MapView among them.
    target.mapView = null;
    target.tvSearch = null;
    target.tvRent = null;
    target.tvBuy = null;
    target.tvGetHouse = null;
    target.imgBack = null;
    target.imgSearch = null;
    target.imgAdvance = null;
    target.imgLocation2 = null;
    target.imgKefu = null;
    target.imgAdvance2 = null;
  }
}
