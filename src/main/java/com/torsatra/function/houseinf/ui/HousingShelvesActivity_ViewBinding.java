/*
 * Connects HousingShelvesActivity's annotated view fields to the views of its layout and later
 * releases them. ButterKnife.bind(this) in the activity creates this binding, which looks up each
 * view id under the window's decor view, checks its type and assigns it to the matching field.
 * unbind clears every field and the stored target, and a second call fails.
 */
package com.torsatra.function.houseinf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

public class HousingShelvesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is also how a
   * repeated unbind is detected.
   */
  private HousingShelvesActivity target;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content must
   * already be inflated, as onCreate does before binding.
   */
  @UiThread
  public HousingShelvesActivity_ViewBinding(HousingShelvesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingShelvesActivity_ViewBinding(HousingShelvesActivity target, View source) {
    this.target = target;

    // Option rows and their icons are bound in pairs, in the same order as the fields are declared
    // in the activity.
    target.imgComplaintsAboutHousingSupply = Utils.findRequiredViewAsType(source, R.id.img_complaints_about_housing_supply, "field 'imgComplaintsAboutHousingSupply'", ImageView.class);
    target.relComplaintsAboutHousingSupply = Utils.findRequiredViewAsType(source, R.id.rel_complaints_about_housing_supply, "field 'relComplaintsAboutHousingSupply'", RelativeLayout.class);
    target.imgExpenseComplaint = Utils.findRequiredViewAsType(source, R.id.img_expense_complaint, "field 'imgExpenseComplaint'", ImageView.class);
    target.relExpenseComplaint = Utils.findRequiredViewAsType(source, R.id.rel_expense_complaint, "field 'relExpenseComplaint'", RelativeLayout.class);
    target.imgServiceComplaint = Utils.findRequiredViewAsType(source, R.id.img_service_complaint, "field 'imgServiceComplaint'", ImageView.class);
    target.relServiceComplaint = Utils.findRequiredViewAsType(source, R.id.rel_service_complaint, "field 'relServiceComplaint'", RelativeLayout.class);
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
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgbtPassport1 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_1, "field 'imgbtPassport1'", ImageButton.class);
    target.imgbtPassport2 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_2, "field 'imgbtPassport2'", ImageButton.class);
    target.imgbtPassport3 = Utils.findRequiredViewAsType(source, R.id.imgbt_passport_3, "field 'imgbtPassport3'", ImageButton.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingShelvesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComplaintsAboutHousingSupply = null;
    target.relComplaintsAboutHousingSupply = null;
    target.imgExpenseComplaint = null;
    target.relExpenseComplaint = null;
    target.imgServiceComplaint = null;
    target.relServiceComplaint = null;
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
    target.imgbtPassport1 = null;
    target.imgbtPassport2 = null;
    target.imgbtPassport3 = null;
    target.btSubmit = null;
  }
}
