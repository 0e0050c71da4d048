/*
 * Collects a phone number or email address for five flows chosen by the "action" intent extra
 * (bind, sign_up, login, reset_phone, reset_email), validates it, and hands off to the next
 * screen. onCreate reads the extras, wires the listeners, and sets labels and the phone length
 * limit. On Next, the input is validated. Then either the server is asked whether the account
 * exists (checkMemberExisted), or the captcha dialog opens directly. A passed captcha requests an
 * SMS or mail code, and success starts VerificationCodeActivity; email sign-up instead jumps
 * straight to SetPassWordActivity. The fields action, phone, code, email and isPhone are shared
 * state read across all these steps, so the Next handler refreshes them from the views first.
 */
package com.torsatra.function.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Response;

/**
 * <pre>
 *     desc   : 输入号码  和邮箱
 * </pre>
 */
public class InputPhoneOrEmailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.bind_phone_or_email_tip_tv)
    TextView bindPhoneOrEmailTipTv;
    @BindView(R.id.phone_or_email_tv)
    TextView phoneOrEmailTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    /**
     * Phone digits without the area code. Its length filter is replaced whenever the area code
     * changes, and every edit re-evaluates whether Next is enabled.
     */
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.area_code_tv)
    TextView areaCodeTv;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.use_phone_number_or_email_tv)
    TextView usePhoneNumberOrEmailTv;
    /**
     * Single error line shared by phone validation, email validation, the existence check and
     * network failures. Any edit in either input hides it again.
     */
    @BindView(R.id.error_tip_tv)
    TextView errorTipTv;
    @BindView(R.id.sign_up_tip_check_layout)
    LinearLayout signUpTipCheckLayout;
    @BindView(R.id.sign_up_tip_check_box)
    CheckBox signUpTipCheckBox;
    @BindView(R.id.phone_number_or_email_tv)
    TextView phoneNumberOrEmailTv;
    /**
     * The phone and email layouts are shown alternately: the reset actions fix one of them, and
     * the switch button swaps them in the other flows.
     */
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.email_layout)
    LinearLayout emailLayout;
    @BindView(R.id.email_et)
    EditText emailEt; //邮箱编辑框


    /**
     * Takes one of "bind", "sign_up", "login", "reset_phone" or "reset_email". Every branch of
     * labels, validation, routing and analytics switches on it, so it must be non-null: a switch
     * on a null String throws NullPointerException in initView.
     */
    private String action; //activity行为
    /**
     * Prefilled from the intent, then overwritten with the field text on each Next.
     * verificationPhoneLength may strip a leading zero from it.
     */
    private String phone;
    /**
     * Area code digits without the "+". It is normalised from the area code label in initView and
     * re-read on each Next, so both the intent value and a picked region end up in the same form.
     */
    private String code;
    /**
     * Prefilled from the intent and re-read from the email field on each Next. It is sent together
     * with phone to the existence check.
     */
    private String email;
    private boolean isPhone = true; //标记是手机还是邮箱
    /**
     * The social login codes in this and the next few fields are only read from the intent and
     * forwarded unchanged to VerificationCodeActivity.
     */
    private String wxCode;  //微信code
    private String gmCode;   //谷歌code
    private String fbCode;   //Facebook code
    private String ttCode;
    private String firstName; //名
    private String lastName;  //姓
    private String appToken;
    private int appType;
    /**
     * The captcha dialog currently open, if any. It is replaced on each showCodeVerification call
     * and dismissed in onDestroy.
     */
    private TCaptchaDialog dialog;


    /**
     * 点击屏幕空白区域隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no child view consumed, so this fires
        // for taps on empty space.
        InputMethodManager imm = (InputMethodManager)getSystemService(MyApplication.INPUT_METHOD_SERVICE);
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(getCurrentFocus() != null){
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with a forced show
                // request.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the window starts with the keyboard closed, and
        // panning rather than resizing keeps the focused field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // The layout is inflated into the inherited relContent container, not set as the content
        // view. The inherited title bar is hidden, so this screen draws its own back button.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_input_phone_or_email, relContent, false);
        relContent.addView(view);
        // Binding must come after addView, because ButterKnife looks the views up in the
        // activity's hierarchy; binding earlier would leave the @BindView fields null.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        // getIntentData must run before initView, which reads action, phone, email and code.
        // initOnClick runs first so that the prefill in initView already goes through the text
        // watchers.
        getIntentData();
        initOnClick();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        appToken = intent.getStringExtra("app_token");
        firstName = intent.getStringExtra("firstName");
        lastName = intent.getStringExtra("lastName");
        email = intent.getStringExtra("email");
        phone = intent.getStringExtra("phone");
        // Defaults to phone mode when the extra is absent. The reset_email flow therefore needs
        // isPhone=false in the intent for the email check on Next to run.
        isPhone = intent.getBooleanExtra("isPhone", true);
        code = intent.getStringExtra("areaCode");
        wxCode = intent.getStringExtra("wxCode");
        gmCode = intent.getStringExtra("gmCode");
        fbCode = intent.getStringExtra("fbCode");
        ttCode = intent.getStringExtra("ttCode");

    }

    private void initOnClick() {
        backIv.setOnClickListener(this);
        areaCodeTv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        usePhoneNumberOrEmailTv.setOnClickListener(this);
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only while this field is non-empty and the terms checkbox is
                // checked. For example, typing one digit with the box unchecked leaves Next
                // disabled.
                errorTipTv.setVisibility(View.GONE);
                if (s.length() > 0) {
                    if (signUpTipCheckBox.isChecked()) {
                        nextTv.setEnabled(true);
                    } else {
                        nextTv.setEnabled(false);
                    }
                } else {
                    nextTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //邮箱输入框监听
        emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher, applied to the email field.
                errorTipTv.setVisibility(View.GONE);
                if (s.length() > 0) {
                    if (signUpTipCheckBox.isChecked()) {
                        nextTv.setEnabled(true);
                    } else {
                        nextTv.setEnabled(false);
                    }
                } else {
                    nextTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Re-applies the same enable rule when the checkbox toggles, looking only at the field
        // that matches the current mode.
        signUpTipCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isPhone) {
                if (isChecked) {
                    if (phoneNumEt.getText().toString().length() > 0) {
                        nextTv.setEnabled(true);
                    } else {
                        nextTv.setEnabled(false);
                    }
                } else {
                    nextTv.setEnabled(false);
                }
            } else {
                if (isChecked) {
                    if (emailEt.getText().toString().length() > 0) {
                        nextTv.setEnabled(true);
                    } else {
                        nextTv.setEnabled(false);
                    }
                } else {
                    nextTv.setEnabled(false);
                }
            }
        });
    }

    private void initView() {
        //如果存在邮箱 或者 电话
        if (email != null && !email.isEmpty()) {
            // setText fires the email watcher, which disables Next if the checkbox is unchecked.
            // The following setEnabled(true) runs after it, so a prefilled value leaves Next
            // enabled regardless of the checkbox.
            emailEt.setText(email);
            nextTv.setEnabled(true);
        }
        if (phone != null && !phone.isEmpty()) {
            phoneNumEt.setText(phone);
            nextTv.setEnabled(true);
        }
        // Chooses the page title, hint, button text and analytics page view. Only sign_up shows
        // the checkbox layout, and only the reset actions hide the phone/email switch button and
        // fix which input is visible.
        switch (action) {
            case "bind":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_BINDING_PHONE_PAGEVIEW);
                phoneOrEmailTv.setText(getString(R.string.binding_phone_number));
                bindPhoneOrEmailTipTv.setText(getString(R.string.the_first_login_requires_a_phone_number_or_mailbox_to_be_bound));
                nextTv.setText(getString(R.string.next));
                usePhoneNumberOrEmailTv.setText(getString(R.string.binding_email));
                break;
            case "sign_up":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_PHONE_PAGEVIEW);
                phoneOrEmailTv.setText(getString(R.string.and_your_phone_number));
                bindPhoneOrEmailTipTv.setVisibility(View.GONE);
                signUpTipCheckLayout.setVisibility(View.VISIBLE);
                nextTv.setText(getString(R.string.next));
                usePhoneNumberOrEmailTv.setText(getString(R.string.use_email_address));
                break;
            case "login":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_VERIFICATION_PAGEVIEW);
                phoneOrEmailTv.setText(getString(R.string.log_in_via_sms));
                bindPhoneOrEmailTipTv.setText(getString(R.string.enter_your_phone_number_and_click_the_continue_to_proceed));
                nextTv.setText(getString(R.string.continue_sign_up));
                usePhoneNumberOrEmailTv.setText(getString(R.string.log_in_phone_number));
                break;
            case "reset_phone":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_SETNEWPW_PAGEVIEW);
                phoneOrEmailTv.setText(getString(R.string.phone_number));
                bindPhoneOrEmailTipTv.setText(getString(R.string.enter_your_phone_number_for_sign_up));
                nextTv.setText(getString(R.string.continue_sign_up));
                phoneLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                phoneNumberOrEmailTv.setText(getString(R.string.phone_number));
                usePhoneNumberOrEmailTv.setVisibility(View.GONE);
                break;
            case "reset_email":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_SETNEWPW_PAGEVIEW);
                phoneOrEmailTv.setText(getString(R.string.email_address));
                bindPhoneOrEmailTipTv.setText(getString(R.string.enter_your_email_address_for_sign_up));
                nextTv.setText(getString(R.string.continue_sign_up));
                phoneLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.VISIBLE);
                phoneNumberOrEmailTv.setText(getString(R.string.email));
                usePhoneNumberOrEmailTv.setVisibility(View.GONE);
                break;
        }
        //判断是否存在区域码
        if (code == null || code.isEmpty()) {
            String regionCode=SharedPreferencesHelper.getString(MyApplication.getInstance(), "countryCode");
            if (regionCode.isEmpty()) {
                areaCodeTv.setText("+971");
            } else {
                areaCodeTv.setText(regionCode);
            }
        } else {
            // The intent value carries no "+", so one is prefixed here. A stored preference value
            // is shown as it is.
            areaCodeTv.setText("+" + code);
        }

        // Reading the label back gives one canonical form: intent "971" becomes label "+971" and
        // then code "971". The same holds for a stored "+971".
        code = areaCodeTv.getText().toString().replace("+", "").trim();
        // Max input length by area code: 10 for codes containing "971", 11 for "86", 15
        // otherwise. The click handler applies the same limits using exact matches.
        if (code.contains("971")) {
            phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (code.equals("86")) {
            phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object o) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.area_code_tv:
                //地区代码
                SelectRegionalFragment selectRegionalFragment = new SelectRegionalFragment();
                // The region picker receives the current language code parsed as an int. A
                // non-numeric value would throw NumberFormatException.
                selectRegionalFragment.setCurLanguageType(Integer.valueOf(UserConstant.curLanguageCode));
                selectRegionalFragment.setInfRemoveFragmentListenr(selectAreaData -> {
                    // A null result means nothing was picked, so the label and input stay
                    // unchanged.
                    if (selectAreaData != null) {
                        // Picking the same code again keeps the typed number. A different code
                        // replaces the length filter and clears the number, because its length
                        // rule no longer applies.
                        if (!areaCodeTv.getText().toString().equals("+" + selectAreaData.regionCode)) {
                            areaCodeTv.setText("+" + selectAreaData.regionCode);
                            //根据区号限制号码长度
                            if (selectAreaData.regionCode.equals("971")) {
                                phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                            } else if (selectAreaData.regionCode.equals("86")) {
                                phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                            } else {
                                phoneNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                            }
                            phoneNumEt.setText("");
                        }
                    }
                    // Re-enables the back button that was blocked while the picker was open,
                    // whether or not a region was chosen.
                    backIv.setClickable(true);
                });
                // Blocks the back button while the picker overlays the form, so the activity
                // cannot be finished from under the fragment.
                backIv.setClickable(false);
                phoneNumEt.clearFocus();
                hideKeyboard();
                // Adds the picker on top of the form in the container. addToBackStack lets the
                // system back key pop it, and commitAllowingStateLoss commits even if the activity
                // state has already been saved.
                getFragmentManager().beginTransaction().add(R.id.container, selectRegionalFragment, "region").addToBackStack(null).commitAllowingStateLoss();
                break;
            case R.id.next_tv:
                // All three values are re-read so validation and requests use the current input
                // rather than the intent prefill. code reflects any region picked since initView.
                phone = phoneNumEt.getText().toString();
                code = areaCodeTv.getText().toString().replace("+", "").trim();
                email = emailEt.getText().toString();
                // reset_phone always takes the phone path, whatever isPhone says. Every other
                // action follows isPhone.
                if (isPhone || action.equals("reset_phone")) { //判断是否是手机号
                    if (!verificationPhoneLength()) { //校验电话长度
                        return;
                    }
                } else {
                    // Both the empty case and a format rejection from FormatUtils.checkEmail show
                    // the same message and stop before any request.
                    if (TextUtils.isEmpty(email) || !FormatUtils.INSTANCE.checkEmail(email)) { //邮箱
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(getString(R.string.email_verify));
                        return;
                    }
                }
                // bind goes straight to the captcha without an existence check. Every other action
                // asks the server first and lets checkMemberExisted decide whether to continue.
                switch (action) {
                    case "login":
                        checkMemberExisted(); //查看用户是否存在
                        break;
                    case "bind":
                        if (isPhone) {
                            showCodeVerification();  //手机号验证
                        } else {
                            showCodeVerification(); //邮箱验证
                        }
                        break;
                    case "sign_up":
                        if (isPhone) {
                            checkMemberExisted(); //查看用户是否存在
                        } else {
                            checkMemberExisted(); //查看用户是否存在
                        }
                        break;
                    case "reset_phone":
                        checkMemberExisted(); //查看用户是否存在
                        break;
                    case "reset_email":
                        checkMemberExisted(); //查看用户是否存在
                        break;
                }
                break;
            case R.id.use_phone_number_or_email_tv:
                // Both values and fields are cleared before switching. The setText("") calls fire
                // the watchers, which disable Next until the user types again.
                phone = "";
                email = "";
                phoneNumEt.setText("");
                emailEt.setText("");
                // In the login flow this button leaves the screen instead of swapping inputs.
                if (action.equals("login")) {
                    finish();
                } else {
                    isPhone = !isPhone;
                    if (isPhone) {
                        phoneOrEmailTv.setText(getString(R.string.and_your_phone_number));
                        phoneLayout.setVisibility(View.VISIBLE);
                        emailLayout.setVisibility(View.GONE);
                        phoneNumberOrEmailTv.setText(getString(R.string.phone_number));
                        usePhoneNumberOrEmailTv.setText(getString(R.string.use_email_address));
                    } else {
                        phoneOrEmailTv.setText(getString(R.string.and_your_email));
                        phoneLayout.setVisibility(View.GONE);
                        emailLayout.setVisibility(View.VISIBLE);
                        phoneNumberOrEmailTv.setText(getString(R.string.email));
                        usePhoneNumberOrEmailTv.setText(getString(R.string.use_phone_number));
                    }
                }

                // Logs the page view that matches the new mode, so analytics records the switch
                // like a fresh page open.
                switch (action) {  //切换后记录页面埋点
                    case "bind":
                        if (isPhone) {
                            FirebaseAnalyticsUtils.logEvent(InputPhoneOrEmailActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_BINDING_PHONE_PAGEVIEW);
                        } else {
                            FirebaseAnalyticsUtils.logEvent(InputPhoneOrEmailActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_BINDING_EMAIL_PAGEVIEW);
                        }
                        break;
                    case "sign_up":
                        if (isPhone) {
                            FirebaseAnalyticsUtils.logEvent(InputPhoneOrEmailActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_PHONE_PAGEVIEW);
                        } else {
                            FirebaseAnalyticsUtils.logEvent(InputPhoneOrEmailActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_EMAIL_PAGEVIEW);
                        }
                        break;
                    case "reset_phone":
                        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_SETNEWPW_PAGEVIEW);
                        break;
                    case "reset_email":
                        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_SETNEWPW_PAGEVIEW);
                        break;
                }
                break;
        }
    }

    /**
     * 校验电话号码长度是否合格
     *
     * @return true：合格   false：不合格
     */
    public boolean verificationPhoneLength() {
        // Result flag. It stays false unless a branch accepts the number.
        boolean isEight = false;
        // Checks run in this order: empty, then "971", then "86", then the generic 5-15 range.
        // Each failure writes its own message to errorTipTv.
        if (phone.isEmpty()) {
            errorTipTv.setVisibility(View.VISIBLE);
            errorTipTv.setText(getString(R.string.please_enter_a_valid_phone_number));
        } else if (code.equals("971")) {
            // replaceFirst removes only the first "0", which here is the leading one, and the
            // field is updated to show it. Example: "0501234567" becomes "501234567", which has 9
            // digits and starts with "5", so it passes. "00501234567" keeps one leading zero and
            // fails the length check.
            if (phone.startsWith("0")) {
                phone = phone.replaceFirst("0", "");
                phoneNumEt.setText(phone);
            }
            if (phone.length() != 9) {
                errorTipTv.setVisibility(View.VISIBLE);
                errorTipTv.setText(getString(R.string.please_enter_a_valid_phone_number));
            } else if (!phone.startsWith("5")) {
                errorTipTv.setVisibility(View.VISIBLE);
                errorTipTv.setText(getString(R.string.please_enter_a_valid_phone_number));
            } else {
                isEight = true;
            }
        } else if (code.equals("86")) {
            // Exactly 11 digits are required: "13800000000" passes, while "1380000000" (10 digits)
            // fails.
            if (phone.length() != 11) {
                errorTipTv.setVisibility(View.VISIBLE);
                errorTipTv.setText(getString(R.string.please_enter_the_11_digit_phone_number));
            } else {
                isEight = true;
            }
        } else if (phone.length() > 15 || phone.length() < 5) {
            errorTipTv.setVisibility(View.VISIBLE);
            errorTipTv.setText(getString(R.string.please_enter_a_5_15_digit_phone_number));
        } else {
            isEight = true;
        }
        return isEight;
    }

    /**
     * 查看用户是否存在、此方法为手机或邮箱
     */
    private void checkMemberExisted() {
        // Sends both phone and email in one JSON body, as {"phoneNumber": ..., "email": ...}. The
        // field for the hidden mode carries whatever it holds, which is often empty after a
        // switch.
        hideKeyboard();
        showLoadingDialog();
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", phone);
        map.put("email", email);
        String temp = gson.toJson(map);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody tempBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), temp);
        RetrofitHelper.getInstance().getService(LoginService.class).checkMemberExisted(tempBody).enqueue(
                new BaseCallBack<BaseCallModel<Boolean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        hideLoadingDialog();
                        // The server answers with a boolean in dataSet, true when an account
                        // matches the submitted phone or email.
                        boolean isExist = response.body().dataSet;
                        switch (action) {
                            // login and both reset flows need an existing account before the
                            // captcha and code are sent.
                            case "login":
                                if (isExist) {
                                    showCodeVerification();  //验证码验证
                                } else {
                                    errorTipTv.setVisibility(View.VISIBLE);
                                    errorTipTv.setText(getString(R.string.the_user_account_does_not_exist));
                                }
                                break;
                            case "reset_phone":
                                if (isExist) {
                                    showCodeVerification();  //验证码验证，走手机号网络请求
                                } else {
                                    errorTipTv.setVisibility(View.VISIBLE);
                                    errorTipTv.setText(getString(R.string.the_user_account_does_not_exist));
                                }
                                break;
                            case "reset_email":
                                if (isExist) {
                                    showCodeVerification(); //验证码验证，走邮箱网络请求
                                } else {
                                    errorTipTv.setVisibility(View.VISIBLE);
                                    errorTipTv.setText(getString(R.string.the_user_account_does_not_exist));
                                }
                                break;
                            // From the Next handler, only sign_up reaches this branch, because
                            // bind skips the existence check. Here an existing account is an
                            // error, and a new one continues.
                            default:
                                if (isExist) {
                                    errorTipTv.setVisibility(View.VISIBLE);
                                    if (isPhone) {
                                        errorTipTv.setText(getString(R.string.the_phone_number_is_registered));
                                    } else {
                                        errorTipTv.setText(getString(R.string.the_email_is_registered));
                                    }
                                } else {
                                    if (isPhone) {
                                        showCodeVerification();//手机号验证走验证码
                                    } else {
                                        //邮箱验证直接跳转到设置密码界面
                                        Intent intent = new Intent(InputPhoneOrEmailActivity.this, SetPassWordActivity.class);
                                        intent.putExtra("areaCode", "");//key,参数
                                        intent.putExtra("phoneNumber", "");
                                        intent.putExtra("email", email);
                                        intent.putExtra("lastName", lastName);
                                        intent.putExtra("firstName", firstName);
                                        intent.putExtra("action", action);
                                        intent.putExtra("isPhone", isPhone);
                                        startActivity(intent);
                                    }
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });


    }


    /**
     * 弹出验证码验证弹框
     */
    public void showCodeVerification() {
        try {
            // Dismisses any earlier dialog, so repeated Next taps never stack two captchas.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (action.equals("sign_up")){
                //SIGNUP_FSQ_PAGEVIEW: Tcaptcha 页面打开事件
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_FSQ_PAGEVIEW);
            }
            // The callback receives a JSON result; ret is 0 only when the user passed the
            // challenge.
            dialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", jsonObject -> {
                // 防水墙验证结果回调，验证过程(用户是否关闭验证)在 jsonObject 中
                try {
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) { //验证成功
                        // ticket and randstr prove the captcha to the server and are forwarded
                        // with the code request.
                        String ticket = jsonObject.getString("ticket"); //验证成功的 ticket
                        String randStr = jsonObject.getString("randstr"); //验证成功的 randstr

                        if (action.equals("sign_up")){
                            //SIGNUP_FSQ_SUCCESS: Tcaptcha 验证成功
                            FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_FSQ_SUCCESS);
                        }


                        // bind sends by mode, reset_email always sends mail, and the default
                        // (login, sign_up, reset_phone) always sends an SMS.
                        switch (action) {
                            case "bind":
                                if (isPhone) {
                                    sendAuthCode(phone, code, ticket, randStr);
                                } else {
                                    sendMailCode(email, ticket, randStr);
                                }
                                break;
                            case "reset_email":
                                sendMailCode(email, ticket, randStr);
                                break;
                            default:
                                sendAuthCode(phone, code, ticket, randStr);
                                break;
                        }
                    } else if (ret == -1001) {
                        Log.e("TCaptcha", jsonObject.getString("info"));
                    } else {// 验证失败
                        ToastUtils.showToast(R.string.verification_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, "");

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取验证码、此方法为手机
     *
     * @param phoneNum
     * @param code
     * @param randStr
     * @param ticket
     */
    private void sendAuthCode(String phoneNum, String code, String ticket, String randStr) {
        hideKeyboard();
        showLoadingDialog();
        RetrofitHelper.getInstance().getService(LoginService.class).getAuthCode(phoneNum, code, ticket, randStr).enqueue(
                new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        // Stores the send time under "authCodeTime" before leaving, so the next
                        // screen can read when the code was requested.
                        SharedPreferencesHelper.putLong(InputPhoneOrEmailActivity.this, "authCodeTime", System.currentTimeMillis());
                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_succeed);
                        Intent intent = new Intent(InputPhoneOrEmailActivity.this, VerificationCodeActivity.class);
                        // code here is the method parameter, which shadows the field, though both
                        // hold the same area code in the calls above.
                        intent.putExtra("areaCode", code);
                        intent.putExtra("phoneNumber", phoneNum);
                        // The SMS path sends an empty email, so the verification screen knows the
                        // code went by phone.
                        intent.putExtra("email", ""); //使用手机号跳转验证码界面
                        intent.putExtra("lastName", lastName);
                        intent.putExtra("firstName", firstName);
                        intent.putExtra("action", action);
                        intent.putExtra("isPhone", isPhone);
                        intent.putExtra("wxCode", wxCode);
                        intent.putExtra("gmCode", gmCode);
                        intent.putExtra("fbCode", fbCode);
                        intent.putExtra("ttCode", ttCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_failed);
                    }

                    // This handler, on1073 and on1076 each hide the loading dialog. The first two
                    // also show the server's message instead of the generic failure toast.
                    @Override
                    public void on1072(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void on1073(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void on1076() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });

    }



    /**
     * 获取验证码、此方法为邮箱
     *
     * @param email
     * @param randStr
     * @param ticket
     */
    private void sendMailCode(String email, String ticket, String randStr) {
        // Mirrors sendAuthCode for email: captcha proof goes to the mail code request, and success
        // opens the verification screen.
        hideKeyboard();
        showLoadingDialog();
        RetrofitHelper.getInstance().getService(LoginService.class).sendMailValidateCode(email, ticket, randStr).enqueue(
                new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        SharedPreferencesHelper.putLong(InputPhoneOrEmailActivity.this, "authCodeTime", System.currentTimeMillis());

                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_succeed);
                        Intent intent = new Intent(InputPhoneOrEmailActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("areaCode", code);
                        intent.putExtra("phoneNumber", phone);
                        // email is the parameter here, while phone and code are the fields. The
                        // verification screen therefore also receives the last phone input and
                        // area code.
                        intent.putExtra("email", email); //使用邮箱地址跳转验证码界面
                        intent.putExtra("lastName", lastName);
                        intent.putExtra("firstName", firstName);
                        intent.putExtra("action", action);
                        intent.putExtra("isPhone", isPhone);
                        intent.putExtra("wxCode", wxCode);
                        intent.putExtra("gmCode", gmCode);
                        intent.putExtra("fbCode", fbCode);
                        intent.putExtra("ttCode", ttCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_failed);
                    }

                    @Override
                    public void on1072(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void on1073(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void on1076() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });

    }


    @Override
    public void onDestroy() {
        // The captcha dialog is dismissed and dropped here so its window does not outlive the
        // activity, which would otherwise leak it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
