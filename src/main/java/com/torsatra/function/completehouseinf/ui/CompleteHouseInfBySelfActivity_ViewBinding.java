/*
 * Binds the views of the activity's layout into fields of CompleteHouseInfBySelfActivity, and
 * later releases them, using ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id inside a root view, checks it against the expected widget class and stores it
 * straight into the activity's field. unbind() later nulls every one of those same fields and
 * forgets the activity. The object moves from bound to cleared exactly once. The constructor must
 * run after the layout is in place, and unbind() may be called only one time.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.torsatra.view.MyDelImageButton;

/**
 * Holds one activity per instance. Each field listed in the constructor has a matching line in
 * unbind(), so adding or removing a bound view means editing both places.
 */
public class CompleteHouseInfBySelfActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(). A null value here is the only
   * marker that the bindings were already cleared.
   */
  private CompleteHouseInfBySelfActivity target;

  /**
   * Uses the window's decor view as the search root, so every id anywhere in the activity's window
   * can be found. Call it only after the content view has been set, or the first required lookup
   * will fail.
   */
  @UiThread
  public CompleteHouseInfBySelfActivity_ViewBinding(CompleteHouseInfBySelfActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind exactly the same set of
    // fields.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, which allows binding against a subtree instead of the whole window. Every
   * id below must exist under that root.
   */
  @UiThread
  public CompleteHouseInfBySelfActivity_ViewBinding(CompleteHouseInfBySelfActivity target,
      View source) {
    // Stored before any lookup, so unbind() has the activity to clear even though the lookups
    // write directly into its fields.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing view
    // or a view of another class raises an exception whose message names the quoted field. The
    // remaining lookups are then skipped, leaving later fields unset.
    target.imgRent = Utils.findRequiredViewAsType(source, R.id.img_rent, "field 'imgRent'", ImageView.class);
    target.linRent = Utils.findRequiredViewAsType(source, R.id.lin_rent, "field 'linRent'", LinearLayout.class);
    target.imgSell = Utils.findRequiredViewAsType(source, R.id.img_sell, "field 'imgSell'", ImageView.class);
    target.linSell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'linSell'", LinearLayout.class);
    // The repeating pattern starts here. Each of the nine groups has one RecyclerView, then
    // numbered buttons, then a LinearLayout. Buttons 1 and 2 are plain ImageButtons, while 3 and 4
    // must be MyDelImageButton in the layout, or the cast check fails.
    target.recyImgbtPassport = Utils.findRequiredViewAsType(source, R.id.recy_imgbt_passport, "field 'recyImgbtPassport'", RecyclerView.class);
    target.imgbtPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_1, "field 'imgbtPassport1'", ImageButton.class);
    target.imgbtPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_2, "field 'imgbtPassport2'", ImageButton.class);
    // Requires the view with this id to be a MyDelImageButton, not just an ImageButton. The
    // activity field must be declared with a type that this class can be assigned to.
    target.imgbtPassport3 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_3, "field 'imgbtPassport3'", MyDelImageButton.class);
    target.imgbtPassport4 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_4, "field 'imgbtPassport4'", MyDelImageButton.class);
    target.linHousePassport = Utils.findRequiredViewAsType(source, R.id.lin_house_passport, "field 'linHousePassport'", LinearLayout.class);
    target.recyUploadPoa = Utils.findRequiredViewAsType(source, R.id.recy_upload_poa, "field 'recyUploadPoa'", RecyclerView.class);
    target.imgbtUploadPoa1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_1, "field 'imgbtUploadPoa1'", ImageButton.class);
    target.imgbtUploadPoa2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_2, "field 'imgbtUploadPoa2'", ImageButton.class);
    target.imgbtUploadPoa3 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_3, "field 'imgbtUploadPoa3'", MyDelImageButton.class);
    target.imgbtUploadPoa4 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_poa_4, "field 'imgbtUploadPoa4'", MyDelImageButton.class);
    target.linPoa = Utils.findRequiredViewAsType(source, R.id.lin_poa, "field 'linPoa'", LinearLayout.class);
    target.recyHouseDeed = Utils.findRequiredViewAsType(source, R.id.recy_house_deed, "field 'recyHouseDeed'", RecyclerView.class);
    target.imgbtHouseDeed1 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_1, "field 'imgbtHouseDeed1'", ImageButton.class);
    target.imgbtHouseDeed2 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_2, "field 'imgbtHouseDeed2'", ImageButton.class);
    target.imgbtHouseDeed3 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_3, "field 'imgbtHouseDeed3'", MyDelImageButton.class);
    target.imgbtHouseDeed4 = Utils.findRequiredViewAsType(source, R.id.imgbt_house_deed_4, "field 'imgbtHouseDeed4'", MyDelImageButton.class);
    target.linHouseDeed = Utils.findRequiredViewAsType(source, R.id.lin_house_deed, "field 'linHouseDeed'", LinearLayout.class);
    target.recyUploadFroma = Utils.findRequiredViewAsType(source, R.id.recy_upload_froma, "field 'recyUploadFroma'", RecyclerView.class);
    target.imgbtUploadFroma1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_1, "field 'imgbtUploadFroma1'", ImageButton.class);
    target.imgbtUploadFroma2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_2, "field 'imgbtUploadFroma2'", ImageButton.class);
    target.imgbtUploadFroma3 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_3, "field 'imgbtUploadFroma3'", MyDelImageButton.class);
    target.imgbtUploadFroma4 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_froma_4, "field 'imgbtUploadFroma4'", MyDelImageButton.class);
    target.linFroma = Utils.findRequiredViewAsType(source, R.id.lin_froma, "field 'linFroma'", LinearLayout.class);
    target.recyAuthorizedPassport = Utils.findRequiredViewAsType(source, R.id.recy_authorized_passport, "field 'recyAuthorizedPassport'", RecyclerView.class);
    target.imgbtAuthorizedPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_1, "field 'imgbtAuthorizedPassport1'", ImageButton.class);
    target.imgbtAuthorizedPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_2, "field 'imgbtAuthorizedPassport2'", ImageButton.class);
    target.imgbtAuthorizedPassport3 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_3, "field 'imgbtAuthorizedPassport3'", MyDelImageButton.class);
    target.imgbtAuthorizedPassport4 = Utils.findRequiredViewAsType(source, R.id.imgbt_authorized_passport_4, "field 'imgbtAuthorizedPassport4'", MyDelImageButton.class);
    target.linAuthorizedPassport = Utils.findRequiredViewAsType(source, R.id.lin_authorized_passport, "field 'linAuthorizedPassport'", LinearLayout.class);
    target.recyClientVisa = Utils.findRequiredViewAsType(source, R.id.recy_client_visa, "field 'recyClientVisa'", RecyclerView.class);
    target.imgbtClientVisa1 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_1, "field 'imgbtClientVisa1'", ImageButton.class);
    target.imgbtClientVisa2 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_2, "field 'imgbtClientVisa2'", ImageButton.class);
    target.imgbtClientVisa3 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_3, "field 'imgbtClientVisa3'", MyDelImageButton.class);
    target.imgbtClientVisa4 = Utils.findRequiredViewAsType(source, R.id.imgbt_client_visa_4, "field 'imgbtClientVisa4'", MyDelImageButton.class);
    target.linClientVisa = Utils.findRequiredViewAsType(source, R.id.lin_client_visa, "field 'linClientVisa'", LinearLayout.class);
    // The field names here use "TheClientIdCard" while the RecyclerView uses "ClientIdCard". The
    // LinearLayout bound right after them is named linAuthorizedPassportId, so search by resource
    // id rather than by a shared name when tracing this group.
    target.recyClientIdCard = Utils.findRequiredViewAsType(source, R.id.recy_client_id_card, "field 'recyClientIdCard'", RecyclerView.class);
    target.imgbtTheClientIdCard1 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_1, "field 'imgbtTheClientIdCard1'", ImageButton.class);
    target.imgbtTheClientIdCard2 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_2, "field 'imgbtTheClientIdCard2'", ImageButton.class);
    target.imgbtTheClientIdCard3 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_3, "field 'imgbtTheClientIdCard3'", MyDelImageButton.class);
    target.imgbtTheClientIdCard4 = Utils.findRequiredViewAsType(source, R.id.imgbt_the_client_id_card_4, "field 'imgbtTheClientIdCard4'", MyDelImageButton.class);
    target.linAuthorizedPassportId = Utils.findRequiredViewAsType(source, R.id.lin_authorized_passport_id, "field 'linAuthorizedPassportId'", LinearLayout.class);
    target.recyWhenEntrusted = Utils.findRequiredViewAsType(source, R.id.recy_when_entrusted, "field 'recyWhenEntrusted'", RecyclerView.class);
    target.imgbtWhenEntrusted1 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_1, "field 'imgbtWhenEntrusted1'", ImageButton.class);
    target.imgbtWhenEntrusted2 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_2, "field 'imgbtWhenEntrusted2'", ImageButton.class);
    target.imgbtWhenEntrusted3 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_3, "field 'imgbtWhenEntrusted3'", MyDelImageButton.class);
    target.imgbtWhenEntrusted4 = Utils.findRequiredViewAsType(source, R.id.imgbt_when_entrusted_4, "field 'imgbtWhenEntrusted4'", MyDelImageButton.class);
    // The id and field keep the spelling "compelete". Renaming one side alone breaks the lookup or
    // the compile.
    target.linCompeleteAttorney = Utils.findRequiredViewAsType(source, R.id.lin_compelete_attorney, "field 'linCompeleteAttorney'", LinearLayout.class);
    // This group binds only two ImageButtons and no MyDelImageButton, unlike the eight groups
    // above it. Code that walks buttons 1 to 4 does not apply here.
    target.recyUploadFloorplan = Utils.findRequiredViewAsType(source, R.id.recy_upload_floorplan, "field 'recyUploadFloorplan'", RecyclerView.class);
    target.imgbtUploadFloorplan1 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_1, "field 'imgbtUploadFloorplan1'", ImageButton.class);
    target.imgbtUploadFloorplan2 = Utils.findRequiredViewAsType(source, R.id.imgbt_upload_floorplan_2, "field 'imgbtUploadFloorplan2'", ImageButton.class);
    target.linFloorplan = Utils.findRequiredViewAsType(source, R.id.lin_floorplan, "field 'linFloorplan'", LinearLayout.class);
    target.tvHousingArea = Utils.findRequiredViewAsType(source, R.id.tv_housing_area, "field 'tvHousingArea'", TextView.class);
    target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
    // Bound as TextView even though the name starts with "et". A layout EditText still passes the
    // check because EditText extends TextView, but through this binding only TextView methods are
    // typed.
    target.etHousePosition = Utils.findRequiredViewAsType(source, R.id.et_house_position, "field 'etHousePosition'", TextView.class);
    target.imgbtHousePosition = Utils.findRequiredViewAsType(source, R.id.imgbt_house_position, "field 'imgbtHousePosition'", ImageButton.class);
    // tvHouseTypes, etHouseType and tvHouseType are three distinct fields. Only the plural one
    // reads from tv_house_types.
    target.tvHouseTypes = Utils.findRequiredViewAsType(source, R.id.tv_house_types, "field 'tvHouseTypes'", TextView.class);
    target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'etBuildingName'", EditText.class);
    target.etRoomDoorplates = Utils.findRequiredViewAsType(source, R.id.et_room_doorplates, "field 'etRoomDoorplates'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etHouseType = Utils.findRequiredViewAsType(source, R.id.et_house_type, "field 'etHouseType'", EditText.class);
    // The field name does not follow its id. tvHouseType is filled from tv_type_condition, so
    // searching for "tv_house_type" will not find the view behind it.
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_type_condition, "field 'tvHouseType'", TextView.class);
    target.tvCarport = Utils.findRequiredViewAsType(source, R.id.tv_carport, "field 'tvCarport'", TextView.class);
    target.tvBathroomNumber = Utils.findRequiredViewAsType(source, R.id.tv_bathroom_number, "field 'tvBathroomNumber'", TextView.class);
    target.tvHousingResourceState = Utils.findRequiredViewAsType(source, R.id.tv_housing_resource_state, "field 'tvHousingResourceState'", TextView.class);
    // Each RelativeLayout here is paired with the TextView bound just before it. Both are
    // required, so removing either row from the layout breaks binding.
    target.relHousingResourceState = Utils.findRequiredViewAsType(source, R.id.rel_housing_resource_state, "field 'relHousingResourceState'", RelativeLayout.class);
    target.tvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tvHouseState'", TextView.class);
    target.relHouseState = Utils.findRequiredViewAsType(source, R.id.rel_house_state, "field 'relHouseState'", RelativeLayout.class);
    target.tvFitmentState = Utils.findRequiredViewAsType(source, R.id.tv_fitment_state, "field 'tvFitmentState'", TextView.class);
    target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
    target.tvHouseLoan = Utils.findRequiredViewAsType(source, R.id.tv_house_loan, "field 'tvHouseLoan'", TextView.class);
    target.relHouseLoan = Utils.findRequiredViewAsType(source, R.id.rel_house_loan, "field 'relHouseLoan'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.relPayNode = Utils.findRequiredViewAsType(source, R.id.rel_pay_node, "field 'relPayNode'", RelativeLayout.class);
    target.tvOfTheTime = Utils.findRequiredViewAsType(source, R.id.tv_of_the_time, "field 'tvOfTheTime'", TextView.class);
    target.relStartRent = Utils.findRequiredViewAsType(source, R.id.rel_start_rent, "field 'relStartRent'", RelativeLayout.class);
    // The expected value and the low value share one shape: a TextView label, an EditText and a
    // TextView unit. The order of lookups matches that layout order only for readability; any
    // order would work.
    target.tvExpectRentSell = Utils.findRequiredViewAsType(source, R.id.tv_expect_rent_sell, "field 'tvExpectRentSell'", TextView.class);
    target.etRentYear = Utils.findRequiredViewAsType(source, R.id.et_rent_year, "field 'etRentYear'", EditText.class);
    target.tvUnitExpect = Utils.findRequiredViewAsType(source, R.id.tv_unit_expect, "field 'tvUnitExpect'", TextView.class);
    target.tvLowRentSell = Utils.findRequiredViewAsType(source, R.id.tv_low_rent_sell, "field 'tvLowRentSell'", TextView.class);
    target.etLowRentYear = Utils.findRequiredViewAsType(source, R.id.et_low_rent_year, "field 'etLowRentYear'", EditText.class);
    target.tvUnitLow = Utils.findRequiredViewAsType(source, R.id.tv_unit_low, "field 'tvUnitLow'", TextView.class);
    // The class is androidx.gridlayout's GridLayout, not android.widget.GridLayout. The layout
    // must declare the androidx widget for this cast check to pass.
    target.gridlayoutFormComplete = Utils.findRequiredViewAsType(source, R.id.gridlayout_form_complete, "field 'gridlayoutFormComplete'", GridLayout.class);
    target.gridlayoutConfig = Utils.findRequiredViewAsType(source, R.id.gridlayout_config, "field 'gridlayoutConfig'", GridLayout.class);
    // The four contact inputs are all EditText. As with every lookup, a missing id makes the
    // constructor throw rather than leaving the field null.
    target.etEMail = Utils.findRequiredViewAsType(source, R.id.et_e_mail, "field 'etEMail'", EditText.class);
    target.etFacebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'etFacebook'", EditText.class);
    target.etTwitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'etTwitter'", EditText.class);
    target.etInstagram = Utils.findRequiredViewAsType(source, R.id.et_instagram, "field 'etInstagram'", EditText.class);
    // btSubmit and btnTest are both required Buttons. No click listeners are attached here, only
    // field assignments.
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
    // The ScrollView is bound like any other view. Only the type of the view with this id is
    // checked, not where it sits in the hierarchy.
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scroll_view_root, "field 'scrollViewRoot'", ScrollView.class);
    // The last lookup. Once it returns, every field listed in unbind() refers to a live view under
    // source.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable because the field is cleared two lines down, yet the activity
    // is still needed to null its view fields.
    CompleteHouseInfBySelfActivity target = this.target;
    // A second call finds the field already null and throws. Callers must pair each binding with
    // at most one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are touched, so this object drops its hold on the activity
    // first. Any later unbind() call is rejected by the check above.
    this.target = null;

    // Nulls each bound field in the same order as the constructor, so the activity keeps no
    // references to views of the torn-down layout. Any code that reads these fields after this
    // point gets null.
    target.imgRent = null;
    target.linRent = null;
    target.imgSell = null;
    target.linSell = null;
    // The RecyclerView of each group is released along with its buttons and LinearLayout, matching
    // the grouping used during binding.
    target.recyImgbtPassport = null;
    target.imgbtPassport1 = null;
    target.imgbtPassport2 = null;
    target.imgbtPassport3 = null;
    target.imgbtPassport4 = null;
    target.linHousePassport = null;
    target.recyUploadPoa = null;
    target.imgbtUploadPoa1 = null;
    target.imgbtUploadPoa2 = null;
    target.imgbtUploadPoa3 = null;
    target.imgbtUploadPoa4 = null;
    target.linPoa = null;
    target.recyHouseDeed = null;
    target.imgbtHouseDeed1 = null;
    target.imgbtHouseDeed2 = null;
    target.imgbtHouseDeed3 = null;
    target.imgbtHouseDeed4 = null;
    target.linHouseDeed = null;
    target.recyUploadFroma = null;
    target.imgbtUploadFroma1 = null;
    target.imgbtUploadFroma2 = null;
    target.imgbtUploadFroma3 = null;
    target.imgbtUploadFroma4 = null;
    target.linFroma = null;
    target.recyAuthorizedPassport = null;
    target.imgbtAuthorizedPassport1 = null;
    target.imgbtAuthorizedPassport2 = null;
    target.imgbtAuthorizedPassport3 = null;
    target.imgbtAuthorizedPassport4 = null;
    target.linAuthorizedPassport = null;
    target.recyClientVisa = null;
    target.imgbtClientVisa1 = null;
    target.imgbtClientVisa2 = null;
    target.imgbtClientVisa3 = null;
    target.imgbtClientVisa4 = null;
    target.linClientVisa = null;
    target.recyClientIdCard = null;
    target.imgbtTheClientIdCard1 = null;
    target.imgbtTheClientIdCard2 = null;
    target.imgbtTheClientIdCard3 = null;
    target.imgbtTheClientIdCard4 = null;
    target.linAuthorizedPassportId = null;
    target.recyWhenEntrusted = null;
    target.imgbtWhenEntrusted1 = null;
    target.imgbtWhenEntrusted2 = null;
    target.imgbtWhenEntrusted3 = null;
    target.imgbtWhenEntrusted4 = null;
    target.linCompeleteAttorney = null;
    // The floorplan group clears only its two buttons, mirroring the two lookups made for it in
    // the constructor.
    target.recyUploadFloorplan = null;
    target.imgbtUploadFloorplan1 = null;
    target.imgbtUploadFloorplan2 = null;
    target.linFloorplan = null;
    target.tvHousingArea = null;
    target.tvHousePosition = null;
    target.etHousePosition = null;
    target.imgbtHousePosition = null;
    target.tvHouseTypes = null;
    target.etBuildingName = null;
    target.etRoomDoorplates = null;
    target.etHouseNumber = null;
    target.etArea = null;
    target.etHouseType = null;
    // This clears the field bound from tv_type_condition, not the view with id tv_house_types.
    target.tvHouseType = null;
    target.tvCarport = null;
    target.tvBathroomNumber = null;
    target.tvHousingResourceState = null;
    target.relHousingResourceState = null;
    target.tvHouseState = null;
    target.relHouseState = null;
    target.tvFitmentState = null;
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
    // Both GridLayout fields are released here. Their child views are not touched, since only
    // fields are nulled.
    target.gridlayoutFormComplete = null;
    target.gridlayoutConfig = null;
    target.etEMail = null;
    target.etFacebook = null;
    target.etTwitter = null;
    target.etInstagram = null;
    target.btSubmit = null;
    target.btnTest = null;
    target.scrollViewRoot = null;
    // The final field cleared. A field added to the constructor without a matching line here would
    // keep its view referenced after unbind().
    target.tvShow = null;
  }
}
