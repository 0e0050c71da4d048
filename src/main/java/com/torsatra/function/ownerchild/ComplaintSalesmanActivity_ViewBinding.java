/*
 * Binds the views of the complaint form to fields of a ComplaintSalesmanActivity and later clears
 * them. A constructor looks up each view by its resource id under a source view and stores it,
 * cast to the expected widget type, in the matching activity field. unbind sets the same fields
 * back to null. Construction must come before unbind, and unbind works only once per binding,
 * because a second call finds no target and throws.
 */
package com.torsatra.function.ownerchild;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

/**
 * Holds one activity at a time and drops the reference on unbind, so after that the binding no
 * longer points at the activity.
 */
public class ComplaintSalesmanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how unbind tells a cleared binding
   * from a live one.
   */
  private ComplaintSalesmanActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole window.
   */
  @UiThread
  public ComplaintSalesmanActivity_ViewBinding(ComplaintSalesmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before any lookup so that unbind can later reach the same activity.
   */
  @UiThread
  public ComplaintSalesmanActivity_ViewBinding(ComplaintSalesmanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field text if the id is missing or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time. Views come in pairs: an ImageView and its RelativeLayout
    // row for each complaint category.
    target.imgUnpunctual = Utils.findRequiredViewAsType(source, R.id.img_unpunctual, "field 'imgUnpunctual'", ImageView.class);
    target.relComplaintsUnpunctual = Utils.findRequiredViewAsType(source, R.id.rel_complaints_unpunctual, "field 'relComplaintsUnpunctual'", RelativeLayout.class);
    target.imgIllMannered = Utils.findRequiredViewAsType(source, R.id.img_ill_mannered, "field 'imgIllMannered'", ImageView.class);
    target.relIllMannered = Utils.findRequiredViewAsType(source, R.id.rel_ill_mannered, "field 'relIllMannered'", RelativeLayout.class);
    target.imgExtraCharges = Utils.findRequiredViewAsType(source, R.id.img_extra_charges, "field 'imgExtraCharges'", ImageView.class);
    target.relExtraCharges = Utils.findRequiredViewAsType(source, R.id.rel_extra_charges, "field 'relExtraCharges'", RelativeLayout.class);
    target.imgFinancialCredit = Utils.findRequiredViewAsType(source, R.id.img_financial_credit, "field 'imgFinancialCredit'", ImageView.class);
    target.relFinancialCredit = Utils.findRequiredViewAsType(source, R.id.rel_financial_credit, "field 'relFinancialCredit'", RelativeLayout.class);
    target.imgTransferComplaint = Utils.findRequiredViewAsType(source, R.id.img_transfer_complaint, "field 'imgTransferComplaint'", ImageView.class);
    target.relTransferComplaint = Utils.findRequiredViewAsType(source, R.id.rel_transfer_complaint, "field 'relTransferComplaint'", RelativeLayout.class);
    target.imgHousingInformationError = Utils.findRequiredViewAsType(source, R.id.img_housing_information_error, "field 'imgHousingInformationError'", ImageView.class);
    target.relHousingInformationError = Utils.findRequiredViewAsType(source, R.id.rel_housing_information_error, "field 'relHousingInformationError'", RelativeLayout.class);
    target.imgStopSellingChangePrice = Utils.findRequiredViewAsType(source, R.id.img_stop_selling_change_price, "field 'imgStopSellingChangePrice'", ImageView.class);
    target.relStopSellingChangePrice = Utils.findRequiredViewAsType(source, R.id.rel_stop_selling_change_price, "field 'relStopSellingChangePrice'", RelativeLayout.class);
    target.imgApplicationFunctionFeedback = Utils.findRequiredViewAsType(source, R.id.img_application_function_feedback, "field 'imgApplicationFunctionFeedback'", ImageView.class);
    target.relApplicationFunctionFeedback = Utils.findRequiredViewAsType(source, R.id.rel_application_function_feedback, "field 'relApplicationFunctionFeedback'", RelativeLayout.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    target.relOther = Utils.findRequiredViewAsType(source, R.id.rel_other, "field 'relOther'", RelativeLayout.class);
    // The opinion text box, phone label and submit button are looked up independently of the
    // category rows, so their order here has no effect.
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    ComplaintSalesmanActivity target = this.target;
    // A repeated unbind reaches this line with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so a view added to one list must also be
    // added to the other.
    target.imgUnpunctual = null;
    target.relComplaintsUnpunctual = null;
    target.imgIllMannered = null;
    target.relIllMannered = null;
    target.imgExtraCharges = null;
    target.relExtraCharges = null;
    target.imgFinancialCredit = null;
    target.relFinancialCredit = null;
    target.imgTransferComplaint = null;
    target.relTransferComplaint = null;
    target.imgHousingInformationError = null;
    target.relHousingInformationError = null;
    target.imgStopSellingChangePrice = null;
    target.relStopSellingChangePrice = null;
    target.imgApplicationFunctionFeedback = null;
    target.relApplicationFunctionFeedback = null;
    target.imgOther = null;
    target.relOther = null;
    target.etOpinion = null;
    target.tvPhone = null;
    target.btSubmit = null;
  }
}
