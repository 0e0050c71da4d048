/*
 * Binds the views of a ProprietorActivity3 layout to the activity's fields and releases them
 * again. The constructor looks up each view by its resource id under a root view and casts it to
 * the field's type. unbind() nulls every one of those fields and the stored target, so the
 * activity stops holding the views. A binding can be unbound only once; a second call throws.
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

public class ProprietorActivity3_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets it to null, and that null is how a repeated
     * unbind() is detected.
     */
    private ProprietorActivity3 target;

    @UiThread
    public ProprietorActivity3_ViewBinding(ProprietorActivity3 target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProprietorActivity3_ViewBinding(ProprietorActivity3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error. Fields are assigned in order, so a
        // failure partway leaves the earlier fields already set.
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
        // tvMapSell is filled from the tv_map_buy id; the fragment's binding uses the same
        // pairing.
        target.tvMapSell = Utils.findRequiredViewAsType(source, R.id.tv_map_buy, "field 'tvMapSell'", TextView.class);
        target.spinnerFaq = Utils.findRequiredViewAsType(source, R.id.spinner_faq, "field 'spinnerFaq'", NiceSpinner.class);
        target.tvMyHouseNoData = Utils.findRequiredViewAsType(source, R.id.tv_my_house_no_data, "field 'tvMyHouseNoData'", TextView.class);
        target.relBack = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
        target.relRoot1 = Utils.findRequiredViewAsType(source, R.id.rel_root_1, "field 'relRoot1'", RelativeLayout.class);
        target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProprietorActivity3 target = this.target;
        // The target is read and then cleared before the fields are, so any later call finds null
        // here and fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields assigned in the constructor; a view added there must also be
        // nulled here, or the activity keeps a reference to it after unbinding.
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
        target.relRoot1 = null;
        target.linRoot = null;
    }
}
