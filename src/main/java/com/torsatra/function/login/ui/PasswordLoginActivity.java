/*
 * Drives a password sign-in screen that switches between phone-number and email modes, checks the
 * input locally, then posts a JSON sign-in request and chains follow-up work once it succeeds. The
 * onClick switch and the three text watchers share the mode flags, the area code label and the
 * cached phone, email and code fields. The log-in branch refreshes those fields before
 * verificationPhoneLength and signIn read them. A successful sign-in stores the returned token,
 * opens MainActivity, requests order counts and calls getUserInf, which caches profile fields,
 * fills the support-chat user, logs into the EMClient chat service and posts a LoginEvent.
 */
package com.torsatra.function.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsatra.API;
import com.torsatra.MainActivity;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderStatus;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick switch serves every view registered in
 * initOnClick. The layout views come from ButterKnife bindings, which are filled only after
 * ButterKnife.bind runs in onCreate.
 */
public class PasswordLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.use_phone_or_email_tv)
    TextView usePhoneOrEmailTv;
    @BindView(R.id.phone_num_or_email_tv)
    TextView phoneNumOrEmailTv;
    @BindView(R.id.area_code_tv)
    TextView areaCodeTv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.email_layout)
    LinearLayout emailLayout;
    @BindView(R.id.show_password_iv)
    ImageView showPasswordIv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.log_in_tv)
    TextView logInTv;
    @BindView(R.id.log_in_via_sms_tv)
    TextView logInViaSmsTv;
    /**
     * Shared error line: every text watcher hides it on any edit, while local validation failures
     * and the sign-in error callbacks show it with a message.
     */
    @BindView(R.id.error_tip_tv)
    TextView errorTipTv;
    /**
     * Shown after a failed attempt. When the mode is switched, its visibility is restored from
     * phonePasswordForgot or emailPasswordForgot.
     */
    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordTv;

    /**
     * Toggled by the eye icon; true means the password is shown as plain text.
     */
    private boolean isShowPassword = false;
    //标志手机和邮箱登录方式
    private boolean isPhone = true;
    //请求类型
    private String action = "reset_phone";
    /**
     * Records that a phone-mode attempt failed the local password check, so the forgot-password
     * link comes back when the user returns to phone mode. Nothing in this class sets it back to
     * false, and the same holds for the email flag below.
     */
    private boolean phonePasswordForgot;
    private boolean emailPasswordForgot;
    private String name;
    private String familyName;
    /**
     * Snapshot of the phone field taken on log-in. verificationPhoneLength may strip a leading
     * zero from it, and signIn sends it as phoneNumber.
     */
    private String phone;
    private String email;
    /**
     * Area code without the plus sign, taken from areaCodeTv on log-in or forgot-password, so
     * "+971" is stored as "971".
     */
    private String code;

    /**
     * 点击软键盘外使软键盘隐藏的关键代码
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping blank
        // space closes the keyboard while taps inside the fields leave it open.
        InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus is null when no view holds focus, and then there is no window token
            // to pass.
            if (getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base activity supplies titleBar and relContent; the screen layout is inflated
        // against relContent with attachToRoot false and then added explicitly.
        titleBar.setVisibility(View.GONE);
        View child = LayoutInflater.from(this).inflate(R.layout.activity_password_login, relContent, false);
        relContent.addView(child);
        // Binding has to follow addView, because the bound ids exist only in the inflated child.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        getIntentData();
        initOnClick();
        initView();
        // Logs the phone page view because the screen always opens in phone mode, with isPhone
        // starting as true.
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_PW_PAGEVIEW);

    }


    private void getIntentData() {
        Intent intent = getIntent();

    }


    /**
     * 点击事件
     */
    private void initOnClick() {
        // Every one of these clicks lands in onClick, which switches on the view id.
        backIv.setOnClickListener(this);
        usePhoneOrEmailTv.setOnClickListener(this);
        areaCodeTv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);
        forgotPasswordTv.setOnClickListener(this);
        logInTv.setOnClickListener(this);
        logInViaSmsTv.setOnClickListener(this);


        // The three watchers keep the log-in button enabled only while the password and an
        // identifier field both hold text, and they hide the error line on every edit.
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                errorTipTv.setVisibility(View.GONE);

                // The watcher reads the password length directly because it only sees its own
                // text; typing one digit with an empty password still leaves the button disabled.
                if (s.length() > 0 && passwordEt.getText().length() > 0) {
                    logInTv.setEnabled(true);
                } else {
                    logInTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                errorTipTv.setVisibility(View.GONE);

                if (s.length() > 0 && passwordEt.getText().length() > 0) {
                    logInTv.setEnabled(true);
                } else {
                    logInTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorTipTv.setVisibility(View.GONE);

                // Either identifier field counts here. A mode switch clears both, so after a
                // switch only the visible field can hold text.
                if (s.length() > 0 && (emailEt.getText().length() > 0 || phoneNumEt.getText().length() > 0)) {
                    logInTv.setEnabled(true);
                } else {
                    logInTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //初始化界面
    private void initView() {
        // Falls back to +971 when no country code is saved. The saved value is shown unchanged,
        // whereas the picker callback in onClick adds the plus sign itself.
        String countryCode = SharedPreferencesHelper.getString(MyApplication.getInstance(), "countryCode");
        if (countryCode.isEmpty()) {
            areaCodeTv.setText("+971");
        } else {
            areaCodeTv.setText(countryCode);
        }
        // Sets the length cap from the code: 971 allows 10 characters, 86 allows 11 and any other
        // code 15. The 971 test here uses contains, so any code holding those digits gets 10,
        // while the picker callback compares with equals.
        String str = areaCodeTv.getText().toString().replace("+", "").trim();
        if (str.contains("971")){
            // A new one-element filter array replaces whatever filters were set before, so the cap
            // follows only the current code.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(10);
            phoneNumEt.setFilters(filters);
        }else if (str.equals("86")){
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(11);
            phoneNumEt.setFilters(filters);
        }else {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(15);
            phoneNumEt.setFilters(filters);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.use_phone_or_email_tv:
                // Each switch clears all three fields and the cached phone and email, so a value
                // typed in one mode is never sent with the other.
                isPhone = !isPhone;
                if (isPhone) {
                    logInViaSmsTv.setVisibility(View.VISIBLE);
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_PW_PAGEVIEW);
                    // action is passed to the forgot-password screen as reset_phone or
                    // reset_email.
                    action = "reset_phone";
                    phoneNumOrEmailTv.setText(getString(R.string.phone_number));
                    phoneLayout.setVisibility(View.VISIBLE);
                    emailLayout.setVisibility(View.GONE);
                    usePhoneOrEmailTv.setText(getString(R.string.use_email));
                    phoneNumEt.setText("");
                    emailEt.setText("");
                    passwordEt.setText("");
                    phone = "";
                    email = "";
                    // Shows the forgot link again only if a phone-mode attempt has already failed
                    // the local password check.
                    if (phonePasswordForgot) {
                        forgotPasswordTv.setVisibility(View.VISIBLE);
                    } else {
                        forgotPasswordTv.setVisibility(View.GONE);
                    }
                } else {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_PW_PAGEVIEW);
                    logInViaSmsTv.setVisibility(View.GONE);
                    action = "reset_email";
                    phoneNumOrEmailTv.setText(getString(R.string.login_email_address));
                    phoneLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                    usePhoneOrEmailTv.setText(getString(R.string.use_phone_number));
                    phoneNumEt.setText("");
                    emailEt.setText("");
                    passwordEt.setText("");
                    phone = "";
                    email = "";
                    if (emailPasswordForgot) {
                        forgotPasswordTv.setVisibility(View.VISIBLE);
                    } else {
                        forgotPasswordTv.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.area_code_tv:
                // The region picker is a fragment stacked over the container. The back arrow is
                // made unclickable while the picker is open, and the callback enables it again.
                final SelectRegionalFragment fragment = new SelectRegionalFragment();
                fragment.setCurLanguageType(Integer.valueOf(UserConstant.curLanguageCode));
                fragment.setInfRemoveFragmentListenr(entity -> {
                    // Nothing changes when the user picks a null entry or the code already shown.
                    // Otherwise the label, the length cap and the phone field are all reset, so a
                    // number typed for the old code is dropped.
                    if (entity != null && !areaCodeTv.getText().toString().equals("+" + entity.regionCode)) {
                        areaCodeTv.setText("+" + entity.regionCode);

                        String code = entity.regionCode;
                        if (code.equals("971")){
                            InputFilter[] filters = new InputFilter[1];
                            filters[0] = new InputFilter.LengthFilter(10);
                            phoneNumEt.setFilters(filters);
                        }else if (code.equals("86")){
                            InputFilter[] filters = new InputFilter[1];
                            filters[0] = new InputFilter.LengthFilter(11);
                            phoneNumEt.setFilters(filters);
                        }else {
                            InputFilter[] filters = new InputFilter[1];
                            filters[0] = new InputFilter.LengthFilter(15);
                            phoneNumEt.setFilters(filters);
                        }

                        phoneNumEt.setText("");
                    }
                    // Runs for every callback, including a null or unchanged pick, so the back
                    // arrow is enabled again whenever the picker reports back.
                    backIv.setClickable(true);
                });

                phoneNumEt.clearFocus();
                passwordEt.clearFocus();
                backIv.setClickable(false);
                hideKeyboard();
                // addToBackStack lets the system back key pop the picker. commitAllowingStateLoss
                // commits even after the activity state has been saved, and the transaction may
                // then be lost on restore.
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, fragment, "region")
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case R.id.show_password_iv:
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    showPasswordIv.setImageResource(R.mipmap.icon_zhengyan);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPasswordIv.setImageResource(R.mipmap.icon_biyan);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                passwordEt.setSelection(passwordEt.getText().length());
                break;
            case R.id.log_in_tv:
                // Copies the inputs into the fields that verificationPhoneLength and signIn read.
                // Both phone and email are sent; the inactive one is normally empty because mode
                // switches clear it.
                String password = passwordEt.getText().toString();
                email = emailEt.getText().toString();
                phone = phoneNumEt.getText().toString();
                code = areaCodeTv.getText().toString().replace("+", "").trim();
                //手机号码
                if (isPhone) {
                    //验证手机长度
                    boolean isVerification = verificationPhoneLength();
                    if (!isVerification) {
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(getString(R.string.please_enter_the_correct_area_code_and_phone_number));
                        return;
                    }
                    // Six characters is the minimum. A shorter password such as "abc12" never
                    // reaches the server, and this phone-mode failure sets phonePasswordForgot.
                    if (password.isEmpty() || password.length() < 6) {
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(getString(R.string.wrong_phone_number_or_password));
                        forgotPasswordTv.setVisibility(View.VISIBLE);
                        phonePasswordForgot = true;
                        return;
                    }
                } else {
                    //邮箱地址
                    if (TextUtils.isEmpty(email) || !FormatUtils.INSTANCE.checkEmail(email)) {
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(getString(R.string.wrong_email_or_password));
                        forgotPasswordTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (password.isEmpty() || password.length() < 6) {
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(getString(R.string.wrong_email_or_password));
                        forgotPasswordTv.setVisibility(View.VISIBLE);
                        emailPasswordForgot = true;
                        return;
                    }
                }
                // Reached only after every local check for the active mode has passed.
                signIn(password);
                break;
            case R.id.forgot_password_tv:
                // Passes the mode, the current area code and both raw field values so the next
                // screen can prefill them.
                Intent intent = new Intent(this, InputPhoneOrEmailActivity.class);
                code = areaCodeTv.getText().toString().replace("+", "").trim();
                intent.putExtra("action", action);
                intent.putExtra("areaCode", code);
                intent.putExtra("phone", phoneNumEt.getText().toString());
                intent.putExtra("isPhone", isPhone);
                intent.putExtra("email", emailEt.getText().toString());
                startActivity(intent);
                break;
            case R.id.log_in_via_sms_tv:
                // SMS log-in opens the same screen with action login and no prefilled values.
                Intent logInViaSmsIntent = new Intent(this, InputPhoneOrEmailActivity.class);
                logInViaSmsIntent.putExtra("action", "login");
                startActivity(logInViaSmsIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Checks the cached phone against the cached code and returns false for an empty number. For
     * 971 a single leading zero is stripped and written back into the field, and then exactly nine
     * digits starting with 5 pass: 0501234567 becomes 501234567 and is accepted. Code 86 needs
     * exactly 11 characters, and any other code accepts 5 to 11. It must run after onClick has
     * refreshed phone and code, and it can change phone, which signIn then sends.
     */
    public boolean verificationPhoneLength() {
        boolean isVerification = false;
        if (!phone.isEmpty()) {
            if (code.equals("971")) {
                if (phone.startsWith("0")) {
                    // replaceFirst takes a regex, but "0" only matches a literal zero, and
                    // startsWith has confirmed that a zero is the first character.
                    phone = phone.replaceFirst("0", "");
                    // Writing back fires the phone watcher, which hides the error line and
                    // recomputes the button state before validation continues.
                    phoneNumEt.setText(phone);
                }
                if (phone.length() == 9 && phone.startsWith("5")) {
                    isVerification = true;
                }

            } else if (code.equals("86")) {
                if (phone.length() == 11) {
                    isVerification = true;
                }

            } else {
                if (phone.length() <= 11 && phone.length() >= 5){
                    isVerification = true;
                }
            }
        }
        return isVerification;
    }


    /**
     * Builds a flat JSON body from the cached code, email and phone plus device identifiers and
     * push tokens read from preferences, then sends it asynchronously. The loading dialog opened
     * here is closed by the on20014, on20018, onSuccess and onFailure callbacks.
     */
    private void signIn(String password) {
        hideKeyboard();
        showLoadingDialog();

        // The device identifier is read on each attempt and sent as androidId.
        String androidId = android.provider.Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String advertisingId = SharedPreferencesHelper.getString(this, "advertisingId");
        String token = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");

        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("androidId", androidId);
        hashMap.put("areaCode", code);
        // Fixed values: client is always "0", and deviceId and verificationCode are sent empty for
        // password log-in.
        hashMap.put("client", "0");
        hashMap.put("deviceId", "");
        hashMap.put("email", email);
        hashMap.put("fcmToken", token);
        hashMap.put("gpsAdid", advertisingId);
        hashMap.put("password", password);
        hashMap.put("phoneNumber", phone);
        hashMap.put("xgToken", xgToken);
        hashMap.put("verificationCode", "");
        String json = gson.toJson(hashMap);


        // The Gson output is wrapped as a UTF-8 application/json request body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        //登录
        RetrofitHelper.getInstance().getService(LoginService.class).signIn(requestBody).enqueue(new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void on20014() {
                hideLoadingDialog();
                errorTipTv.setVisibility(View.VISIBLE);
                errorTipTv.setText(isPhone ? R.string.wrong_phone_number_or_password : R.string.wrong_email_or_password);
                forgotPasswordTv.setVisibility(View.VISIBLE);
            }


            @Override
            public void on20018() {
                hideLoadingDialog();
                errorTipTv.setVisibility(View.VISIBLE);
                errorTipTv.setText(R.string.wrong_phone_number_or_password);
                forgotPasswordTv.setVisibility(View.VISIBLE);
            }


            @Override
            public void onSuccess(Response<BaseCallModel<String>> body) {
                hideLoadingDialog();
                // The token from the response body is stored in preferences and in MySelfInfo, and
                // is then passed to both the profile request and the order-count request.
                String token = body.body().token;
                // MainActivity is started before the token is stored. This activity is not
                // finished here, so it stays on the back stack beneath MainActivity.
                startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
                com.welvono.until.SharedPreferencesHelper.putString(PasswordLoginActivity.this, "token", token);
                MySelfInfo.get().setToken(token);
                getUserInf(token);
                //请求订单的统计数量
                RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token).compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<OrderStatus>>() {
                    @Override
                    protected void onSuccess(List<OrderStatus> list) {
                        if (list != null) {
                            UserConstant.setOrderStatuses(list);
                        }
                    }
                });
            }


            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                ToastUtils.showToast(msg);
            }


            @Override
            public void onTokenOverdue() {

            }


        });
    }

    /**
     * Fetches the profile for the given token. On success it stores ids and display fields in
     * preferences, keeps the entity in UserConstant, copies the name, email and mobile onto the
     * support-chat User, and logs into the chat client with memberCode as both user name and
     * password. The chat login is asynchronous, so LoginEvent is posted before the login callbacks
     * run.
     */
    public void getUserInf(String token) {
        RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token).enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<UserInfEntity>> body) {
                com.welvono.until.SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", body.body().dataSet.visitorId);
                // memberId is saved as a string by joining the numeric id with an empty string.
                com.welvono.until.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", "" + body.body().dataSet.id);
                com.welvono.until.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", body.body().dataSet.memberCode);
                com.welvono.until.SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", body.body().dataSet.memberLogo);
                com.welvono.until.SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", body.body().dataSet.nickname);
                UserConstant.userInfEntity = body.body().dataSet;
                //更新用户信息
                Map<String, Object> phoneMap = new HashMap<>();
                if (UserConstant.userInfEntity != null) {
                    // familyName becomes the first name. The last name is name alone, or name and
                    // mobile joined by a hyphen, so name A with mobile 501234567 gives
                    // A-501234567.
                    if (UserConstant.userInfEntity.familyName != null) {
                        User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);
                    }
                    if (UserConstant.userInfEntity.name != null) {
                        if (UserConstant.userInfEntity.memberMoble != null) {
                            // Mobile and area are cached only when name is also present.
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberMoble", UserConstant.userInfEntity.memberMoble);
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "area", UserConstant.userInfEntity.area);
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                        } else {
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name);
                        }
                    }
                    if (UserConstant.userInfEntity.email != null) {
                        User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);
                    }
                    // The mobile is also sent as a custom phone1 property on the chat user.
                    if (UserConstant.userInfEntity.memberMoble != null) {
                        phoneMap.put("phone1", UserConstant.userInfEntity.memberMoble);
                        User.getCurrentUser().addProperties(phoneMap);
                    }
                }

                // memberCode becomes the chat user name kept in UserConstant.
                UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;
                Log.e("GG", "UserConstant.userInfEntity =" + UserConstant.userInfEntity.toString());
                //登入环信系统
                Log.d("mwu_log-tagChat", "开始登录");
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        Log.e("mwu_log-tagChat", "环信客户端登录成功！");
                        // From API 26 the job-based chat service is used, and the plain service on
                        // earlier releases. Each one is started only when isServiceRunning reports
                        // it is not already running, so it is not started a second time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (!MyApplication.getInstance().isServiceRunning(ChatJobService.class.getName())) {
                                Intent intent = new Intent(MyApplication.getInstance(), ChatJobService.class);
                                MyApplication.getInstance().startService(intent);
                            }
                        } else {
                            if (!MyApplication.getInstance().isServiceRunning(ChatService.class.getName())) {
                                Intent intent = new Intent(MyApplication.getInstance(), ChatService.class);
                                MyApplication.getInstance().startService(intent);
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + message);

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });


                EventBusUtil.post(new LoginEvent());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }


    @Override
    protected IPresenter initPresenter() {
        // Returns no presenter because this screen calls its services directly.
        return null;
    }

    @Override
    public void loadDataToView(Object o) {

    }
}
