/*
 * Fills the view fields of a SuggestionFeedbackActivity from its layout and clears them again on
 * unbind. The one-argument constructor takes the decor view of the activity's window and hands it
 * to the two-argument one, which looks up each required view by resource id and casts it to the
 * field's widget type. unbind works once: it drops the held activity first, so a second call
 * throws instead of nulling the fields again.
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

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SuggestionFeedbackActivity target;

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that error message.
    target.imgComplaintsAboutHousingSupply = Utils.findRequiredViewAsType(source, R.id.img_complaints_about_housing_supply, "field 'imgComplaintsAboutHousingSupply'", ImageView.class);
    target.relComplaintsAboutHousingSupply = Utils.findRequiredViewAsType(source, R.id.rel_complaints_about_housing_supply, "field 'relComplaintsAboutHousingSupply'", RelativeLayout.class);
    target.imgExpenseComplaint = Utils.findRequiredViewAsType(source, R.id.img_expense_complaint, "field 'imgExpenseComplaint'", ImageView.class);
    target.relExpenseComplaint = Utils.findRequiredViewAsType(source, R.id.rel_expense_complaint, "field 'relExpenseComplaint'", RelativeLayout.class);
    target.imgServiceComplaint = Utils.findRequiredViewAsType(source, R.id.img_service_complaint, "field 'imgServiceComplaint'", ImageView.class);
    target.relServiceComplaint = Utils.findRequiredViewAsType(source, R.id.rel_service_complaint, "field 'relServiceComplaint'", RelativeLayout.class);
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
    // The eight category rows above each pair an ImageView with a RelativeLayout. The opinion
    // input, phone text and submit button follow them.
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the nulling below still
    // reaches the activity.
    SuggestionFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the exception above.
    this.target = null;

    // Nulling every bound field lets the views be released along with the activity, so the
    // activity must not use these fields after unbind.
    target.imgComplaintsAboutHousingSupply = null;
    target.relComplaintsAboutHousingSupply = null;
    target.imgExpenseComplaint = null;
    target.relExpenseComplaint = null;
    target.imgServiceComplaint = null;
    target.relServiceComplaint = null;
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
