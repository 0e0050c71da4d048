/*
 * Connects the view fields of CompleteHouseInfBySelfActivity2 to the widgets in its layout,
 * following ButterKnife's Unbinder contract. The constructors look up each widget by resource id
 * under a root view, cast it to the field's declared type, and assign it directly into the
 * activity's fields. unbind later sets the same fields back to null. The binding has to be created
 * after the activity's layout is in place, and unbind can succeed only once; after that, the
 * activity's view fields read as null.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

/**
 * Holds the activity between binding and unbinding. The one-argument constructor binds against the
 * whole window, while the two-argument form lets a caller supply a different root view to search
 * under.
 */
public class CompleteHouseInfBySelfActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings have
   * already been released, which is how unbind detects a repeated call.
   */
  private CompleteHouseInfBySelfActivity2 target;

  /**
   * Uses the window's decor view as the search root, so any widget anywhere in the activity's
   * window can be found. If this runs before the activity's content layout has been set, the
   * required lookups in the other constructor fail.
   */
  @UiThread
  public CompleteHouseInfBySelfActivity2_ViewBinding(CompleteHouseInfBySelfActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a widget whose class does not fit the field, makes
   * ButterKnife throw IllegalStateException, and the quoted field description is used in that
   * error message. So the layout must contain all of the ids below with matching widget types.
   * Each lookup is independent of the others, so their order has no effect on the result.
   */
  @UiThread
  public CompleteHouseInfBySelfActivity2_ViewBinding(CompleteHouseInfBySelfActivity2 target,
      View source) {
    // Stored before any lookup so unbind can reach the activity later. It is the only state this
    // object keeps.
    this.target = target;

    // The rent and sell options each bind an ImageView followed by a LinearLayout, under separate
    // ids.
    target.imgRent = Utils.findRequiredViewAsType(source, R.id.img_rent, "field 'imgRent'", ImageView.class);
    target.linRent = Utils.findRequiredViewAsType(source, R.id.lin_rent, "field 'linRent'", LinearLayout.class);
    target.imgSell = Utils.findRequiredViewAsType(source, R.id.img_sell, "field 'imgSell'", ImageView.class);
    target.linSell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'linSell'", LinearLayout.class);
    // From here the document groups repeat one pattern: two ImageButtons numbered 1 and 2,
    // followed by a LinearLayout, each with its own ids. Adding a third slot to a group means
    // adding a layout id, an activity field, a line here and a matching null assignment in unbind.
    target.imgbtPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_1, "field 'imgbtPassport1'", ImageButton.class);
    target.imgbtPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_2, "field 'imgbtPassport2'", ImageButton.class);
    target.linHousePassport = Utils.findRequiredViewAsType(source, R.id.lin_house_passport, "field 'linHousePassport'", LinearLayout.class);
    target.imgbtUploadPoa1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_1, "field 'imgbtUploadPoa1'", ImageButton.class);
    target.imgbtUploadPoa2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_2, "field 'imgbtUploadPoa2'", ImageButton.class);
    target.linPoa = Utils.findRequiredViewAsType(source, R.id.lin_poa, "field 'linPoa'", LinearLayout.class);
    target.imgbtHouseDeed1 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_1, "field 'imgbtHouseDeed1'", ImageButton.class);
    target.imgbtHouseDeed2 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_2, "field 'imgbtHouseDeed2'", ImageButton.class);
    target.linHouseDeed = Utils.findRequiredViewAsType(source, R.id.lin_house_deed, "field 'linHouseDeed'", LinearLayout.class);
    target.imgbtUploadFroma1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_1, "field 'imgbtUploadFroma1'", ImageButton.class);
    target.imgbtUploadFroma2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_2, "field 'imgbtUploadFroma2'", ImageButton.class);
    target.linFroma = Utils.findRequiredViewAsType(source, R.id.lin_froma, "field 'linFroma'", LinearLayout.class);
    target.imgbtAuthorizedPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_1, "field 'imgbtAuthorizedPassport1'", ImageButton.class);
    target.imgbtAuthorizedPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_2, "field 'imgbtAuthorizedPassport2'", ImageButton.class);
    target.linAuthorizedPassport = Utils.findRequiredViewAsType(source, R.id.lin_authorized_passport, "field 'linAuthorizedPassport'", LinearLayout.class);
    target.imgbtClientVisa1 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_1, "field 'imgbtClientVisa1'", ImageButton.class);
    target.imgbtClientVisa2 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_2, "field 'imgbtClientVisa2'", ImageButton.class);
    target.linClientVisa = Utils.findRequiredViewAsType(source, R.id.lin_client_visa, "field 'linClientVisa'", LinearLayout.class);
    target.imgbtTheClientIdCard1 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_1, "field 'imgbtTheClientIdCard1'", ImageButton.class);
    target.imgbtTheClientIdCard2 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_2, "field 'imgbtTheClientIdCard2'", ImageButton.class);
    // The LinearLayout that follows the client id-card buttons is bound from
    // lin_authorized_passport_id. Its field name follows that id rather than the buttons' ids.
    target.linAuthorizedPassportId = Utils.findRequiredViewAsType(source, R.id.lin_authorized_passport_id, "field 'linAuthorizedPassportId'", LinearLayout.class);
    target.imgbtWhenEntrusted1 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_1, "field 'imgbtWhenEntrusted1'", ImageButton.class);
    target.imgbtWhenEntrusted2 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_2, "field 'imgbtWhenEntrusted2'", ImageButton.class);
    target.linCompeleteAttorney = Utils.findRequiredViewAsType(source, R.id.lin_compelete_attorney, "field 'linCompeleteAttorney'", LinearLayout.class);
    target.imgbtUploadFloorplan1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_1, "field 'imgbtUploadFloorplan1'", ImageButton.class);
    target.imgbtUploadFloorplan2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_2, "field 'imgbtUploadFloorplan2'", ImageButton.class);
    target.linFloorplan = Utils.findRequiredViewAsType(source, R.id.lin_floorplan, "field 'linFloorplan'", LinearLayout.class);
    // etHousePosition is cast to TextView, not EditText. The activity field must therefore be
    // declared as TextView or a supertype, or the assignment will not compile.
    target.tvHousingTypes = Utils.findRequiredViewAsType(source, R.id.tv_housing_types, "field 'tvHousingTypes'", TextView.class);
    target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
    target.etHousePosition = Utils.findRequiredViewAsType(source, R.id.et_house_position, "field 'etHousePosition'", TextView.class);
    target.imgbtHousePosition = Utils.findRequiredViewAsType(source, R.id.imgbt_house_position, "field 'imgbtHousePosition'", ImageButton.class);
    target.etCellName = Utils.findRequiredViewAsType(source, R.id.et_cell_name, "field 'etCellName'", EditText.class);
    target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'etBuildingName'", EditText.class);
    target.etElement = Utils.findRequiredViewAsType(source, R.id.et_element, "field 'etElement'", EditText.class);
    target.etRoomDoorplates = Utils.findRequiredViewAsType(source, R.id.et_room_doorplates, "field 'etRoomDoorplates'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etHouseType = Utils.findRequiredViewAsType(source, R.id.et_house_type, "field 'etHouseType'", EditText.class);
    // tvHouseType is looked up with R.id.tv_type_condition. The id, not the field name, decides
    // which widget is bound, so renaming either side needs this line changed to match.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_type_condition, "field 'tvHouseType'", TextView.class);
    target.tvCarport = Utils.findRequiredViewAsType(source, R.id.tv_carport, "field 'tvCarport'", TextView.class);
    target.tvBathroomNumber = Utils.findRequiredViewAsType(source, R.id.tv_bathroom_number, "field 'tvBathroomNumber'", TextView.class);
    target.tvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tvHouseState'", TextView.class);
    target.tvFitmentState = Utils.findRequiredViewAsType(source, R.id.tv_fitment_state, "field 'tvFitmentState'", TextView.class);
    target.tvHousingResourceState = Utils.findRequiredViewAsType(source, R.id.tv_housing_resource_state, "field 'tvHousingResourceState'", TextView.class);
    // The RelativeLayout fields are bound separately from the TextViews next to them, so the
    // activity holds direct references to both.
    target.relHousingResourceState = Utils.findRequiredViewAsType(source, R.id.rel_housing_resource_state, "field 'relHousingResourceState'", RelativeLayout.class);
    target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
    target.tvHouseLoan = Utils.findRequiredViewAsType(source, R.id.tv_house_loan, "field 'tvHouseLoan'", TextView.class);
    target.relHouseLoan = Utils.findRequiredViewAsType(source, R.id.rel_house_loan, "field 'relHouseLoan'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.relPayNode = Utils.findRequiredViewAsType(source, R.id.rel_pay_node, "field 'relPayNode'", RelativeLayout.class);
    target.tvOfTheTime = Utils.findRequiredViewAsType(source, R.id.tv_of_the_time, "field 'tvOfTheTime'", TextView.class);
    target.relStartRent = Utils.findRequiredViewAsType(source, R.id.rel_start_rent, "field 'relStartRent'", RelativeLayout.class);
    // Expected and low price inputs each come as a label TextView, an EditText and a unit
    // TextView, in that order of ids.
    target.tvExpectRentSell = Utils.findRequiredViewAsType(source, R.id.tv_expect_rent_sell, "field 'tvExpectRentSell'", TextView.class);
    target.etRentYear = Utils.findRequiredViewAsType(source, R.id.et_rent_year, "field 'etRentYear'", EditText.class);
    target.tvUnitExpect = Utils.findRequiredViewAsType(source, R.id.tv_unit_expect, "field 'tvUnitExpect'", TextView.class);
    target.tvLowRentSell = Utils.findRequiredViewAsType(source, R.id.tv_low_rent_sell, "field 'tvLowRentSell'", TextView.class);
    target.etLowRentYear = Utils.findRequiredViewAsType(source, R.id.et_low_rent_year, "field 'etLowRentYear'", EditText.class);
    target.tvUnitLow = Utils.findRequiredViewAsType(source, R.id.tv_unit_low, "field 'tvUnitLow'", TextView.class);
    // GridLayout here is the AndroidX gridlayout class imported above, not
    // android.widget.GridLayout. The activity field and the layout widget must both use the
    // AndroidX class for the cast check to pass.
    target.gridlayoutConfig = Utils.findRequiredViewAsType(source, R.id.gridlayout_config, "field 'gridlayoutConfig'", GridLayout.class);
    target.etEMail = Utils.findRequiredViewAsType(source, R.id.et_e_mail, "field 'etEMail'", EditText.class);
    target.etFacebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'etFacebook'", EditText.class);
    target.etTwitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'etTwitter'", EditText.class);
    target.etInstagram = Utils.findRequiredViewAsType(source, R.id.et_instagram, "field 'etInstagram'", EditText.class);
    // btSubmit is the last lookup. If any earlier lookup throws, the constructor stops there and
    // no Unbinder object is returned, so unbind cannot be called for that attempt.
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseInfBySelfActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its widgets, so they can be
    // collected along with the layout. After this, any activity code that reads these fields gets
    // null.
    target.imgRent = null;
    target.linRent = null;
    target.imgSell = null;
    target.linSell = null;
    target.imgbtPassport1 = null;
    target.imgbtPassport2 = null;
    target.linHousePassport = null;
    target.imgbtUploadPoa1 = null;
    target.imgbtUploadPoa2 = null;
    target.linPoa = null;
    target.imgbtHouseDeed1 = null;
    target.imgbtHouseDeed2 = null;
    target.linHouseDeed = null;
    target.imgbtUploadFroma1 = null;
    target.imgbtUploadFroma2 = null;
    target.linFroma = null;
    target.imgbtAuthorizedPassport1 = null;
    target.imgbtAuthorizedPassport2 = null;
    target.linAuthorizedPassport = null;
    target.imgbtClientVisa1 = null;
    target.imgbtClientVisa2 = null;
    target.linClientVisa = null;
    target.imgbtTheClientIdCard1 = null;
    target.imgbtTheClientIdCard2 = null;
    target.linAuthorizedPassportId = null;
    target.imgbtWhenEntrusted1 = null;
    target.imgbtWhenEntrusted2 = null;
    target.linCompeleteAttorney = null;
    target.imgbtUploadFloorplan1 = null;
    target.imgbtUploadFloorplan2 = null;
    target.linFloorplan = null;
    // This list mirrors the constructor's assignments one for one. A field that is bound there but
    // left out here keeps its widget reference after unbinding.
    target.tvHousingTypes = null;
    target.tvHousePosition = null;
    target.etHousePosition = null;
    target.imgbtHousePosition = null;
    target.etCellName = null;
    target.etBuildingName = null;
    target.etElement = null;
    target.etRoomDoorplates = null;
    target.etHouseNumber = null;
    target.etArea = null;
    target.etHouseType = null;
    target.tvHouseType = null;
    target.tvCarport = null;
    target.tvBathroomNumber = null;
    target.tvHouseState = null;
    target.tvFitmentState = null;
    target.tvHousingResourceState = null;
    target.relHousingResourceState = null;
    target.tvTitlePrice = null;
    target.tvHouseLoan = null;
    target.relHouseLoan = null;
    target.tvPayTime = null;
    target.relPayNode = null;
    target.tvOfTheTime = null;
    target.relStartRent = null;
    target.tvExpectRentSell = null;
    target.etRentYear = null;
    target.tvUnitExpect = null;
    target.tvLowRentSell = null;
    target.etLowRentYear = null;
    target.tvUnitLow = null;
    target.gridlayoutConfig = null;
    target.etEMail = null;
    target.etFacebook = null;
    target.etTwitter = null;
    target.etInstagram = null;
    // Nothing else needs releasing. With target already null, the binding object itself holds no
    // references to the activity or its views.
    target.btSubmit = null;
  }
}
