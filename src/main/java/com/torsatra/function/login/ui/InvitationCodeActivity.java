/*
 * Collects an optional invitation code after a sign-up or account-bind step and finishes that
 * flow. Data from the previous screen arrives as Intent extras in onCreate and is kept in fields.
 * The confirm button sends the typed code to checkInvitationCode, and skip bypasses the check with
 * an empty code. For action "sign_up" both paths end in signUp, whose success stores the token,
 * opens MainActivity and chains getUserInf and an order-status request; for "bind" they forward
 * the same extras plus the code to InputNameActivity. The confirm button stays disabled while the
 * field holds fewer than four characters and is made unclickable while a request is in flight.
 */
package com.torsatra.function.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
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
 * 邀请码
 */
public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Bound by InvitationCodeActivity_ViewBinding when ButterKnife.bind runs in onCreate; these
     * fields are null before that and after unbind.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.skip_tv)
    TextView skipTv;
    @BindView(R.id.invitation_code_et)
    EditText invitationCodeEt;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    /**
     * Copied from the launching Intent by getIntentData; signUp puts them in the request body and
     * the bind paths pass them on to InputNameActivity unchanged.
     */
    private String areaCode;
    private String phoneNumber;
    private int appType;
    private String appToken;
    private String firstName;
    private String lastName;
    private String email;
    private String verificationCode;
    private boolean isPhone;
    private String action;
    private String password;
    private String wxCode;
    private String gmCode;
    private String fbCode;
    private String ttCode;
    private boolean isShowPassword = false;

    /**
     * 触摸屏幕外关闭输入法键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Activity.onTouchEvent only receives touches that no child view consumed, so a press on
        // empty space hides the keyboard; the focus check avoids asking a null view for its window
        // token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter is used; every request in this screen goes straight through RetrofitHelper.
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // The layout is added into the base class container relContent rather than set with
        // setContentView, and the base title bar is hidden; attachToRoot is false because addView
        // attaches it on the next line.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_invitation_code, relContent, false);
        relContent.addView(view);
        // Must follow addView, because the binding looks views up in the window's decor view, and
        // initOnClick below needs the bound fields to be non-null.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        getIntentData();
        initOnClick();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        areaCode = intent.getStringExtra("areaCode");
        phoneNumber = intent.getStringExtra("phoneNumber");
        // appType defaults to -1 and isPhone to false when the extra is missing; every String
        // extra is null when absent.
        appType = intent.getIntExtra("appType", -1);
        appToken = intent.getStringExtra("appToken");
        firstName = intent.getStringExtra("firstName");
        lastName = intent.getStringExtra("lastName");
        email = intent.getStringExtra("email");
        verificationCode = intent.getStringExtra("verificationCode");
        isPhone = intent.getBooleanExtra("isPhone", false);
        action = intent.getStringExtra("action");
        password = intent.getStringExtra("password");
        wxCode = intent.getStringExtra("wxCode");
        gmCode = intent.getStringExtra("gmCode");
        fbCode = intent.getStringExtra("fbCode");
        ttCode = intent.getStringExtra("ttCode");
    }

    private void initOnClick() {
        backIv.setOnClickListener(this);
        skipTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        invitationCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Confirm is enabled only from four characters up: typing "ABC" keeps it disabled,
                // "ABCD" enables it, and deleting back to three characters disables it again.
                if (charSequence.length() >= 4)
                    confirmTv.setEnabled(true);
                else
                    confirmTv.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.skip_tv:
                // Skip means continuing with no code: sign_up registers at once with an empty
                // invitation code, and bind opens InputNameActivity with invitationCode set to "".
                // Any other action does nothing.
                switch (action) {
                    case "sign_up":
                        showLoadingDialog();
                        signUp("");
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
                        intent.putExtra("invitationCode", "");
                        intent.putExtra("password", password);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.confirm_tv:
                // The server check decides whether the typed code is used, or whether the user is
                // asked to drop or edit it.
                checkInvitationCode(invitationCodeEt.getText().toString());
                break;
        }
    }

    private void signUp(String invitationCode) {
        hideKeyboard();
        // Blocks repeat taps on confirm until the request returns; onSuccess and onFailure both
        // restore it.
        confirmTv.setClickable(false);
        // Device identifiers and push tokens are read from system settings and SharedPreferences,
        // and visitorId is sent as decimal text, so 42 becomes "42".
        String android_id = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        String adId = SharedPreferencesHelper.getString(this, "advertisingId");
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        //信鸽token（推送）
        String xgToken = SharedPreferencesHelper.getString(this, "xgToken");
        int visitorId = SharedPreferencesHelper.getInt(this, "visitorId");
        Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        params.put("androidId", android_id);
        params.put("areaCode", areaCode);
        // client is fixed at "0" and deviceId is always empty; lastName is sent as familyName and
        // firstName as name.
        params.put("client", "0");
        params.put("deviceId", "");
        params.put("email", email);
        params.put("familyName", lastName);
        params.put("name", firstName);
        params.put("fcmToken", fcmToken);
        params.put("gpsAdid", adId);
        params.put("password", password);
        params.put("invitationCode", invitationCode);
        params.put("phoneNumber", phoneNumber);
        params.put("visitorId", visitorId + "");
        params.put("xgToken", xgToken);
        params.put("verificationCode", verificationCode);
        // Gson turns the map into a flat JSON object of string values, which is posted as the
        // UTF-8 JSON body of the sign-up call.
        String jsonStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        RetrofitHelper.getInstance().getService(LoginService.class).signUp(body).enqueue(new BaseCallBack<BaseCallModel<String>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<String>> response) {
                Adjust.trackEvent(new AdjustEvent("bgxv70"));
                hideLoadingDialog();
                confirmTv.setClickable(true);
                // An empty code means the user skipped or chose to continue past an unknown code,
                // so the toast reports the password step instead of a completed invitation.
                if (!invitationCode.isEmpty())
                    ToastUtils.showToast(R.string.completed_invitation);
                else
                    ToastUtils.showToast(R.string.password_set_successfully);
                // The token is saved to SharedPreferences and MySelfInfo, then used for both
                // getUserInf and the order-status request, which run independently of each other.
                String token = response.body().token;
                // The analytics event tells phone sign-up from email sign-up by the isPhone extra.
                if (isPhone)
                    FirebaseAnalyticsUtils.logEvent(InvitationCodeActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_PHONE_SUCCESS);
                else
                    FirebaseAnalyticsUtils.logEvent(InvitationCodeActivity.this, FirebaseAnalyticsUtils.Event.SIGNUP_SETPW_EMAIL_SUCCESS);
                startActivity(new Intent(InvitationCodeActivity.this, MainActivity.class));
                SharedPreferencesHelper.putString(InvitationCodeActivity.this, "token", token);
                MySelfInfo.get().setToken(token);
                getUserInf(token);
                //获取订单状态
                RetrofitHelper.getInstance().getService(API.class)
                        .getOrderStatus(token)
                        .compose(RxSchedulers.compose())
                        .subscribe(new BaseObserver<List<OrderStatus>>() {
                            @Override
                            protected void onSuccess(List<OrderStatus> userObject) {
                                // A null list leaves UserConstant's existing order statuses
                                // untouched.
                                if (userObject != null)
                                    UserConstant.setOrderStatuses(userObject);
                            }
                        });
            }

            @Override
            public void onFailure(String msg) {
                // The server message is shown as it is; the user stays on this screen and can
                // retry.
                hideLoadingDialog();
                confirmTv.setClickable(true);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }


    /**
     * 验证邀请码
     */
    private void checkInvitationCode(String invitationCode) {
        // For sign_up the loading dialog stays up until signUp's own callback hides it; the bind
        // path hides it before leaving.
        hideKeyboard();
        showLoadingDialog();
        confirmTv.setClickable(false);
        RetrofitHelper.getInstance().getService(LoginService.class).checkInvitationCode(invitationCode).enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                confirmTv.setClickable(true);
                // A valid code is carried forward: sign_up registers with it, and bind hands it to
                // InputNameActivity with the other extras.
                switch (action) {
                    case "sign_up":
                        //注册
                        signUp(invitationCode);
                        break;
                    case "bind":
                        //绑定
                        hideLoadingDialog();
                        Intent intent = new Intent(InvitationCodeActivity.this, InputNameActivity.class);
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
                        intent.putExtra("invitationCode", invitationCode);
                        intent.putExtra("password", password);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                confirmTv.setClickable(true);
                ToastUtils.showToast(msg);
            }

            @Override
            public void on80022() {
                // Runs for the unknown-code result; the dialog lets the user either continue
                // without a code or go back and edit it.
                confirmTv.setClickable(true);
                DialogUtils.INSTANCE.getTwoButtonTipDialog(InvitationCodeActivity.this, "", "The invitation code does not exist. Please confirm whether it needs to be modified.", "Confirm", "Modify", new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void onClickSure() {
                        // Continuing repeats the skip behaviour: sign_up registers with an empty
                        // code and bind forwards invitationCode as "".
                        switch (action) {
                            case "sign_up":
                                signUp("");
                                break;
                            case "bind":
                                hideLoadingDialog();
                                Intent intent = new Intent(InvitationCodeActivity.this, InputNameActivity.class);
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
                                intent.putExtra("invitationCode", "");
                                intent.putExtra("password", password);
                                startActivity(intent);
                                break;
                        }
                    }

                    @Override
                    public void onClickDismiss() {
                        // Choosing to edit clears the loading dialog and puts focus back on the
                        // code field, keeping the typed text.
                        hideLoadingDialog();
                        invitationCodeEt.requestFocus();
                    }
                });
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * 获取个人信息和hunxin信息
     */
    public void getUserInf(String token) {
        // Fetches the profile for the new token and spreads it to SharedPreferences,
        // UserConstant.userInfEntity, the io.smooch User record and the EMClient chat login.
        RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token).enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                // token有效
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);

                SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", "" + response.body().dataSet.id);
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);

                UserConstant.userInfEntity = response.body().dataSet;

                Map<String, Object> map = new HashMap<>();
                if (UserConstant.userInfEntity != null) {
                    // familyName fills the Smooch first name and name fills the last name; each is
                    // set only when the server sent a non-null value.
                    if (UserConstant.userInfEntity.familyName != null)
                        User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);

                    if (UserConstant.userInfEntity.name != null)
                        if (UserConstant.userInfEntity.memberMoble != null) {
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberMoble", UserConstant.userInfEntity.memberMoble);
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "area", UserConstant.userInfEntity.area);
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                        } else {
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name);
                        }
                    if (UserConstant.userInfEntity.email != null)
                        User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);

                    // The phone number is also attached as the custom property phone1.
                    if (UserConstant.userInfEntity.memberMoble != null) {
                        map.put("phone1", UserConstant.userInfEntity.memberMoble);
                        User.getCurrentUser().addProperties(map);
                    }
                }

                // 环信接入
                UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;
                Log.e("GG", "UserConstant.userInfEntity =" + UserConstant.userInfEntity.toString());
                Log.d("mwu_log-tagChat", "开始登录");
                // 环信登录
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.e("mwu_log-tagChat", "环信客户端登录成功！");
                        // API 26 及以上启动 ChatJobService，否则启动 ChatService
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            // isServiceRunning keeps the service from being started again while it
                            // is already running.
                            if (!MyApplication.getInstance().isServiceRunning(ChatJobService.class.getName())) {
                                Intent service = new Intent(MyApplication.getInstance(), ChatJobService.class);
                                MyApplication.getInstance().startService(service);
                            }

                        } else {

                            if (!MyApplication.getInstance().isServiceRunning(ChatService.class.getName())) {
                                Intent service = new Intent(MyApplication.getInstance(), ChatService.class);
                                MyApplication.getInstance().startService(service);
                            }

                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed chat login is only logged; the profile data saved above stays
                        // in place.
                        Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }

                });
                // LoginEvent is posted right after the chat login is started, without waiting for
                // its outcome.
                EventBusUtil.post(new LoginEvent());
            }

            @Override
            public void onFailure(String msg) {
                // On failure nothing is stored, so UserConstant.userInfEntity keeps its earlier
                // value.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }
}
