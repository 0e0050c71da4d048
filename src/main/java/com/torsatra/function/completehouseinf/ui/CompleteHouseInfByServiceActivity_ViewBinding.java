/*
 * Connects the fields of a CompleteHouseInfByServiceActivity to the views in its layout, and later
 * cuts those links. The one-argument constructor passes the activity's window decor view as the
 * root, so binding must happen after the layout is attached to the window. The two-argument
 * constructor looks up each id under that root and assigns the cast result straight into the
 * activity's package-visible fields. unbind then nulls the same fields and drops the activity
 * reference, and a second unbind throws.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.MyDelImageButton;
import com.welvono.view.ProgressHorizontalView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the views when the
 * activity is torn down.
 */
public class CompleteHouseInfByServiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings are already cleared.
   */
  private CompleteHouseInfByServiceActivity target;

  @UiThread
  public CompleteHouseInfByServiceActivity_ViewBinding(
      CompleteHouseInfByServiceActivity target) {
    // Searches from the decor view, so any view in the window's hierarchy can be found, not only
    // views in the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteHouseInfByServiceActivity_ViewBinding(
      CompleteHouseInfByServiceActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing under source, or the view is not of the given
    // class, ButterKnife throws an IllegalStateException naming the field from the description
    // string, and construction fails.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressHorizontalView.class);
    target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
    target.etHousePosition = Utils.findRequiredViewAsType(source, R.id.et_house_position, "field 'etHousePosition'", TextView.class);
    target.imgbtHousePosition = Utils.findRequiredViewAsType(source, R.id.imgbt_house_position, "field 'imgbtHousePosition'", ImageButton.class);
    target.recyImgbtPassport = Utils.findRequiredViewAsType(source, R.id.recy_imgbt_passport, "field 'recyImgbtPassport'", RecyclerView.class);
    target.imgbtPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_1, "field 'imgbtPassport1'", ImageButton.class);
    target.imgbtPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_2, "field 'imgbtPassport2'", ImageButton.class);
    // Slots 3 and 4 are bound as MyDelImageButton while slots 1 and 2 are plain ImageButton, so
    // the layout must use that custom class for these two ids or the type check fails.
    target.imgbtPassport3 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_3, "field 'imgbtPassport3'", MyDelImageButton.class);
    target.imgbtPassport4 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_4, "field 'imgbtPassport4'", MyDelImageButton.class);
    target.linHousePassport = Utils.findRequiredViewAsType(source, R.id.lin_house_passport, "field 'linHousePassport'", LinearLayout.class);
    target.recyHouseDeed = Utils.findRequiredViewAsType(source, R.id.recy_house_deed, "field 'recyHouseDeed'", RecyclerView.class);
    target.imgbtHouseDeed1 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_1, "field 'imgbtHouseDeed1'", ImageButton.class);
    target.imgbtHouseDeed2 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_2, "field 'imgbtHouseDeed2'", ImageButton.class);
    target.imgbtHouseDeed3 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_3, "field 'imgbtHouseDeed3'", MyDelImageButton.class);
    target.imgbtHouseDeed4 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_4, "field 'imgbtHouseDeed4'", MyDelImageButton.class);
    target.linHouseDeed = Utils.findRequiredViewAsType(source, R.id.lin_house_deed, "field 'linHouseDeed'", LinearLayout.class);
    target.imgRent = Utils.findRequiredViewAsType(source, R.id.img_rent, "field 'imgRent'", ImageView.class);
    target.linRent = Utils.findRequiredViewAsType(source, R.id.lin_rent, "field 'linRent'", LinearLayout.class);
    target.imgSell = Utils.findRequiredViewAsType(source, R.id.img_sell, "field 'imgSell'", ImageView.class);
    target.linSell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'linSell'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // Requires a ScrollView under this id. The visit screen's binding expects a LinearLayout under
    // the same id, so the two screens cannot share one layout.
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scroll_view_root, "field 'scrollViewRoot'", ScrollView.class);
    target.tvHousingArea = Utils.findRequiredViewAsType(source, R.id.tv_housing_area, "field 'tvHousingArea'", TextView.class);
    target.recyUploadFloorplan = Utils.findRequiredViewAsType(source, R.id.recy_upload_floorplan, "field 'recyUploadFloorplan'", RecyclerView.class);
    target.imgbtUploadFloorplan1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_1, "field 'imgbtUploadFloorplan1'", ImageButton.class);
    target.imgbtUploadFloorplan2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_2, "field 'imgbtUploadFloorplan2'", ImageButton.class);
    target.linFloorplan = Utils.findRequiredViewAsType(source, R.id.lin_floorplan, "field 'linFloorplan'", LinearLayout.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
  }

  /**
   * Runs on the main thread and may be called once per binding; any override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseInfByServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a later unbind hit the exception above instead of
    // touching the activity again.
    this.target = null;

    // Nulling each field drops the references to the old view tree; activity code that reads these
    // fields afterwards gets null.
    target.progressView = null;
    target.tvHousePosition = null;
    target.etHousePosition = null;
    target.imgbtHousePosition = null;
    target.recyImgbtPassport = null;
    target.imgbtPassport1 = null;
    target.imgbtPassport2 = null;
    target.imgbtPassport3 = null;
    target.imgbtPassport4 = null;
    target.linHousePassport = null;
    target.recyHouseDeed = null;
    target.imgbtHouseDeed1 = null;
    target.imgbtHouseDeed2 = null;
    target.imgbtHouseDeed3 = null;
    target.imgbtHouseDeed4 = null;
    target.linHouseDeed = null;
    target.imgRent = null;
    target.linRent = null;
    target.imgSell = null;
    target.linSell = null;
    target.btSubmit = null;
    target.scrollViewRoot = null;
    target.tvHousingArea = null;
    target.recyUploadFloorplan = null;
    target.imgbtUploadFloorplan1 = null;
    target.imgbtUploadFloorplan2 = null;
    target.linFloorplan = null;
    target.btnTest = null;
  }
}
