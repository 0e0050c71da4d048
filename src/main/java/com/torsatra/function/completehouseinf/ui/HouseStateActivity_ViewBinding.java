/*
 * Copies views from an inflated HouseStateActivity layout into the activity's fields, and later
 * clears them. The constructor looks up each view by resource id under one root view, checks its
 * class and assigns it to the matching field. The one-argument form uses the window's decor view
 * as that root. unbind() resets every one of those fields to null and drops its own reference to
 * the activity, so it works once per binding object. Both steps run on the UI thread, and the
 * layout must already be set when the constructor runs.
 */
package com.torsatra.function.completehouseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;
import com.welvono.view.SelectVisitTimeView;

/**
 * Holds the binding for one activity instance from construction until unbind(); there is no other
 * state.
 */
public class HouseStateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which is how a repeated unbind() is detected.
   */
  private HouseStateActivity target;

  @UiThread
  public HouseStateActivity_ViewBinding(HouseStateActivity target) {
    // The decor view is searched as the root, so setContentView must have run first or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseStateActivity_ViewBinding(HouseStateActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is not found under source or the view has
    // another class. The quoted field name only labels that error message.
    target.tvCurState = Utils.findRequiredViewAsType(source, R.id.tv_cur_state, "field 'tvCurState'", TextView.class);
    target.linHouseCurState = Utils.findRequiredViewAsType(source, R.id.lin_house_cur_state, "field 'linHouseCurState'", LinearLayout.class);
    target.imgHandOverKey = Utils.findRequiredViewAsType(source, R.id.img_hand_over_key, "field 'imgHandOverKey'", ImageView.class);
    target.linHandOverKey = Utils.findRequiredViewAsType(source, R.id.lin_hand_over_key, "field 'linHandOverKey'", LinearLayout.class);
    target.imgNoHandOverKey = Utils.findRequiredViewAsType(source, R.id.img_no_hand_over_key, "field 'imgNoHandOverKey'", ImageView.class);
    target.linNoHandOverKey = Utils.findRequiredViewAsType(source, R.id.lin_no_hand_over_key, "field 'linNoHandOverKey'", LinearLayout.class);
    target.linOpenDoor = Utils.findRequiredViewAsType(source, R.id.lin_open_door, "field 'linOpenDoor'", LinearLayout.class);
    target.imgOpenDoor = Utils.findRequiredViewAsType(source, R.id.img_open_door, "field 'imgOpenDoor'", ImageView.class);
    target.linKeyState = Utils.findRequiredViewAsType(source, R.id.lin_key_state, "field 'linKeyState'", LinearLayout.class);
    target.selectVisitTimeView = Utils.findRequiredViewAsType(source, R.id.select_visit_time_view, "field 'selectVisitTimeView'", SelectVisitTimeView.class);
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    target.linSelectAll = Utils.findRequiredViewAsType(source, R.id.lin_select_all, "field 'linSelectAll'", LinearLayout.class);
    target.linSelectTime = Utils.findRequiredViewAsType(source, R.id.lin_select_time, "field 'linSelectTime'", LinearLayout.class);
    target.tvCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_completion_date, "field 'tvCompletionDate'", TextView.class);
    target.linCompeleteDate = Utils.findRequiredViewAsType(source, R.id.lin_compelete_date, "field 'linCompeleteDate'", LinearLayout.class);
    target.imgAuthorizedPlatform = Utils.findRequiredViewAsType(source, R.id.img_authorized_platform, "field 'imgAuthorizedPlatform'", ImageView.class);
    target.linAuthorizedPlatform = Utils.findRequiredViewAsType(source, R.id.lin_authorized_platform, "field 'linAuthorizedPlatform'", LinearLayout.class);
    target.etRenterName = Utils.findRequiredViewAsType(source, R.id.et_renter_name, "field 'etRenterName'", EditText.class);
    target.etRenterPhone = Utils.findRequiredViewAsType(source, R.id.et_renter_phone, "field 'etRenterPhone'", EditText.class);
    target.imgNoAuthorizedPlatform = Utils.findRequiredViewAsType(source, R.id.img_no_authorized_platform, "field 'imgNoAuthorizedPlatform'", ImageView.class);
    target.linNoAuthorizedPlatform = Utils.findRequiredViewAsType(source, R.id.lin_no_authorized_platform, "field 'linNoAuthorizedPlatform'", LinearLayout.class);
    target.linAuthorized = Utils.findRequiredViewAsType(source, R.id.lin_authorized, "field 'linAuthorized'", LinearLayout.class);
    // The field recyUploadHouse is filled from the id recy_upload_poa, so renaming either side in
    // the layout or the activity must keep this pairing.
    target.recyUploadHouse = Utils.findRequiredViewAsType(source, R.id.recy_upload_poa, "field 'recyUploadHouse'", RecyclerView.class);
    target.linContractOfTenancy = Utils.findRequiredViewAsType(source, R.id.lin_contract_of_tenancy, "field 'linContractOfTenancy'", LinearLayout.class);
    target.linRentelInf = Utils.findRequiredViewAsType(source, R.id.lin_rentel_inf, "field 'linRentelInf'", LinearLayout.class);
    target.btShadow = Utils.findRequiredViewAsType(source, R.id.bt_shadow, "field 'btShadow'", Button.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // The seven week TextViews, tv_week_1 through tv_week_7, are gathered into one list in id
    // order, so index 0 is tv_week_1 and index 6 is tv_week_7. Each lookup is required, so none is
    // null and the list always has seven entries.
    target.weekViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_week_1, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_2, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_3, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_4, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_5, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_6, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_week_7, "field 'weekViews'", TextView.class));
  }

  /**
   * Subclasses that override this must call it, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be reset
    // through it after the binding forgets the activity.
    HouseStateActivity target = this.target;
    // A second unbind() on the same binding lands here and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, including the weekViews list. A view
    // added to the constructor needs a matching line here.
    target.tvCurState = null;
    target.linHouseCurState = null;
    target.imgHandOverKey = null;
    target.linHandOverKey = null;
    target.imgNoHandOverKey = null;
    target.linNoHandOverKey = null;
    target.linOpenDoor = null;
    target.imgOpenDoor = null;
    target.linKeyState = null;
    target.selectVisitTimeView = null;
    target.imgSelectAll = null;
    target.linSelectAll = null;
    target.linSelectTime = null;
    target.tvCompletionDate = null;
    target.linCompeleteDate = null;
    target.imgAuthorizedPlatform = null;
    target.linAuthorizedPlatform = null;
    target.etRenterName = null;
    target.etRenterPhone = null;
    target.imgNoAuthorizedPlatform = null;
    target.linNoAuthorizedPlatform = null;
    target.linAuthorized = null;
    target.recyUploadHouse = null;
    target.linContractOfTenancy = null;
    target.linRentelInf = null;
    target.btShadow = null;
    target.btSubmit = null;
    target.weekViews = null;
  }
}
