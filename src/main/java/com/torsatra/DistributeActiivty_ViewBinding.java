/*
 * Connects DistributeActiivty's @BindView fields to the views in its window and disconnects them
 * again. ButterKnife.bind in the activity creates this object. The constructor looks up each view
 * by id and assigns it, and unbind clears the same fields. The one-argument constructor searches
 * from the window's decor view, so the activity's layout must already be attached when binding
 * happens.
 */
package com.torsatra;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DistributeActiivty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private DistributeActiivty target;

  @UiThread
  public DistributeActiivty_ViewBinding(DistributeActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeActiivty_ViewBinding(DistributeActiivty target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the field name
    // appears in the error message.
    target.tvPropertiesRent = Utils.findRequiredViewAsType(source, R.id.tv_properties_rent, "field 'tvPropertiesRent'", TextView.class);
    target.linPropertiesRent = Utils.findRequiredViewAsType(source, R.id.lin_properties_rent, "field 'linPropertiesRent'", LinearLayout.class);
    target.tvPropertiesSale = Utils.findRequiredViewAsType(source, R.id.tv_properties_sale, "field 'tvPropertiesSale'", TextView.class);
    target.linPropertiesSale = Utils.findRequiredViewAsType(source, R.id.lin_properties_sale, "field 'linPropertiesSale'", LinearLayout.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvAddUpload = Utils.findRequiredViewAsType(source, R.id.tv_add_upload, "field 'tvAddUpload'", TextView.class);
    target.linAddUpload = Utils.findRequiredViewAsType(source, R.id.lin_add_upload, "field 'linAddUpload'", LinearLayout.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", Button.class);
    target.btTourist = Utils.findRequiredViewAsType(source, R.id.bt_tourist, "field 'btTourist'", Button.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_1, "field 'tvBottom1'", TextView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_2, "field 'tvBottom2'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeActiivty target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.tvPropertiesRent = null;
    target.linPropertiesRent = null;
    target.tvPropertiesSale = null;
    target.linPropertiesSale = null;
    target.btLogin = null;
    target.tvAddUpload = null;
    target.linAddUpload = null;
    target.btRegister = null;
    target.btTourist = null;
    target.tvBottom1 = null;
    target.tvBottom2 = null;
    target.tvClause = null;
    target.imgBackground = null;
  }
}
