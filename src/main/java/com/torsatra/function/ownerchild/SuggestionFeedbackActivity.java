/*
 * Collects a feedback or complaint: the user picks one of eight categories, writes a text and
 * submits it to the server. Each category row calls resetView to clear all check icons, marks its
 * own icon and stores its index in curFeedback. Submit runs checkViewDate and, only when that
 * passes, addFeedback with the token, the index as a string, the trimmed text and the cached
 * user's mobile number. A success shows a one-button dialog whose OK closes the page; a failure
 * shows the server's message.
 */
package com.torsatra.function.ownerchild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import retrofit2.Response;

public class SuggestionFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rel_housing_information_error)
    RelativeLayout relHousingInformationError;

    @BindView(R.id.img_housing_information_error)
    ImageView imgHousingInformationError;

    @BindView(R.id.rel_stop_selling_change_price)
    RelativeLayout relStopSellingChangePrice;

    @BindView(R.id.img_stop_selling_change_price)
    ImageView imgStopSellingChangePrice;

    @BindView(R.id.rel_application_function_feedback)
    RelativeLayout relApplicationFunctionFeedback;
    @BindView(R.id.img_application_function_feedback)
    ImageView imgApplicationFunctionFeedback;
    @BindView(R.id.rel_other)
    RelativeLayout relOther;
    @BindView(R.id.img_other)
    ImageView imgOther;

    @BindView(R.id.rel_complaints_about_housing_supply)
    RelativeLayout relComplaintsAboutHousingSupply;
    @BindView(R.id.img_complaints_about_housing_supply)
    ImageView imgComplaintsAboutHousingSupply;
    @BindView(R.id.rel_expense_complaint)
    RelativeLayout relExpenseComplaint;
    @BindView(R.id.img_expense_complaint)
    ImageView imgExpenseComplaint;
    @BindView(R.id.rel_service_complaint)
    RelativeLayout relServiceComplaint;
    @BindView(R.id.img_service_complaint)
    ImageView imgServiceComplaint;
    @BindView(R.id.rel_transfer_complaint)
    RelativeLayout relTransferComplaint;
    @BindView(R.id.img_transfer_complaint)
    ImageView imgTransferComplaint;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Index of the selected category, or -1 while none is chosen; checkViewDate rejects -1.
     */
    private int curFeedback = -1;
    //           0-房源投诉 1-费用投诉 2-服务投诉 3-过户投诉 4-房源信息有误 5-停卖改价 6-应用功能反馈 7-其他


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_suggestion_feedback
                , relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.opinion);
        // The window pans instead of resizing when the keyboard opens, keeping the focused text
        // box in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView only reads cached user data; the listeners are attached next.
        initView();
        initOnClick();
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.FEEDBACK_ME_PAGEVIEW);
    }

    private void initView() {
        // With no cached user, the label keeps the text from the layout.
        if (UserConstant.userInfEntity!=null){

            // The mobile number is preferred; when it is null or empty the email is shown instead,
            // even if that is null too.
            if (UserConstant.userInfEntity.memberMoble!=null&&!UserConstant.userInfEntity.memberMoble.isEmpty()){
                tvPhone.setText(UserConstant.userInfEntity.memberMoble);
            }else {
                tvPhone.setText(UserConstant.userInfEntity.email);
            }
        }
    }

    private void initOnClick() {
        // All eight category rows and the submit button share onClick.
        btSubmit.setOnClickListener(this);
        relComplaintsAboutHousingSupply.setOnClickListener(this);
        relExpenseComplaint.setOnClickListener(this);
        relServiceComplaint.setOnClickListener(this);
        relTransferComplaint.setOnClickListener(this);
        relHousingInformationError.setOnClickListener(this);
        relStopSellingChangePrice.setOnClickListener(this);

        relApplicationFunctionFeedback.setOnClickListener(this);
        relOther.setOnClickListener(this);

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    @Override
    public void onClick(View view) {
        // Every category case follows the same order: resetView first so only one icon stays
        // marked, then its own icon, then its index.
        switch (view.getId()) {
            case R.id.rel_complaints_about_housing_supply:
                resetView();
                imgComplaintsAboutHousingSupply.setImageResource(R.mipmap.icon_selected);
                curFeedback = 0;
                break;
            case R.id.rel_expense_complaint:
                resetView();
                imgExpenseComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 1;
                break;
            case R.id.rel_service_complaint:
                resetView();
                imgServiceComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 2;
                break;
            case R.id.rel_transfer_complaint:
                resetView();
                imgTransferComplaint.setImageResource(R.mipmap.icon_selected);
                curFeedback = 3;
                break;
            case R.id.rel_housing_information_error:
                resetView();
                imgHousingInformationError.setImageResource(R.mipmap.icon_selected);
                curFeedback = 4;
                break;
            case R.id.rel_stop_selling_change_price:
                resetView();
                imgStopSellingChangePrice.setImageResource(R.mipmap.icon_selected);
                curFeedback = 5;
                break;
            case R.id.rel_application_function_feedback:
                resetView();
                imgApplicationFunctionFeedback.setImageResource(R.mipmap.icon_selected);
                curFeedback = 6;
                break;
            case R.id.rel_other:
                resetView();
                imgOther.setImageResource(R.mipmap.icon_selected);
                curFeedback = 7;
                break;

            case R.id.bt_submit:
                // Example: after tapping the transfer row curFeedback is 3, so the type sent is
                // "3". The fourth argument is the mobile number, or null when there is no cached
                // user.
                if (checkViewDate()) {
                    addFeedback(MySelfInfo.get().getToken(), curFeedback + "", etOpinion.getText().toString().trim(),
                            UserConstant.userInfEntity == null ? null : UserConstant.userInfEntity.memberMoble);
                }
                break;
        }
    }

    /*数据检测*/
    private boolean checkViewDate() {
        // Checks run in order and stop at the first failure, each with its own toast: the category
        // first, then the text.
        if (curFeedback == -1) {
            ToastUtils.showToast(R.string.at_least_one);
            return false;
        }
        // Because the text is trimmed, input made only of spaces counts as empty.
        if (etOpinion.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(R.string.enter_additional_instructions);
            return false;
        }
        return true;
    }

    private void addFeedback(String token, String type, String content, String email) {
        // The request is queued asynchronously, and its callbacks run later.
        RetrofitHelper.getInstance().getService(Service.class)
                .addFeedback(token, type, content, email)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        // Only the left button is shown: it reads OK and closes this page, while
                        // the hidden right button does nothing.
                        PromptDialog promptDialog = new PromptDialog(SuggestionFeedbackActivity.this,
                                R.style.MyDialog) {
                            @Override
                            public void onClickLeft() {
                                finish();
                            }

                            @Override
                            public void onClickRight() {

                            }
                        };
                        // Tapping outside the dialog does not dismiss it.
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.setTitleString(R.string.tips1);
                        promptDialog.setContentString(R.string.hint_correct);
                        promptDialog.setRightBtVisible(false);
                        promptDialog.setLeftBtString(R.string.ok);
                        promptDialog.showDialog();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server or network message is shown as it is.
                        ToastUtils.showToast(message);
                    }

                    // Token expiry gets no reaction on this page.
                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }
    /*重置选项卡*/
    private void resetView() {
        // Sets every category icon back to the default image; the caller then marks the chosen
        // one.
        imgComplaintsAboutHousingSupply.setImageResource(R.mipmap.btn_default);
        imgExpenseComplaint.setImageResource(R.mipmap.btn_default);
        imgServiceComplaint.setImageResource(R.mipmap.btn_default);
        imgTransferComplaint.setImageResource(R.mipmap.btn_default);
        imgHousingInformationError.setImageResource(R.mipmap.btn_default);
        imgStopSellingChangePrice.setImageResource(R.mipmap.btn_default);
        imgApplicationFunctionFeedback.setImageResource(R.mipmap.btn_default);
        imgOther.setImageResource(R.mipmap.btn_default);
    }
}
