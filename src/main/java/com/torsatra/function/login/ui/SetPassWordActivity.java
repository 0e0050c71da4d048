/*
 * Final screen of the password step for sign-up, account binding and password reset. It reads the
 * flow's data from the launching Intent and enables the confirm button once any text is typed. On
 * confirm it either forwards everything to an invitation-code or name screen, or calls the server
 * itself. A sign-up or reset request builds a JSON map from the collected fields plus device
 * identifiers kept in shared preferences. On success it stores the returned token, then fetches
 * the user profile and order statuses with it. The profile fetch caches user fields, fills the
 * support-chat user record, logs into the chat client and starts a background chat service suited
 * to the Android version.
 */
package com.torsatra.function.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.PromptDialog;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Hosts its layout inside the base activity's content container, and routes every click through
 * onClick, keyed by view id.
 */
public class SetPassWordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.show_password_iv)
    ImageView showPasswordIv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.invitation_code_layout)
    RelativeLayout invitationCodeLayout;
    @BindView(R.id.invitation_code_check_box)
    CheckBox invitationCodeCheckBox;

    /**
     * Copied from the launching Intent in getIntentData and never reassigned afterwards; they are
     * only forwarded to later screens or placed in request bodies.
     */
    private String areaCode;
    private String phoneNumber;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Falls back to -1 when the launching Intent has no appType extra.
     */
    private int appType;
    private String appToken;
    private String verificationCode;
    private boolean isPhone;
    /**
     * Matched against sign_up, bind, reset_phone and reset_email by the switches below. It picks
     * the page-view event, which extras are forwarded and which request is sent. A switch on a
     * null String throws, so the launcher must always supply it.
     */
    private String action;
    /**
     * Starts false, matching the closed-eye icon state; each tap of the eye icon flips it.
     */
    private boolean isShowPassword = false;
    /**
     * Social login codes, used only on the bind path, where they are forwarded unchanged.
     */
    private String wxCode;
    private String gmCode;
    private String fbCode;
    private String ttCode;

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so a press outside the
     * fields hides the soft keyboard. The event is still passed to the base class afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acting only on ACTION_DOWN hides the keyboard once per gesture rather than on every move
        // event.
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
        // The base activity supplies its own title bar and content container. The title bar is
        // hidden and this screen's layout is inflated into the container with attachToRoot false,
        // so it is added explicitly on the next line.
        titleBar.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_set_password, relContent, false);
        relContent.addView(view);
        // Binding must follow addView, or the @BindView fields would not find their views in the
        // activity's hierarchy.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        // getIntentData changes invitationCodeLayout, so it depends on the binding above having
        // run first.
        getIntentData();
        initOnClick();
    }

    /**
     * Loads the flow state, then sets the invitation-code row's visibility and logs a page-view
     * event by action. Example: sign_up with isPhone true shows the row and logs the phone sign-up
     * event. The same action with isPhone false logs the email event and then hides the row at the
     * end.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        areaCode = intent.getStringExtra("areaCode");
        phoneNumber = intent.getStringExtra("phoneNumber");
        appType = intent.getIntExtra("appType", -1);
        appToken = intent.getStringExtra("appToken");
        firstName = intent.getStringExtra("firstName");
        lastName = intent.getStringExtra("lastName");
        email = intent.getStringExtra("email");
        verificationCode = intent.getStringExtra("verificationCode");
        isPhone = intent.getBooleanExtra("isPhone", false);
        wxCode = intent.getStringExtra("wxCode");
        gmCode = intent.getStringExtra("gmCode");
        fbCode = intent.getStringExtra("fbCode");
        ttCode = intent.getStringExtra("ttCode");
        action = intent.getStringExtra("action");
        // Unmatched action values leave the row as laid out and log nothing.
        switch (action) {
            case "sign_up":
                invitationCodeLayout.setVisibility(View.VISIBLE);
                if (isPhone) {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_PHONE_PAGEVIEW);
                } else {
                    FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_EMAIL_PAGEVIEW);
                }
                break;
            case "bind":
                invitationCodeLayout.setVisibility(View.VISIBLE);
                break;
            case "reset_phone":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_PHONE_SETNEWPW_SET_PAGEVIEW);
                break;
            case "reset_email":
                FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.LOGIN_EMAIL_SETNEWPW_SET_PAGEVIEW);
                break;
        }
        // Runs after the switch so any non-phone flow overrides it. The row becomes INVISIBLE,
        // which makes the confirm handler skip the invitation-code screen.
        if (!isPhone) {
            invitationCodeLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initOnClick() {
        backIv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even one character, enables confirm; the six-character
                // minimum is only checked when the button is tapped.
                int length = s.length();
                if (length > 0) {
                    confirmTv.setEnabled(true);
                } else {
                    confirmTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back_iv:
                finish();
                break;
            case R.id.show_password_iv://显示或者隐藏密码
                // Toggling swaps both the eye icon and the transformation method, so the icon
                // always reflects whether the text is shown.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    showPasswordIv.setImageResource(R.mipmap.icon_zhengyan);
                    //显示密码
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPasswordIv.setImageResource(R.mipmap.icon_biyan);
                    //隐藏密码
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the display change.
                passwordEt.setSelection(passwordEt.getText().length());
                break;
            case R.id.confirm_tv:

                String password = passwordEt.getText().toString();

                // Length counts characters, so five characters are rejected with a toast and six
                // pass. The return stops before any navigation or request.
                if (password.length() < 6) {
                    ToastUtils.showToast(R.string.please_enter_a_password_of_at_least_6_digits);
                    return;
                }

                // A visible row plus a checked box sends the user to the invitation-code screen,
                // carrying the password instead of calling the server here. An INVISIBLE row,
                // which every non-phone flow has, always falls through to the else branch.
                if (invitationCodeLayout.getVisibility() == View.VISIBLE && invitationCodeCheckBox.isChecked()) {
                    Intent intent = new Intent(this, InvitationCodeActivity.class);
                    // sign_up forwards the profile, app and verification fields, while bind
                    // forwards the social login codes instead of names and app data.
                    switch (action) {
                        case "sign_up":
                            intent.putExtra("areaCode", areaCode);
                            intent.putExtra("phoneNumber", phoneNumber);
                            intent.putExtra("appType", appType);
                            intent.putExtra("appToken", appToken);
                            intent.putExtra("firstName", firstName);
                            intent.putExtra("lastName", lastName);
                            intent.putExtra("email", email);
                            intent.putExtra("verificationCode", verificationCode);
                            intent.putExtra("isPhone", isPhone);
                            intent.putExtra("action", action);
                            intent.putExtra("password", password);
                            startActivity(intent);
                            break;
                        case "bind":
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
                            intent.putExtra("password", password);
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without the invitation step, sign_up registers directly and bind collects a
                    // name on another screen. Every other action, such as reset_phone or
                    // reset_email, resets the password.
                    switch (action) {
                        case "sign_up":
                            signUp(password);
                            break;
                        case "bind":
                            Intent intent = new Intent(this, InputNameActivity.class);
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
                            intent.putExtra("password", password);
                            startActivity(intent);
                            break;
                        default:
                            resetPassword(password);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Posts a registration request and, on success, logs the user in with the returned token. The
     * button stays unclickable until a callback restores it, which blocks a second submission
     * while the call is in flight.
     */
    private void signUp(String password) {
        hideKeyboard();
        // The loading dialog and the button are restored together in both onSuccess and onFailure.
        showLoadingDialog();
        confirmTv.setClickable(false);

        // Device and push identifiers are read from storage and go into the map as returned,
        // whatever the helper yields for a key never written.
        String androidId = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String advertisingId = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");
        int visitorId = SharedPreferencesHelper.getInt(this, "visitorId");

        Gson gson = new Gson();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("androidId", androidId);
        hashMap.put("areaCode", areaCode);
        // Fixed client marker and an empty deviceId are sent with every sign-up.
        hashMap.put("client", "0");
        hashMap.put("deviceId", "");
        hashMap.put("email", email);
        // The last name is sent as familyName and the first name as name.
        hashMap.put("familyName", lastName);
        hashMap.put("name", firstName);
        hashMap.put("fcmToken", fcmToken);
        hashMap.put("gpsAdid", advertisingId);
        hashMap.put("password", password);
        hashMap.put("phoneNumber", phoneNumber);
        // visitorId is sent as text, so an id of 42 becomes "42".
        hashMap.put("visitorId", visitorId + "");
        hashMap.put("xgToken", xgToken);
        hashMap.put("verificationCode", verificationCode);
        String json = gson.toJson(hashMap);
        // The body is built from the JSON string with an explicit UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .signUp(body)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> response) {
                        // A conversion event is tracked before any UI work.
                        AdjustEvent adjustEvent = new AdjustEvent("bgxv70");
                        Adjust.trackEvent(adjustEvent);

                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(R.string.password_set_successfully);
                        // MainActivity is started before the token is stored, and getUserInf and
                        // the order-status call run asynchronously, so the main screen may open
                        // before they finish.
                        String token = response.body().token;
                        if (isPhone) {
                            FirebaseAnalyticsUtils.logEvent(SetPassWordActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_PHONE_SUCCESS);
                        } else {
                            FirebaseAnalyticsUtils.logEvent(SetPassWordActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_EMAIL_SUCCESS);
                        }
                        startActivity(new Intent(SetPassWordActivity.this, MainActivity.class));
                        // The token is saved to preferences and the in-memory session before the
                        // follow-up calls that send it.
                        SharedPreferencesHelper.putString(SetPassWordActivity.this, "token", token);
                        MySelfInfo.get().setToken(token);
                        getUserInf(token);
                        RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token)
                                .compose(RxSchedulers.compose())
                                .subscribe(new BaseObserver<List<OrderStatus>>() {
                                    @Override
                                    protected void onSuccess(List<OrderStatus> orderStatuses) {
                                        // The global order-status cache is replaced only when the
                                        // list is non-null; errors are left to BaseObserver's
                                        // handling.
                                        if (orderStatuses != null) {
                                            UserConstant.setOrderStatuses(orderStatuses);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }


    /**
     * Sends the same payload as signUp minus the name fields, to the reset endpoint. On success
     * the returned token logs the user in exactly as sign-up does.
     */
    private void resetPassword(String password) {
        hideKeyboard();
        showLoadingDialog();
        confirmTv.setClickable(false);

        String androidId = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String advertisingId = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");
        int visitorId = SharedPreferencesHelper.getInt(this, "visitorId");

        Gson gson = new Gson();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("androidId", androidId);
        hashMap.put("areaCode", areaCode);
        hashMap.put("client", "0");
        hashMap.put("deviceId", "");
        hashMap.put("email", email);
        hashMap.put("fcmToken", fcmToken);
        hashMap.put("gpsAdid", advertisingId);
        hashMap.put("password", password);
        hashMap.put("phoneNumber", phoneNumber);
        hashMap.put("visitorId", visitorId + "");
        hashMap.put("xgToken", xgToken);
        hashMap.put("verificationCode", verificationCode);

        String json = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .resetPassword(body)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> response) {
                        // Button and dialog are restored before navigation, so returning to this
                        // screen leaves it usable.
                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(R.string.password_set_successfully);
                        String token = response.body().token;
                        SharedPreferencesHelper.putString(SetPassWordActivity.this, "token", token);
                        MySelfInfo.get().setToken(token);
                        getUserInf(token);
                        RetrofitHelper.getInstance().getService(API.class).getOrderStatus(token)
                                .compose(RxSchedulers.compose())
                                .subscribe(new BaseObserver<List<OrderStatus>>() {
                                    @Override
                                    protected void onSuccess(List<OrderStatus> orderStatuses) {
                                        if (orderStatuses != null) {
                                            UserConstant.setOrderStatuses(orderStatuses);
                                        }
                                    }
                                });
                        // Reset flows show a dialog that leads to MainActivity when acknowledged;
                        // a sign_up action would open MainActivity directly.
                        switch (action) {
                            case "sign_up":
                                startActivity(new Intent(SetPassWordActivity.this, MainActivity.class));
                                break;
                            default:
                                showSetPasswordSuccessDialog();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    //修改密码成功后的弹窗提示
    private void showSetPasswordSuccessDialog() {
        // Single-button notice: the right button is hidden and outside taps do not dismiss it, so
        // the left button opens MainActivity and then dismisses the dialog.
        PromptDialog promptDialog = new PromptDialog(SetPassWordActivity.this, R.style.MyDialog) {
            @Override
            public void onClickLeft() {
                startActivity(new Intent(SetPassWordActivity.this, MainActivity.class));
                dismiss();
            }

            @Override
            public void onClickRight() {
            }
        };
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.setTitle(R.string.hint);
        promptDialog.setContentString(R.string.password_changed_successfully);
        promptDialog.setRightBtVisible(false);
        promptDialog.setLeftBtString(R.string.dialog_i_know);
        promptDialog.showDialog();
    }

    /**
     * No presenter feeds this screen, so there is nothing to render here.
     */
    @Override
    public void loadDataToView(Object o) {

    }

    /**
     * Returns null because every request is made directly from the activity.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    /**
     * Sends a bind request as separate parameters with an empty invitation code, a fixed client
     * marker and version, and the visitor id as text. Success opens MainActivity without storing
     * any token, and failure shows a fixed message rather than the server's.
     */
    private void bind(String areaCode, String phoneNumber, String email, String familyName, String name, String password, String wxCode, String gmCode, String fbCode) {
        showLoadingDialog();
        confirmTv.setClickable(false);
        String android_id = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String advertisingId = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");

        int id = SharedPreferencesHelper.getInt(this, "visitorId");

        //暂无邀请码，传空
        String invitationCode = "";
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .addBind(areaCode, phoneNumber, email, familyName, invitationCode, name, password, wxCode, gmCode, fcmToken, "0", "v1.2.0", id + "", advertisingId, android_id, xgToken)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {

                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(R.string.password_set_successfully);
                        Intent intent = new Intent(SetPassWordActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoadingDialog();
                        confirmTv.setClickable(true);
                        ToastUtils.showToast(R.string.password_set_failed);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Fetches the profile for the token and caches its key fields in preferences and UserConstant.
     * It copies names, email and phone onto the support-chat user, logs into the chat client with
     * the member code, and posts a LoginEvent.
     */
    public void getUserInf(String token) {
        RetrofitHelper.getInstance().getService(LoginService.class)
                .getUserInf(token)
                .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                        // Written through the application context so the writes do not hold on to
                        // this activity. memberId is stored as text, so id 7 becomes "7".
                        SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);
                        UserConstant.userInfEntity = response.body().dataSet;
                        Map<String, Object> attr = new HashMap<>();

                        if (UserConstant.userInfEntity != null) {
                            if (UserConstant.userInfEntity.familyName != null) {
                                // familyName is set as the chat user's first name, and name goes
                                // into the last name.
                                User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);
                            }
                            if (UserConstant.userInfEntity.name != null) {
                                // With a phone number the last name becomes name-phone, so name
                                // "x" and phone "123" give "x-123". The phone and area are saved
                                // to preferences only on this path.
                                if (UserConstant.userInfEntity.memberMoble != null) {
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
                            // The phone is also added under the custom property phone1, and only
                            // when present.
                            if (UserConstant.userInfEntity.memberMoble != null) {
                                attr.put("phone1", UserConstant.userInfEntity.memberMoble);
                                User.getCurrentUser().addProperties(attr);
                            }
                        }

                        // The member code serves as both the user name and the password for the
                        // chat login.
                        UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;
                        Log.e("GG", "UserConstant.userInfEntity =" + UserConstant.userInfEntity.toString());
                        Log.d("mwu_log-tagChat", "开始登录");
                        EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Log.e("mwu_log-tagChat", "环信客户端登录成功！");
                                // API 26 and later start ChatJobService and older versions start
                                // ChatService. Each is started only when the application reports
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
                            public void onError(int i, String s) {
                                Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + s);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        // Posted as soon as the chat login is requested, without waiting for its
                        // outcome.
                        EventBusUtil.post(new LoginEvent());
                    }

                    @Override

                    public void onFailure(String errorMsg) {
                        // A profile failure shows the message but keeps the token already stored
                        // by the caller.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }
}
