/*
 * Drives the one-time-code screen of the login flows: it reads a phone or email target and a flow
 * name from the launching intent, runs a 60-second resend countdown, and sends the six typed
 * digits to the server. The action extra picks the path. "login" signs in directly. "bind" checks
 * the code and then sends it with any third-party codes. The other flows check the code and then
 * open the password screen. Resending requires a passed captcha first, and its ticket and random
 * string go with the SMS or mail request. A successful sign-in stores the token, loads the profile
 * and order statuses, logs into the chat client and posts a LoginEvent.
 */
package com.torsatra.function.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.captchasdk.TCaptchaDialog;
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
import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.VerificationCodeView;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Response;

public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * App id handed to the captcha dialog created in showCodeVerification.
     */
    private static String TCAPTCHA_APP_ID = "YOUR_TCAPTCHA_APP_ID";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.verification_code_tip_tv)
    TextView verificationCodeTipTv;
    @BindView(R.id.verification_code_view)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.error_tip_tv)
    TextView errorTipTv;
    @BindView(R.id.send_again_tv)
    TextView sendAgainTv;

    /**
     * The timer and its current task drive the resend countdown; waitSendVerificationCode replaces
     * both, and onDestroy cancels them.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * The captcha dialog last shown, kept so that a new one can dismiss the old one and onDestroy
     * can close it.
     */
    private TCaptchaDialog dialog;
    /**
     * Copied from the intent extras in getIntentData; action selects the flow, and wxCode, gmCode,
     * fbCode and ttCode are forwarded only on the bind path.
     */
    private String areaCode, phoneNumber, email, lastName, firstName, action, wxCode, gmCode, fbCode, ttCode;
    /**
     * True when the code goes to a phone number and false for email; it chooses the tip text, the
     * analytics event and, on bind, the resend channel.
     */
    private boolean isPhone;

    /**
     * Created on the activity's thread, so each message posted from the timer's background thread
     * is handled on the UI thread, where the text view may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The remaining seconds are computed from the time saved when a code was last sent,
            // not from the number of ticks, so late ticks do not skew the countdown.
            long oldTime = SharedPreferencesHelper.getLong(VerificationCodeActivity.this, "authCodeTime");
            long newTime = System.currentTimeMillis();
            // Integer division floors the elapsed seconds. A code sent 15.5 s ago gives 60 - 15 =
            // 45, shown as "45s". Once 60 s or more have passed, the value is zero or negative.
            long time = 60 - (newTime - oldTime) / 1000;
            sendAgainTv.setText(getString(R.string.send_again_time, time + "s"));
            if (time <= 0) {
                sendAgainTv.setText(R.string.send_again);
                sendAgainTv.setEnabled(true);
                // Cancelling the task stops the ticks; the Timer itself stays until the next
                // waitSendVerificationCode or onDestroy cancels it.
                task.cancel();
            }
        }
    };

    /**
     * 监听用户点击空白处自动隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only on the first touch of a gesture that no view consumed, and only while some
        // view holds focus, because the window token is taken from that view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // The screen layout goes into the base class's content container; ButterKnife.bind must
        // come after this so the annotated views exist.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_verification_code, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorPrimary));
        // Must run after binding because it writes to verificationCodeTipTv and starts the
        // countdown on sendAgainTv.
        getIntentData();
        initOnClick();
    }

    /**
     * Copies the extras into fields, logs one page-view event chosen by action and isPhone, starts
     * the countdown and sets the tip text.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        areaCode = intent.getStringExtra("areaCode");
        phoneNumber = intent.getStringExtra("phoneNumber");
        email = intent.getStringExtra("email");
        lastName = intent.getStringExtra("lastName");
        firstName = intent.getStringExtra("firstName");
        isPhone = intent.getBooleanExtra("isPhone", false);
        action = intent.getStringExtra("action");
        // Action names not listed here, and sign_up by email, log no page-view event.
        switch (action) {
            case "login":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_VERIFICATION_VERIFICATION_PAGEVIEW);
                break;
            case "bind":
                if(isPhone){
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_BINDING_PHONE_VERIFICATION_PAGEVIEW);
                }else{
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_VERIFICATION_PAGEVIEW);
                }
                break;
            case "sign_up":
                if (isPhone)
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_PHONE_VERIFICATION_PAGEVIEW);
                break;
            case "reset_phone":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_SETNEWPW_VERIFICATION_PAGEVIEW);
                break;
            case "reset_email":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_SETNEWPW_VERIFICATION_PAGEVIEW);
                break;
        }
        wxCode = intent.getStringExtra("wxCode");
        gmCode = intent.getStringExtra("gmCode");
        fbCode = intent.getStringExtra("fbCode");
        ttCode = intent.getStringExtra("ttCode");
        // Starting the countdown on entry disables resend until 60 s after the stored
        // authCodeTime; if that time is already older, the first tick re-enables it at once.
        waitSendVerificationCode();
        if (isPhone) {
            verificationCodeTipTv.setText(getString(R.string.verification_code_tip, "mobile phone"));
        } else {
            verificationCodeTipTv.setText(getString(R.string.verification_code_tip, "mailbox") + "If you have not received the varification code email, please check the trash or advertising email.");
        }
    }

    private void initOnClick() {
        backIv.setOnClickListener(this);
        sendAgainTv.setOnClickListener(this);
        verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only a full six-character entry is submitted; shorter content does nothing.
                if (verificationCodeView.getInputContent().length() == 6) {
                    hideKeyboard();
                    showLoadingDialog();
                    // Only login signs in straight from the code; every other action first asks
                    // the server to check the code.
                    switch (action) {
                        case "login":
                            signIn(verificationCodeView.getInputContent());
                            break;
                        default:
                            checkVerificationCode(verificationCodeView.getInputContent());
                            break;
                    }
                }
            }

            @Override
            public void deleteContent() {
                // Removing a digit hides the error left by a failed check, so the user can retry
                // with a clean screen.
                errorTipTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Signs in with the phone or email plus the code, sending device identifiers and push tokens
     * read from preferences; deviceId and password go as empty strings.
     */
    private void signIn(String verificationCode) {
        String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        String advertisingId = com.torsatra.sp.SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = com.torsatra.sp.SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = com.torsatra.sp.SharedPreferencesHelper.getString(this, "xgToken");

        Gson gson = new Gson();
        Map<String, Object> requestValues = new HashMap<>();
        requestValues.put("androidId", androidId);
        requestValues.put("areaCode", areaCode);
        requestValues.put("client", "0");
        requestValues.put("deviceId", "");
        requestValues.put("email", email);
        requestValues.put("fcmToken", fcmToken);
        requestValues.put("gpsAdid", advertisingId);
        requestValues.put("password", "");
        requestValues.put("phoneNumber", phoneNumber);
        requestValues.put("xgToken", xgToken);
        requestValues.put("verificationCode", verificationCode);

        String json = gson.toJson(requestValues);
        // The map is turned into JSON by Gson and sent as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .signIn(body)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> response) {
                        hideLoadingDialog();
                        //登录成功
                        String token = response.body().token;
                        Intent intent = new Intent(VerificationCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                        // The token is saved in preferences and in MySelfInfo, and then passed
                        // directly to the profile and order-status requests.
                        SharedPreferencesHelper.putString(VerificationCodeActivity.this, "token", token);
                        MySelfInfo.get().setToken(token);
                        VerificationCodeActivity.this.getUserInf(token);
                        // Order statuses are fetched in the background and cached in UserConstant
                        // only when the list is not null; errors are left to BaseObserver.
                        RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token)
                                .compose(RxSchedulers.compose())
                                .subscribe(new BaseObserver<List<OrderStatus>>() {
                                    @Override
                                    protected void onSuccess(List<OrderStatus> data) {
                                        if (data != null)
                                            UserConstant.setOrderStatuses(data);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        // A failed sign-in shows the server message as a toast and keeps the
                        // entered digits in place.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }

    /**
     * Asks the server only whether the code is valid for this phone or email, then continues
     * according to action.
     */
    private void checkVerificationCode(String verificationCode) {
        Gson gson = new Gson();
        Map<String, Object> requestValues = new HashMap<>();
        requestValues.put("areaCode", areaCode);
        requestValues.put("phoneNumber", phoneNumber);
        requestValues.put("email", email);
        requestValues.put("verificationCode", verificationCode);
        String json = gson.toJson(requestValues);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .checkVerificationCode(body)
                .enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        // On bind the loading dialog stays up, because checkMemberBound makes a
                        // second request and hides the dialog in its own callbacks.
                        switch (action){
                            case "bind":
                                checkMemberBound(verificationCode);
                                break;
                            default:
                                hideLoadingDialog();
                                // Other actions carry the contact data, names, flow and checked
                                // code to the password screen as extras.
                                Intent intent = new Intent(VerificationCodeActivity.this, SetPassWordActivity.class);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("phoneNumber", phoneNumber);
                                intent.putExtra("email", email);
                                intent.putExtra("lastName", lastName);
                                intent.putExtra("firstName", firstName);
                                intent.putExtra("isPhone", isPhone);
                                intent.putExtra("action", action);
                                intent.putExtra("verificationCode", verificationCode);
                                startActivity(intent);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        // Unlike sign-in failures, a failed check is shown inline under the input,
                        // and deleteContent hides it again.
                        errorTipTv.setVisibility(View.VISIBLE);
                        errorTipTv.setText(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    //校验登录第三方账号是否存在
    private void checkMemberBound(String verificationCode) {
        // Uses the same device fields as signIn, without the password, and adds the four
        // third-party codes from the intent; codes that were not supplied are null.
        String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        String advertisingId = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");

        Gson gson = new Gson();
        Map<String, Object> requestValues = new HashMap<>();
        requestValues.put("androidId", androidId);
        requestValues.put("areaCode", areaCode);
        requestValues.put("client", "0");
        requestValues.put("deviceId", "");
        requestValues.put("email", email);
        requestValues.put("fcmToken", fcmToken);
        requestValues.put("gpsAdid", advertisingId);
        requestValues.put("phoneNumber", phoneNumber);
        requestValues.put("verificationCode", verificationCode);
        requestValues.put("xgToken", xgToken);

        requestValues.put("wxCode", wxCode);
        requestValues.put("gmCode", gmCode);
        requestValues.put("fbCode", fbCode);
        requestValues.put("ttCode", ttCode);

        String json = gson.toJson(requestValues);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .checkMemberBound(body)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> response) {
                        // A plain success is handled as in signIn: open the main screen, keep the
                        // token, then load the profile and order statuses.
                        hideLoadingDialog();
                        //登录成功
                        String token = response.body().token;

                        Intent intent = new Intent(VerificationCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                        com.torsatra.sp.SharedPreferencesHelper.putString(VerificationCodeActivity.this, "token", token);
                        MySelfInfo.get().setToken(token);
                        VerificationCodeActivity.this.getUserInf(token);
                        RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token)
                                .compose(RxSchedulers.compose())
                                .subscribe(new BaseObserver<List<OrderStatus>>() {
                                    @Override
                                    protected void onSuccess(List<OrderStatus> data) {
                                        if (data != null)
                                            UserConstant.setOrderStatuses(data);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                    // Code 80012 opens the password screen, passing on the third-party codes and
                    // the checked code; unlike the path in checkVerificationCode, first and last
                    // names are not forwarded.
                    @Override
                    public void on80012() {
                        //请设置密码
                        hideLoadingDialog();
                        Intent intent = new Intent(VerificationCodeActivity.this, SetPassWordActivity.class);
                        intent.putExtra("areaCode", areaCode);
                        intent.putExtra("action", action);
                        intent.putExtra("email", email);
                        intent.putExtra("isPhone", isPhone);
                        intent.putExtra("phoneNumber", phoneNumber);
                        intent.putExtra("wxCode", wxCode);
                        intent.putExtra("gmCode", gmCode);
                        intent.putExtra("fbCode", fbCode);
                        intent.putExtra("ttCode", ttCode);
                        intent.putExtra("verificationCode", verificationCode);
                        startActivity(intent);
                    }

                    // Code 80019 shows a toast and opens the login screen; this activity is not
                    // finished.
                    @Override
                    public void on80019() {
                        //账号已绑定
                        hideLoadingDialog();
                        ToastUtils.showToast(getString(R.string.the_account_has_been_bound_please_log_in_again));
                        Intent intent = new Intent(VerificationCodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_again_tv:
                // Resending always goes through the captcha first; the actual send request is made
                // from the captcha callback.
                showCodeVerification();
                break;
        }
    }

    /**
     * 展示腾讯云验证码弹窗，验证通过后重新发送验证码
     */
    public void showCodeVerification() {
        try {
            // Only one captcha dialog is kept; the old one is dismissed before the field is
            // replaced.
            if (dialog != null) {
                dialog.dismiss();
            }
            final VerificationCodeActivity activity = VerificationCodeActivity.this;
            // 用户触发验证码,展示验证码dialog的方法，参数的回调可以获取json数据的各个值
            dialog = new TCaptchaDialog(VerificationCodeActivity.this, TCAPTCHA_APP_ID, jsonObject -> {
                try {
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        String ticket = jsonObject.getString("ticket");
                        String randStr = jsonObject.getString("randstr");
                        // Routing: bind follows isPhone, reset_email uses mail, and every other
                        // action (login, sign_up, reset_phone or any other name) sends an SMS code
                        // to areaCode and phoneNumber.
                        switch (activity.action) {
                            case "bind"://绑定手机或邮箱
                                if (activity.isPhone)
                                    activity.sendAuthCode(phoneNumber, areaCode, ticket, randStr);
                                else
                                    activity.sendMailCode(email, ticket, randStr);
                                break;
                            case "reset_email":
                                activity.sendMailCode(email, ticket, randStr);
                                break;
                            default:
                                activity.sendAuthCode(phoneNumber, areaCode, ticket, randStr);
                                break;
                        }
                    } else if (ret == -1001) {
                        // ret -1001 only logs the info field, and any other non-zero ret shows a
                        // failure toast; a missing key throws JSONException, which is printed and
                        // ignored.
                        Log.e("TCaptcha", jsonObject.getString("info"));
                    } else {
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

    private void sendAuthCode(String phoneNumber, String areaCode, String ticket, String randStr) {
        hideKeyboard();
        showLoadingDialog();
        // Resend is disabled while the request runs, so it cannot be sent twice; the failure,
        // on1072, on1073 and on1076 callbacks turn it back on.
        sendAgainTv.setEnabled(false);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .getAuthCode(phoneNumber, areaCode, ticket, randStr)
                .enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        // Saving the send time before restarting the countdown makes the handler
                        // count down again from 60 s.
                        SharedPreferencesHelper.putLong(VerificationCodeActivity.this, "authCodeTime", System.currentTimeMillis());
                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_succeed);
                        waitSendVerificationCode();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        sendAgainTv.setEnabled(true);
                        ToastUtils.showToast(R.string.send_verification_code_failed);
                    }

                    @Override
                    public void on1072(String errorMsg) {
                        // on1072 and on1073 show the server's own message instead of the generic
                        // failure text, while on1076 only hides the loading dialog and re-enables
                        // resend.
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                        sendAgainTv.setEnabled(true);
                    }

                    @Override
                    public void on1073(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        hideLoadingDialog();
                        sendAgainTv.setEnabled(true);
                    }

                    @Override
                    public void on1076() {
                        hideLoadingDialog();
                        sendAgainTv.setEnabled(true);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void sendMailCode(String email, String ticket, String randStr) {
        hideKeyboard();
        showLoadingDialog();
        // The resend control is not changed during this request; a successful send disables it
        // through the countdown.
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .sendMailValidateCode(email, ticket, randStr)
                .enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        com.torsatra.sp.SharedPreferencesHelper.putLong(VerificationCodeActivity.this, "authCodeTime", System.currentTimeMillis());
                        hideLoadingDialog();
                        ToastUtils.showToast(R.string.send_verification_code_succeed);
                        waitSendVerificationCode();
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

    /**
     * No presenter is used; every request is made and handled directly in this activity.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    /**
     * Left empty because all results arrive through the request callbacks instead.
     */
    @Override
    public void loadDataToView(Object result) {

    }

    /**
     * 当页面销毁时，取消验证码的倒计时，释放资源
     */
    @Override
    public void onDestroy() {
        // Dismisses the captcha dialog so it does not outlive the window, then stops the
        // countdown.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
        // Clearing handler makes any tick still running on the timer thread skip posting, because
        // run checks it for null.
        handler = null;
        super.onDestroy();
    }

    /**
     * 60秒之内不能重复发送验证码
     */
    public void waitSendVerificationCode() {
        // Calling this again cancels the previous timer first, so only one countdown runs at a
        // time.
        sendAgainTv.setEnabled(false);
        if (timer != null)
            timer.cancel();
        // The true argument makes the timer thread a daemon, so it does not keep the process
        // alive.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // The first tick runs at once and then one runs every second; each tick only posts message
        // 0, and the handler does the work.
        timer.schedule(task, 0, 1000);
    }


    /**
     * 登录成功后，获取用户信息
     */
    public void getUserInf(String token) {

        // Fetches the profile with the token and spreads it over preferences, UserConstant, the
        // messaging SDK's current User and the chat client login.
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .getUserInf(token)
                .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                        //用户基本信息
                        SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                        // The numeric id is stored as a string by appending an empty string.
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);

                        // Later steps in this callback read the profile from this shared static
                        // field.
                        UserConstant.userInfEntity = response.body().dataSet;

                        Map<String, Object> map = new HashMap<>();
                        if (UserConstant.userInfEntity != null) {
                            if (UserConstant.userInfEntity.familyName != null) {
                                // Profile names map onto the SDK user: familyName becomes the
                                // first name and name becomes the last name.
                                User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);
                            }
                            if (UserConstant.userInfEntity.name != null) {
                                if (UserConstant.userInfEntity.memberMoble != null) {
                                    com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberMoble",
                                            UserConstant.userInfEntity.memberMoble);
                                    com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "area",
                                            UserConstant.userInfEntity.area);
                                    // With a mobile number, the last name becomes name, a dash and
                                    // the number; for example, name "Li" and mobile "5550100" give
                                    // "Li-5550100". The number and area are also saved to
                                    // preferences.
                                    User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                                } else {
                                    User.getCurrentUser().setLastName(UserConstant.userInfEntity.name);
                                }
                            }
                            if (UserConstant.userInfEntity.email != null) {
                                User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);
                            }
                            if (UserConstant.userInfEntity.memberMoble != null) {
                                // The mobile number is also attached to the SDK user as the custom
                                // property phone1.
                                map.put("phone1", UserConstant.userInfEntity.memberMoble);
                                User.getCurrentUser().addProperties(map);
                            }
                        }
                        // memberCode serves as both the chat user name and the password in the
                        // login below.
                        UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;
                        Log.d("mwu_log-tagChat", "开始登录");
                        EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Log.e("mwu_log-tagChat", "环信客户端登录成功！");
                                // On API 26 (Android 8.0) and later ChatJobService is started, and
                                // on earlier versions ChatService; either one is started only if
                                // it is not already running.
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
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {
                                Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + message);
                            }
                        });
                        // LoginEvent is posted as soon as the chat login has been started, without
                        // waiting for its result.
                        EventBusUtil.post(new LoginEvent());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failed profile request only shows a toast; the token stays stored and
                        // the main screen has already been opened by the caller.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }
}
