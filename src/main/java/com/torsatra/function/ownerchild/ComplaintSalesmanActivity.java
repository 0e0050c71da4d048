/*
 * Lets the user complain about a salesman tied to a house. The user taps one of three reason rows
 * to choose a complaint type, types an opinion, and submits. The request sends the token, house
 * id, salesman id, type code and trimmed opinion. complaintType is shared between the row taps,
 * which set it to 5, 6 or 7, and submitData, which refuses to send while it is still -1. A loading
 * dialog covers the request and is hidden on success or failure. On success a one-button prompt
 * appears, and its button closes the screen.
 */
package com.torsatra.function.ownerchild;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import retrofit2.Response;

/*
 * desc  : 投诉业务员
 */
public class ComplaintSalesmanActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_unpunctual)
    ImageView imgUnpunctual;
    @BindView(R.id.img_ill_mannered)
    ImageView imgIllMannered;
    @BindView(R.id.img_extra_charges)
    ImageView imgExtraCharges;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rel_complaints_unpunctual)
    RelativeLayout relComplaintsUnpunctual;
    @BindView(R.id.rel_ill_mannered)
    RelativeLayout relIllMannered;
    @BindView(R.id.rel_extra_charges)
    RelativeLayout relExtraCharges;
    @BindView(R.id.img_stop_selling_change_price)
    ImageView imgStopSellingChangePrice;
    @BindView(R.id.rel_stop_selling_change_price)
    RelativeLayout relStopSellingChangePrice;
    @BindView(R.id.img_housing_information_error)
    ImageView imgHousingInformationError;
    @BindView(R.id.rel_housing_information_error)
    RelativeLayout relHousingInformationError;
    @BindView(R.id.img_transfer_complaint)
    ImageView imgTransferComplaint;
    @BindView(R.id.rel_transfer_complaint)
    RelativeLayout relTransferComplaint;
    @BindView(R.id.img_financial_credit)
    ImageView imgFinancialCredit;
    @BindView(R.id.rel_financial_credit)
    RelativeLayout relFinancialCredit;
    @BindView(R.id.img_application_function_feedback)
    ImageView imgApplicationFunctionFeedback;
    @BindView(R.id.rel_application_function_feedback)
    RelativeLayout relApplicationFunctionFeedback;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.rel_other)
    RelativeLayout relOther;
    //业务员id
    private int salesmanId;
    /**
     * Like salesmanId, this defaults to -1 when the extra is missing and is then sent as that
     * string.
     */
    private int houseId;
    //当前选中的投诉类型
    private int complaintType=-1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compain_salesman, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.complaint);
        getIntentData();
        // Reads the phone number from the logged-in user's info, so UserConstant.userInfEntity
        // must already be set when this screen opens.
        tvPhone.setText(UserConstant.userInfEntity.memberMoble);
        setOnClickListener();
    }

    private void getIntentData() {
        salesmanId=getIntent().getIntExtra("salesmanId",-1);
        houseId=getIntent().getIntExtra("houseId",-1);
    }

    private void setOnClickListener() {
        relComplaintsUnpunctual.setOnClickListener(this);
        relIllMannered.setOnClickListener(this);
        relExtraCharges.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object object) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_complaints_unpunctual:
                // reset clears every mark first, so the toggle always sees false and the tapped
                // row always ends up selected; tapping the same row again keeps it selected. The
                // type code is set after reset, because reset puts it back to -1.
                reset();
                setViewSelected(imgUnpunctual,!imgUnpunctual.isSelected());
                complaintType=5;
                break;
            case R.id.rel_ill_mannered:
                reset();
                setViewSelected(imgIllMannered,!imgIllMannered.isSelected());
                complaintType=6;
                break;
            case R.id.rel_extra_charges:
                reset();
                setViewSelected(imgExtraCharges,!imgExtraCharges.isSelected());
                complaintType=7;
                break;
            case R.id.bt_submit:
                submitData();
                break;
        }
    }

    private void reset() {
        // Clears the type and all three marks, so at most one row is ever selected.
        complaintType=-1;
        setViewSelected(imgUnpunctual,false);
        setViewSelected(imgIllMannered,false);
        setViewSelected(imgExtraCharges,false);
    }

    /**
     * The icon follows the selected state as read back after setting it: selected shows
     * icon_selected, and unselected shows btn_default.
     */
    private void setViewSelected(ImageView view,boolean isSelected){
        view.setSelected(isSelected);
        if (view.isSelected()){
            view.setImageResource(R.mipmap.icon_selected);
        }else{
            view.setImageResource(R.mipmap.btn_default);
        }
    }

    private void submitData() {
        // -1 means no reason row has been tapped yet.
        if (this.complaintType==-1){
            ToastUtils.showToast(R.string.select_complaint);
            return;
        }
        // Emptiness is tested on the trimmed text, which is also what gets sent.
        if (TextUtils.isEmpty(etOpinion.getText().toString().trim())){
            ToastUtils.showToast(R.string.please_input);
            return;
        }
        // The dialog is shown only after both checks pass, so an early return never leaves it
        // open.
        showLoadingDialog();
        // Every numeric value is sent as a string, so type 6 goes as "6". The callback runs
        // asynchronously, and the loading dialog stays up until it fires.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .complainSalesman(MySelfInfo.get().getToken(),houseId+"",salesmanId+"",
                        complaintType+"",etOpinion.getText().toString().trim())
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        hideLoadingDialog();
                        // Only the left button is shown, labelled i_know, and tapping it finishes
                        // the activity. Outside taps cannot dismiss the prompt, so the user has to
                        // acknowledge it. onClickRight stays empty because its button is hidden.
                        PromptDialog promptDialog=new PromptDialog(ComplaintSalesmanActivity.this,R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.setTitleVisible(false);
                        promptDialog.setContentString(R.string.hint_correct);
                        promptDialog.setRightBtVisible(false);
                        promptDialog.setLeftBtString(R.string.i_know);
                        promptDialog.showDialog();
                    }

                    @Override
                    public void onFailure(String e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }
}
