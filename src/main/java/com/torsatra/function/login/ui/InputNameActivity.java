/*
 * Collects a first and last name for one of two flows, chosen by the Intent's "action" extra. For
 * "sign_up" it passes the names on to InputPhoneOrEmailActivity; for "bind" it posts them, with
 * the other Intent extras, to the thirdPartySignUp endpoint. On a successful bind the returned
 * token is stored, the order status list is fetched, and getUserInf loads the profile into
 * preferences and UserConstant, logs in to the chat client and starts a chat service. onCreate
 * must run getIntentData before initView, and before any click is handled, because both switch on
 * the action field it fills.
 */
package com.torsatra.function.login.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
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
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 描述：输入姓名过度页面，登录和注册都要用到
 */
public class InputNameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views filled by ButterKnife.bind in onCreate through InputNameActivity_ViewBinding; they are
     * null until then.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_sign_up_tv)
    TextView titleSignUpTv;
    @BindView(R.id.first_name_et)
    EditText firstNameEt;
    @BindView(R.id.last_name_et)
    EditText lastNameEt;
    @BindView(R.id.continue_tv)
    TextView continueTv;
    @BindView(R.id.log_in_tv)
    TextView logInTv;
    @BindView(R.id.log_in_layout)
    LinearLayout logInLayout;
    /**
     * Copied from the launching Intent in getIntentData. areaCode through invitationCode go into
     * the bind request body unchanged, action picks the flow, and isPhone only picks which
     * analytics events are logged.
     */
    private String action;
    private String areaCode;
    private String email;
    private String phoneNumber;
    private String wxCode;
    private String gmCode;
    private String fbCode;
    private String ttCode;
    private String verificationCode;
    private String password;
    private String invitationCode;
    private boolean isPhone;


    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty screen
     * space hides the keyboard of the focused view. The event still goes on to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base title bar is hidden, and this screen's layout is inflated into relContent
        // without attaching and then added, so the bind below can find its views.
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_input_name, relContent, false);
        relContent.addView(view);

        // Must follow addView, because the bind searches the decor view, which only holds these
        // views once the content is attached.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));

        // Order matters: initView and the click handlers read action and isPhone, which
        // getIntentData sets.
        getIntentData();
        initView();
        initOnClick();
    }

    private void getIntentData() {
        // Every extra is copied into a field. Missing string extras become null and isPhone
        // defaults to false.
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        areaCode = intent.getStringExtra("areaCode");
        isPhone = intent.getBooleanExtra("isPhone", false);
        email = intent.getStringExtra("email");
        phoneNumber = intent.getStringExtra("phoneNumber");
        wxCode = intent.getStringExtra("wxCode");
        gmCode = intent.getStringExtra("gmCode");
        fbCode = intent.getStringExtra("fbCode");
        ttCode = intent.getStringExtra("ttCode");
        verificationCode = intent.getStringExtra("verificationCode");
        password = intent.getStringExtra("password");
        invitationCode = intent.getStringExtra("invitationCode");
    }

    private void initView() {
        // action must be non-null, since a switch on a null String throws. Any other value leaves
        // the views as the layout defines them but still gets the input filters below.
        switch (action) {
            // Sign-up shows the sign-up title and the link to the login screen. Bind hides both
            // and labels the button as log in.
            case "sign_up":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_SETNAME_PAGEVIEW);
                titleSignUpTv.setVisibility(View.VISIBLE);
                logInLayout.setVisibility(View.VISIBLE);
                continueTv.setText(getString(R.string.continue_sign_up));

                break;
            case "bind":
                if (isPhone) {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_SETNAME_PHONE_PAGEVIEW);
                } else {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_SETNAME_EMAIL_PAGEVIEW);
                }
                titleSignUpTv.setVisibility(View.GONE);
                logInLayout.setVisibility(View.GONE);
                continueTv.setText(getString(R.string.log_in));
                break;
        }

        //限制输入框特殊字符输入
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String speChat = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）—+|{}【】‘；：”“’。，、？]";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) return "";
            else return null;
        };
        //限制空格输入
        InputFilter noSpaceFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };

        // Filters run in array order: text with special characters is dropped first, then
        // LengthFilter caps each name at 30 characters and cuts a longer paste to fit.
        firstNameEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});
        lastNameEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});


    }


    private void initOnClick() {
        backIv.setOnClickListener(this);
        continueTv.setOnClickListener(this);
        logInTv.setOnClickListener(this);

        // Both watchers apply the same rule: continue is enabled only while both fields hold at
        // least one character. Lengths are taken untrimmed, so "  " enables the button, and the
        // trim check in onClick then catches it.
        firstNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && lastNameEt.getText().length() > 0) {
                    continueTv.setEnabled(true);
                } else {
                    continueTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lastNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the last name, so the first name is read from its field.
                if (s.length() > 0 && firstNameEt.getText().length() > 0) {
                    continueTv.setEnabled(true);
                } else {
                    continueTv.setEnabled(false);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * No presenter is used; the requests are made directly in this activity.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.continue_tv:
                // Names are trimmed before the checks, so whitespace-only input shows the matching
                // toast and stops. The first name is checked before the last.
                String firstName = firstNameEt.getText().toString().trim();
                String lastName = lastNameEt.getText().toString().trim();
                if (firstName.isEmpty()) {
                    ToastUtils.showToast(getString(R.string.please_enter_a_first_name));
                    return;
                } else if (lastName.isEmpty()) {
                    ToastUtils.showToast(getString(R.string.please_enter_a_last_name));
                    return;
                }

                switch (action) {
                    case "sign_up":
                        // Sign-up makes no request here. The trimmed names and the action go on to
                        // InputPhoneOrEmailActivity, and this screen stays in the back stack.
                        Intent dialChooseSignType = new Intent(this, InputPhoneOrEmailActivity.class);
                        dialChooseSignType.putExtra("firstName", firstName);
                        dialChooseSignType.putExtra("lastName", lastName);
                        dialChooseSignType.putExtra("action", action);
                        startActivity(dialChooseSignType);
                        break;
                    case "bind":

                        // The loading dialog is hidden again in the success and failure callbacks
                        // of thirdPartySignUp.
                        showLoadingDialog();
                        // The last name comes first, matching the method's parameter order.
                        thirdPartySignUp(lastName, firstName);
                        break;
                }
                break;
            case R.id.log_in_tv:
                // Replaces this screen with LoginActivity, so back does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }


    /**
     * Builds one JSON body from device identifiers, stored push tokens, the typed names and every
     * credential extra from the Intent, and posts it asynchronously. On success, the returned
     * token starts the logged-in session.
     */
    @SuppressLint("HardwareIds")
    private void thirdPartySignUp(String lastName, String firstName) {
        String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        String gpsAdid = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");  //FCM推送token
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");  //信鸽推送token
        // Read from the other SharedPreferencesHelper, the one getUserInf writes to. It is sent as
        // its decimal string, so 42 becomes "42".
        int visitorId = com.torsatra.sp.SharedPreferencesHelper.getInt(this, "visitorId");
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("androidId", androidId);
        map.put("areaCode", areaCode);
        map.put("client", "0");
        map.put("deviceId", "");
        map.put("email", email);
        map.put("fcmToken", fcmToken);
        map.put("gpsAdid", gpsAdid);  //gpsAdid,也叫advertisingId 广告标识
        // The last name goes under familyName and the first name under name.
        map.put("familyName", lastName);
        map.put("name", firstName);
        map.put("phoneNumber", phoneNumber);
        map.put("visitorId", visitorId + "");
        map.put("xgToken", xgToken);
        map.put("wxCode", wxCode);
        map.put("gmCode", gmCode);
        map.put("fbCode", fbCode);
        map.put("ttCode", ttCode);  //tt code
        map.put("verificationCode", verificationCode);
        map.put("password", password);
        map.put("invitationCode", invitationCode);
        // Gson turns the map into a flat JSON object of string values, sent with a JSON UTF-8
        // content type.
        String jsonString = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        RetrofitHelper.getInstance().getService(LoginService.class).thirdPartySignUp(requestBody).enqueue(new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                Adjust.trackEvent(new AdjustEvent("bgxv70")); //adjust统计注册成功
                hideLoadingDialog();
                // The session token is read from the response wrapper's token field.
                String token = response.body().token;
                if (isPhone) {
                    FirebaseAnalyticsUtils.logEvent(InputNameActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_SETNAME_PHONE_SUCCESS);
                } else {
                    FirebaseAnalyticsUtils.logEvent(InputNameActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_SETNAME_EMAIL_SUCCESS);
                }
                // MainActivity is started before the token is saved and the follow-up requests are
                // sent. This activity is not finished here.
                startActivity(new Intent(InputNameActivity.this, MainActivity.class));
                // The token is kept both in preferences and in MySelfInfo, then passed directly to
                // the two follow-up requests, which run independently of each other.
                com.torsatra.sp.SharedPreferencesHelper.putString(InputNameActivity.this, "token", token);
                MySelfInfo.get().setToken(token);
                getUserInf(token);
                RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token).compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<OrderStatus>>() {
                    @Override
                    protected void onSuccess(List<OrderStatus> orderStatuses) {
                        // A null list leaves the order statuses already held by UserConstant
                        // unchanged.
                        if (orderStatuses != null) {
                            UserConstant.setOrderStatuses(orderStatuses);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // The dialog is closed and the server message shown, leaving the user on this
                // screen to try again.
                hideLoadingDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Loads the profile for the given token and stores its ids and display fields in preferences
     * and UserConstant.userInfEntity. It then copies name, email and mobile to the support chat's
     * current User, logs in to the chat server and posts LoginEvent.
     */
    public void getUserInf(String token) {
        RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token).enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                // Without a dataSet nothing is stored, no chat login happens and no LoginEvent is
                // posted.
                if (response.body().dataSet == null) {
                    return;
                }
                // The visitorId saved here is what thirdPartySignUp sends on a later request.
                com.torsatra.sp.SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);
                UserConstant.userInfEntity = response.body().dataSet;
                Map<String, Object> hashMap = new HashMap<>();
                if(null != UserConstant.userInfEntity) {
                    if (null != UserConstant.userInfEntity.familyName) {
                        // familyName is set as the chat User's first name, and name (below) as its
                        // last name.
                        User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);
                    }
                    if (null != UserConstant.userInfEntity.name) {
                        if (null != UserConstant.userInfEntity.memberMoble) {
                            com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberMoble", UserConstant.userInfEntity.memberMoble);
                            com.torsatra.sp.SharedPreferencesHelper.putString(MyApplication.getInstance(), "area", UserConstant.userInfEntity.area);
                            // With a mobile, the number is appended after a hyphen, so name "Ann"
                            // and mobile "123" give "Ann-123". The mobile and area are saved to
                            // preferences only in this branch, which also needs name to be
                            // non-null.
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                        } else {
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name);
                        }

                    }
                    if (null != UserConstant.userInfEntity.email) {
                        User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);
                    }
                    if (null != UserConstant.userInfEntity.memberMoble) {
                        // phone1 is added as a custom property only when a mobile exists; the map
                        // holds just that one entry.
                        hashMap.put("phone1", UserConstant.userInfEntity.memberMoble);
                        User.getCurrentUser().addProperties(hashMap);
                    }
                }
                // memberCode is used as the chat user name and is passed as the password too.
                UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;
                Log.e("GG","UserConstant.userInfEntity ="+ UserConstant.userInfEntity.toString());
                Log.d("app_log-tagChat", "开始登录");
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        Log.e("app_log-tagChat", "环信客户端登录成功！");
                        // From API 26 ChatJobService is started, and below it ChatService. Either
                        // is started only when isServiceRunning reports it is not already running,
                        // so a running one is not started again.
                        if (Build.VERSION.SDK_INT >= 26) {
                            if(!MyApplication.getInstance().isServiceRunning(ChatJobService.class.getName())) {
                                Intent intent = new Intent(MyApplication.getInstance(), ChatJobService.class);
                                MyApplication.getInstance().startService(intent);
                            }
                        } else {
                            if(!MyApplication.getInstance().isServiceRunning(ChatService.class.getName())) {
                                Intent intent = new Intent(MyApplication.getInstance(), ChatService.class);
                                MyApplication.getInstance().startService(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("app_log-tagChat", "环信客户端登录失败！==》" + message);

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                });
                // Posted right after the chat login starts, without waiting for its callback, so
                // subscribers cannot assume the chat session is ready.
                EventBusUtil.post(new LoginEvent());
            }

            @Override
            public void onFailure(String msg) {
                // A failed profile load only shows the message; the token saved earlier stays in
                // place.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }
}
