/*
 * Links the fields of a CompleteHouseInfByVisitActivity to views in its layout and releases them
 * on unbind. The activity-only constructor searches from the window decor view, so the layout must
 * already be attached. Each required lookup throws if an id is absent or of another class. unbind
 * clears the activity reference first, so a second call throws, and then nulls the same fields the
 * constructor set.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class CompleteHouseInfByVisitActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which serves as the already-cleared guard.
   */
  private CompleteHouseInfByVisitActivity target;

  @UiThread
  public CompleteHouseInfByVisitActivity_ViewBinding(
      CompleteHouseInfByVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteHouseInfByVisitActivity_ViewBinding(
      CompleteHouseInfByVisitActivity target, View source) {
    this.target = target;

    target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
    // Bound as TextView, so the layout may use an EditText or a plain TextView for this id; the
    // activity uses it as a clickable label filled by the place picker.
    target.etHousePosition = Utils.findRequiredViewAsType(source, R.id.et_house_position, "field 'etHousePosition'", TextView.class);
    target.imgbtHousePosition = Utils.findRequiredViewAsType(source, R.id.imgbt_house_position, "field 'imgbtHousePosition'", ImageButton.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etCellName = Utils.findRequiredViewAsType(source, R.id.et_cell_name, "field 'etCellName'", EditText.class);
    target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'etBuildingName'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.imgRent = Utils.findRequiredViewAsType(source, R.id.img_rent, "field 'imgRent'", ImageView.class);
    target.linRent = Utils.findRequiredViewAsType(source, R.id.lin_rent, "field 'linRent'", LinearLayout.class);
    target.imgSell = Utils.findRequiredViewAsType(source, R.id.img_sell, "field 'imgSell'", ImageView.class);
    target.linSell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'linSell'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
    // Expects a LinearLayout under scroll_view_root, unlike the service screen's binding, which
    // expects a ScrollView for the same id.
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scroll_view_root, "field 'scrollViewRoot'", LinearLayout.class);
    target.tvHousingArea = Utils.findRequiredViewAsType(source, R.id.tv_housing_area, "field 'tvHousingArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseInfByVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeat call fail fast instead of nulling the fields
    // twice.
    this.target = null;

    // From here on, any activity code that touches these fields sees null.
    target.tvHousePosition = null;
    target.etHousePosition = null;
    target.imgbtHousePosition = null;
    target.etLinkman = null;
    target.etCellName = null;
    target.etBuildingName = null;
    target.etHouseNumber = null;
    target.imgRent = null;
    target.linRent = null;
    target.imgSell = null;
    target.linSell = null;
    target.btSubmit = null;
    target.btnTest = null;
    target.scrollViewRoot = null;
    target.tvHousingArea = null;
  }
}
