/*
 * Wires the views of a ProprietorFragment layout into the fragment's fields and clears them again.
 * The constructor looks up each view by id in the given root view, casts it to the field's type
 * and assigns it to the target. unbind later nulls the same fields and drops the reference to the
 * target. Each binding can be unbound only once.
 */
package com.torsatra.function.proprietor.ui;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsatra.R;

import org.angmarch.views.NiceSpinner;

public class ProprietorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null so that a second call can be
   * detected.
   */
  private ProprietorFragment target;

  /**
   * Must run on the UI thread. Each lookup fails with an error naming the field when its id is
   * absent from source, so the layout has to contain every id listed here.
   */
  @UiThread
  public ProprietorFragment_ViewBinding(ProprietorFragment target, View source) {
    this.target = target;

    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.etPhoneNum1 = Utils.findRequiredViewAsType(source, R.id.et_phone_num1, "field 'etPhoneNum1'", EditText.class);
    target.btAppointment1 = Utils.findRequiredViewAsType(source, R.id.bt_appointment1, "field 'btAppointment1'", Button.class);
    target.etPhoneNum2 = Utils.findRequiredViewAsType(source, R.id.et_phone_num2, "field 'etPhoneNum2'", EditText.class);
    target.btAppointment2 = Utils.findRequiredViewAsType(source, R.id.bt_appointment2, "field 'btAppointment2'", Button.class);
    target.imgAppIntroduce = Utils.findRequiredViewAsType(source, R.id.img_app_introduce, "field 'imgAppIntroduce'", ImageView.class);
    target.rcvFaq = Utils.findRequiredViewAsType(source, R.id.rcv_faq, "field 'rcvFaq'", RecyclerView.class);
    target.tvAd1 = Utils.findRequiredViewAsType(source, R.id.tv_ad_1, "field 'tvAd1'", TextView.class);
    target.tvAreaCode1 = Utils.findRequiredViewAsType(source, R.id.tv_area_code1, "field 'tvAreaCode1'", TextView.class);
    target.tvAreaCode2 = Utils.findRequiredViewAsType(source, R.id.tv_area_code2, "field 'tvAreaCode2'", TextView.class);
    target.tvCheckProgress = Utils.findRequiredViewAsType(source, R.id.tv_check_progress, "field 'tvCheckProgress'", TextView.class);
    target.llFaqTitle = Utils.findRequiredViewAsType(source, R.id.ll_faq_title, "field 'llFaqTitle'", LinearLayout.class);
    target.imgbtService = Utils.findRequiredViewAsType(source, R.id.imgbt_service, "field 'imgbtService'", ImageButton.class);
    target.rcvMyHouse = Utils.findRequiredViewAsType(source, R.id.rcv_my_house, "field 'rcvMyHouse'", RecyclerView.class);
    target.linQuestions = Utils.findRequiredViewAsType(source, R.id.lin_questions, "field 'linQuestions'", LinearLayout.class);
    target.tvMapRent = Utils.findRequiredViewAsType(source, R.id.tv_map_rent, "field 'tvMapRent'", TextView.class);
    target.tvMapSell = Utils.findRequiredViewAsType(source, R.id.tv_map_buy, "field 'tvMapSell'", TextView.class);
    target.spinnerFaq = Utils.findRequiredViewAsType(source, R.id.spinner_faq, "field 'spinnerFaq'", NiceSpinner.class);
    target.tvMyHouseNoData = Utils.findRequiredViewAsType(source, R.id.tv_my_house_no_data, "field 'tvMyHouseNoData'", TextView.class);
    // relBack is bound to the rel_back id, as its @BindView says.
    target.relBack = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the fragment no longer holds its views; subclasses overriding
   * it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProprietorFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks this binding as used, which the check above relies on for
    // later calls.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line in this list.
    target.tvPeopleNumber = null;
    target.etPhoneNum1 = null;
    target.btAppointment1 = null;
    target.etPhoneNum2 = null;
    target.btAppointment2 = null;
    target.imgAppIntroduce = null;
    target.rcvFaq = null;
    target.tvAd1 = null;
    target.tvAreaCode1 = null;
    target.tvAreaCode2 = null;
    target.tvCheckProgress = null;
    target.llFaqTitle = null;
    target.imgbtService = null;
    target.rcvMyHouse = null;
    target.linQuestions = null;
    target.tvMapRent = null;
    target.tvMapSell = null;
    target.spinnerFaq = null;
    target.tvMyHouseNoData = null;
    target.relBack = null;
  }
}
