/*
 * Binds views from a layout into the fields of a HouseInfActivity and sends clicks on six of them
 * to that activity's onViewClicked method. The two-argument constructor looks up each view by
 * resource id under a root view, casts it to the field's type and stores it on the target. The
 * one-argument form uses the activity window's decor view as that root. The six clickable views
 * are also kept in this object's own fields, so unbind can later detach their listeners as well as
 * null every field it set. The constructor must run first; unbind may then be called once, and a
 * second call throws IllegalStateException.
 */
package com.torsatra.function.houseinf.ui;

import android.view.View;
import android.widget.Button;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.torsatra.R;
import com.welvono.view.BannerView;
import com.welvono.view.FluidLayout;

import org.angmarch.views.NiceSpinner;

/**
 * Holds the bound activity and the six views that got listeners. The Unbinder interface lets a
 * caller release all of them through one unbind call without knowing this class.
 */
public class HouseInfActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null here marks bindings that are already
   * released.
   */
  private HouseInfActivity target;

  /**
   * Plain View references to views that carry a click listener. Only setOnClickListener is called
   * on them later, so no narrower type is needed. The five fields below follow the same rule.
   */
  private View llLikeTitleView;

  private View tvMapTitleView;

  private View tvGridlayoutFormCompleteTitleView;

  private View tvGridlayoutConfigTitleView;

  private View tvRentHouseProcessTitleView;

  private View tvFaqHouseInfoTitleView;

  /**
   * Lookups start at the decor view, the top of the window's hierarchy. The activity's content
   * must already be set, or each required lookup fails.
   */
  @UiThread
  public HouseInfActivity_ViewBinding(HouseInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id makes ButterKnife throw IllegalStateException
   * with the quoted description, which names the field. A view of the wrong class fails the same
   * way during the cast.
   */
  @UiThread
  public HouseInfActivity_ViewBinding(final HouseInfActivity target, View source) {
    // Stored before any lookup so that unbind has the activity whose fields it must clear.
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The resource id and the
    // field type must match the layout.
    target.imgListView = Utils.findRequiredViewAsType(source, R.id.img_list_view, "field 'imgListView'", BannerView.class);
    target.tvLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_like_title, "field 'tvLikeTitle'", TextView.class);
    target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_permit, "field 'tvPermit'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgbtCollect = Utils.findRequiredViewAsType(source, R.id.imgbt_collect, "field 'imgbtCollect'", ImageButton.class);
    target.imgbtShare = Utils.findRequiredViewAsType(source, R.id.imgbt_share, "field 'imgbtShare'", ImageButton.class);
    target.spinnerLike = Utils.findRequiredViewAsType(source, R.id.spinner_like, "field 'spinnerLike'", NiceSpinner.class);
    // Split into a find and a cast because the raw view is also needed for the listener and the
    // saved field. The description names the method as well, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.ll_like_title, "field 'llLikeTitle' and method 'onViewClicked'");
    target.llLikeTitle = Utils.castView(view, R.id.ll_like_title, "field 'llLikeTitle'", LinearLayout.class);
    // Kept so unbind can detach this listener after the activity's field has been nulled.
    llLikeTitleView = view;
    // DebouncingOnClickListener lets one click through and ignores the rest until a reset posted
    // to the main thread runs. Its enabled flag is static in the library, so a click on any of the
    // six views also blocks the others until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so that one handler can tell the six sources apart, for example
        // by view id. The anonymous class captures the final target parameter, which keeps the
        // activity reachable from this view.
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups like this one attach no listener and need no separate field in this class.
    target.tvHouseId = Utils.findRequiredViewAsType(source, R.id.tv_house_id, "field 'tvHouseId'", TextView.class);
    target.rental = Utils.findRequiredViewAsType(source, R.id.rental, "field 'rental'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBedroomNum = Utils.findRequiredViewAsType(source, R.id.tv_bedroom_num, "field 'tvBedroomNum'", TextView.class);
    target.tvBatnroomsNum = Utils.findRequiredViewAsType(source, R.id.tv_batnrooms_num, "field 'tvBatnroomsNum'", TextView.class);
    target.tvBathroomsUnit = Utils.findRequiredViewAsType(source, R.id.tv_bathroomUnit, "field 'tvBathroomsUnit'", TextView.class);
    target.tvBedroomUnit = Utils.findRequiredViewAsType(source, R.id.tv_bedroomUnit, "field 'tvBedroomUnit'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.fluidTag = Utils.findRequiredViewAsType(source, R.id.fluid_tag, "field 'fluidTag'", FluidLayout.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    target.tvCarport = Utils.findRequiredViewAsType(source, R.id.tv_carport, "field 'tvCarport'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvLandlordLike = Utils.findRequiredViewAsType(source, R.id.tv_landlord_like, "field 'tvLandlordLike'", TextView.class);
    target.linHouseInf = Utils.findRequiredViewAsType(source, R.id.lin_house_inf, "field 'linHouseInf'", LinearLayout.class);
    target.gridlayoutConfig = Utils.findRequiredViewAsType(source, R.id.gridlayout_config, "field 'gridlayoutConfig'", GridLayout.class);
    target.tvHousingOverview = Utils.findRequiredViewAsType(source, R.id.tv_housing_overview, "field 'tvHousingOverview'", TextView.class);
    target.linShowMore = Utils.findRequiredViewAsType(source, R.id.lin_show_more, "field 'linShowMore'", LinearLayout.class);
    target.btService = Utils.findRequiredViewAsType(source, R.id.bt_service, "field 'btService'", Button.class);
    target.btBargaining = Utils.findRequiredViewAsType(source, R.id.bt_bargaining, "field 'btBargaining'", Button.class);
    target.btAppointmentVisit = Utils.findRequiredViewAsType(source, R.id.bt_appointment_visit, "field 'btAppointmentVisit'", Button.class);
    target.linVisitor = Utils.findRequiredViewAsType(source, R.id.lin_visitor, "field 'linVisitor'", LinearLayout.class);
    target.btEditPrice = Utils.findRequiredViewAsType(source, R.id.bt_edit_price, "field 'btEditPrice'", Button.class);
    target.btEditVisit = Utils.findRequiredViewAsType(source, R.id.bt_edit_visit, "field 'btEditVisit'", Button.class);
    target.linEditPrice = Utils.findRequiredViewAsType(source, R.id.lin_edit_price, "field 'linEditPrice'", LinearLayout.class);
    target.tvHousingAllocationControl = Utils.findRequiredViewAsType(source, R.id.tv_housing_allocation_control, "field 'tvHousingAllocationControl'", TextView.class);
    target.tvHousingAllocationControl1 = Utils.findRequiredViewAsType(source, R.id.tv_housing_allocation_control_1, "field 'tvHousingAllocationControl1'", TextView.class);
    target.tvHousingDescribeControl = Utils.findRequiredViewAsType(source, R.id.tv_housing_describe_control, "field 'tvHousingDescribeControl'", TextView.class);
    target.linComplaint = Utils.findRequiredViewAsType(source, R.id.lin_complaint, "field 'linComplaint'", LinearLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.imgQcCode = Utils.findRequiredViewAsType(source, R.id.img_qc_code, "field 'imgQcCode'", ImageView.class);
    target.linQcCode = Utils.findRequiredViewAsType(source, R.id.lin_qc_code, "field 'linQcCode'", RelativeLayout.class);
    target.btAutoAnswer = Utils.findRequiredViewAsType(source, R.id.bt_auto_answer, "field 'btAutoAnswer'", Button.class);
    target.gridlayoutFormComplete = Utils.findRequiredViewAsType(source, R.id.gridlayout_form_complete, "field 'gridlayoutFormComplete'", GridLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // Same find, cast, save and listen steps as the first clickable view. This listener calls the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_map_title, "field 'tvMapTitle' and method 'onViewClicked'");
    target.tvMapTitle = Utils.castView(view, R.id.tv_map_title, "field 'tvMapTitle'", TextView.class);
    tvMapTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The third clickable view, bound the same way, with its own saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gridlayout_form_complete_title, "field 'tvGridlayoutFormCompleteTitle' and method 'onViewClicked'");
    target.tvGridlayoutFormCompleteTitle = Utils.castView(view, R.id.tv_gridlayout_form_complete_title, "field 'tvGridlayoutFormCompleteTitle'", TextView.class);
    tvGridlayoutFormCompleteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fourth clickable view. The GridLayout it presumably titles is bound separately and gets
    // no listener.
    view = Utils.findRequiredView(source, R.id.tv_gridlayout_config_title, "field 'tvGridlayoutConfigTitle' and method 'onViewClicked'");
    target.tvGridlayoutConfigTitle = Utils.castView(view, R.id.tv_gridlayout_config_title, "field 'tvGridlayoutConfigTitle'", TextView.class);
    tvGridlayoutConfigTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fifth clickable view. The container bound just after it has no listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_rent_house_process_title, "field 'tvRentHouseProcessTitle' and method 'onViewClicked'");
    target.tvRentHouseProcessTitle = Utils.castView(view, R.id.tv_rent_house_process_title, "field 'tvRentHouseProcessTitle'", TextView.class);
    tvRentHouseProcessTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRentHouseProcess = Utils.findRequiredViewAsType(source, R.id.ll_rent_house_process, "field 'llRentHouseProcess'", LinearLayout.class);
    // The sixth and last clickable view. It is saved in tvFaqHouseInfoTitleView, which unbind
    // clears last.
    view = Utils.findRequiredView(source, R.id.tv_faq_house_info_title, "field 'tvFaqHouseInfoTitle' and method 'onViewClicked'");
    target.tvFaqHouseInfoTitle = Utils.castView(view, R.id.tv_faq_house_info_title, "field 'tvFaqHouseInfoTitle'", TextView.class);
    tvFaqHouseInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvStep4'", TextView.class);
    target.llHouseState = Utils.findRequiredViewAsType(source, R.id.ll_house_state, "field 'llHouseState'", LinearLayout.class);
    target.llPayNode = Utils.findRequiredViewAsType(source, R.id.ll_paynode, "field 'llPayNode'", LinearLayout.class);
    target.llCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
    target.tvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tvHouseState'", TextView.class);
    target.llGridlayoutConfig = Utils.findRequiredViewAsType(source, R.id.ll_gridlayout_config, "field 'llGridlayoutConfig'", LinearLayout.class);
    target.llGridlayoutFormComplete = Utils.findRequiredViewAsType(source, R.id.ll_gridlayout_form_complete, "field 'llGridlayoutFormComplete'", LinearLayout.class);
    target.rcvFaq = Utils.findRequiredViewAsType(source, R.id.rcv_faq, "field 'rcvFaq'", RecyclerView.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like_list, "field 'rcvLike'", RecyclerView.class);
    target.linQuestions = Utils.findRequiredViewAsType(source, R.id.lin_questions, "field 'linQuestions'", LinearLayout.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.lin_location, "field 'linLocation'", LinearLayout.class);
    target.linProcess = Utils.findRequiredViewAsType(source, R.id.lin_process, "field 'linProcess'", LinearLayout.class);
    target.linLike = Utils.findRequiredViewAsType(source, R.id.lin_like, "field 'linLike'", LinearLayout.class);
    // Uses findRequiredView with no cast, so the field's type must be able to hold a plain View. A
    // missing id still throws.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.linBedroomNum = Utils.findRequiredViewAsType(source, R.id.lin_bedroom_num, "field 'linBedroomNum'", LinearLayout.class);
    // Last lookup. If any earlier lookup threw, the constructor stops there: fields and listeners
    // set before that point stay on the target, and no binding object is returned.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity is still reachable
    // for nulling its views.
    HouseInfActivity target = this.target;
    // A second unbind reaches this check with a null field and throws. Callers must therefore
    // unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, another unbind call still
    // fails here.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. The views can then be
    // collected even if the activity object lives on. Every field the constructor set is cleared
    // here, in the same order.
    target.imgListView = null;
    target.tvLikeTitle = null;
    target.tvPermit = null;
    target.tvBuildingName = null;
    target.tvAddress = null;
    target.imgbtCollect = null;
    target.imgbtShare = null;
    target.spinnerLike = null;
    target.llLikeTitle = null;
    target.tvHouseId = null;
    target.rental = null;
    target.tvTitle = null;
    target.tvBedroomNum = null;
    target.tvBatnroomsNum = null;
    target.tvBathroomsUnit = null;
    target.tvBedroomUnit = null;
    target.tvSize = null;
    target.fluidTag = null;
    target.tvFitment = null;
    target.tvFloor = null;
    target.tvType = null;
    target.tvCheckInTime = null;
    target.tvCarport = null;
    target.tvPayType = null;
    target.tvPaymentMethod = null;
    target.tvLandlordLike = null;
    target.linHouseInf = null;
    target.gridlayoutConfig = null;
    target.tvHousingOverview = null;
    target.linShowMore = null;
    target.btService = null;
    target.btBargaining = null;
    target.btAppointmentVisit = null;
    target.linVisitor = null;
    target.btEditPrice = null;
    target.btEditVisit = null;
    target.linEditPrice = null;
    target.tvHousingAllocationControl = null;
    target.tvHousingAllocationControl1 = null;
    target.tvHousingDescribeControl = null;
    target.linComplaint = null;
    target.linRoot = null;
    target.imgQcCode = null;
    target.linQcCode = null;
    target.btAutoAnswer = null;
    target.gridlayoutFormComplete = null;
    target.mapView = null;
    target.tvMapTitle = null;
    target.tvGridlayoutFormCompleteTitle = null;
    target.tvGridlayoutConfigTitle = null;
    target.tvRentHouseProcessTitle = null;
    target.llRentHouseProcess = null;
    target.tvFaqHouseInfoTitle = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.llHouseState = null;
    target.llPayNode = null;
    target.llCheckIn = null;
    target.tvHouseState = null;
    target.llGridlayoutConfig = null;
    target.llGridlayoutFormComplete = null;
    target.rcvFaq = null;
    target.rcvLike = null;
    target.linQuestions = null;
    target.linLocation = null;
    target.linProcess = null;
    target.linLike = null;
    // The two untyped View fields are cleared like the rest.
    target.view1 = null;
    target.view2 = null;
    target.linBedroomNum = null;
    target.scrollView = null;

    // Each listener holds the activity through its captured target, so removing it breaks the
    // chain from view to listener to activity. Nulling the saved reference then drops this
    // object's hold on the view.
    llLikeTitleView.setOnClickListener(null);
    llLikeTitleView = null;
    // Same two steps for the map title view.
    tvMapTitleView.setOnClickListener(null);
    tvMapTitleView = null;
    // Same two steps for the form-complete title view.
    tvGridlayoutFormCompleteTitleView.setOnClickListener(null);
    tvGridlayoutFormCompleteTitleView = null;
    // Same two steps for the config title view.
    tvGridlayoutConfigTitleView.setOnClickListener(null);
    tvGridlayoutConfigTitleView = null;
    // Same two steps for the rent-process title view.
    tvRentHouseProcessTitleView.setOnClickListener(null);
    tvRentHouseProcessTitleView = null;
    // The last saved view. After this, no field in this class or on the activity points into the
    // layout.
    tvFaqHouseInfoTitleView.setOnClickListener(null);
    tvFaqHouseInfoTitleView = null;
  }
}
