/*
 * Login screen that offers third-party sign-in buttons and links to password login and
 * registration. On creation it signs out of the chat client and binds the views. It also starts a
 * background thread that stores the advertising ID and, when the device location resolves to a
 * known country, a dialing code. It then attaches the presenter and wires the click handlers. A
 * click records the chosen provider in mAppType, and the provider's result returns through
 * onActivityResult to OtherLoginUtils. Its success callback stores the profile fields and asks the
 * presenter whether that token is already bound; jumpRevisePhoneNumNameActivity later forwards
 * those fields to the binding screen.
 */
package com.torsatra.function.login.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.login.contract.LoginContract;
import com.torsatra.function.login.presenter.LoginPresenter;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.OtherLoginUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.SelectRegionalFragment;
import com.welvono.Activity.help.SelectItemEntity;
import com.welvono.view.PromptDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the contract's view so the presenter can call back into it, and is the single click
 * listener for every button on the screen.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.ll_facebook)
    LinearLayout facebookLayout;
    @BindView(R.id.ll_twitter)
    LinearLayout twitterLayout;
    @BindView(R.id.ll_gmail)
    LinearLayout gmailLayout;
    @BindView(R.id.ll_wx)
    LinearLayout weChatLayout;
    @BindView(R.id.use_other_tv)
    TextView useOtherTv;
    @BindView(R.id.registered_tv)
    TextView registeredTv;
    @BindView(R.id.container)
    LinearLayout containerLayout;
    /**
     * Starts empty and is written only by the background thread; loginSuccess reads the copy in
     * SharedPreferences instead of this field.
     */
    private String advertisingId = "";
    private OtherLoginUtils mOtherLoginUtils;
    /**
     * 第一种登录app
     */
    private final static int TYPE_WX = 1;
    /**
     * 第二种登录app
     */
    private final static int TYPE_GOOGLE = 2;
    /**
     * 第三种登录app
     */
    private final static int TYPE_FACEBOOK = 3;
    /**
     * 第四种登录app
     */
    private final static int TYPE_TWITTER = 4;
    /**
     * Must be set before a login starts, because loginSuccess reads it to decide which isBind
     * argument carries the token; it defaults to TYPE_WX until a button is clicked.
     */
    private int mAppType = TYPE_WX;

    /**
     * Profile values from the last successful third-party login, kept so
     * jumpRevisePhoneNumNameActivity can pass them on.
     */
    private String mAppToken;
    private String mFirstName;
    private String mLastName;
    private String mEmail;

    /**
     * Per-provider tokens. Each success resets all four to empty and fills only the chosen
     * provider's, so the binding screen receives one non-empty code; before any success all are
     * null.
     */
    private String wxCode;
    private String gmCode;
    private String fbCode;
    private String ttCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // Inflating against relContent with attachToRoot false gives the view relContent's layout
        // params without adding it, and the explicit addView then adds it exactly once.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login, relContent, false);
        relContent.addView(view);
        // Signs out of the chat client each time this screen is created; success, error and
        // progress are all ignored, so creation continues whatever the outcome.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Binding must follow addView, because the one-argument binding looks views up from the
        // window's decor view and throws if a required view is not there yet.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        // getAdvertisingIdInfo blocks and may not be called on the main thread, so the ID lookup
        // and geocoding run here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //在进行获取值操作时，切换到子线程中执行，避免主线程拥堵无法执行
                try {
                    // 获取广告信息类
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(LoginActivity.this);
                    advertisingId = adInfo.getId();
                    SharedPreferencesHelper.putString(LoginActivity.this, "advertisingId", advertisingId);
                    // getAddress returns null when no location is available, so the country step
                    // is skipped and only the log line runs.
                    List<Address> addresses = getAddress(GetLocationUtil.getInstance().showLocation());
                    if (addresses != null && addresses.size() > 0) {
                        String countryName = addresses.get(0).getCountryName();
                        // The region table is parsed on every run. A country matches if it equals
                        // either the Chinese or the English name, and a regionCode of 44 would be
                        // stored as "+44".
                        List<SelectItemEntity> regionList = new Gson().fromJson(SelectRegionalFragment.cityJson, new TypeToken<List<SelectItemEntity>>() {
                        }.getType());
                        for (int i = 0; i < regionList.size(); i++) {
                            if (regionList.get(i).regionNameCn.equals(countryName) || regionList.get(i).region_name_en.equals(countryName)) {
                                SharedPreferencesHelper.putString(MyApplication.getInstance(), "countryCode", "+" + regionList.get(i).regionCode);
                                // Returning on the first match ends the thread, so the log line
                                // below runs only when no address or no matching region was found.
                                return;
                            }
                        }
                    }
                    Log.e("GG", "AdvertisingId = " + advertisingId);
                } catch (IOException e) {
                    // Any of these failures is only printed; the advertising ID and country code
                    // keep whatever values were stored before.
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Attached before the click handlers are set, so no login can reach isBind while the
        // presenter has no view.
        getPresenter().attachView(this);
        initOnClick();
        // Creates mOtherLoginUtils, which onClick and onActivityResult both dereference, so it has
        // to run during onCreate.
        initOtherLogin();
        FirebaseAnalyticsUtils.logEvent(this,FirebaseAnalyticsUtils.Event.LOGIN_QUICK_PAGEVIEW);
    }

    private void initOnClick() {
        backIv.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        useOtherTv.setOnClickListener(this);
        registeredTv.setOnClickListener(this);
    }

    private void initOtherLogin() {
        mOtherLoginUtils = new OtherLoginUtils();
        mOtherLoginUtils.setLoginInterface(new OtherLoginUtils.LoginInterface() {
            @Override
            public void loginSuccess(String appToken, String firstName, String lastName, String email) {
                // An empty or null token is ignored entirely: no fields are stored, no dialog is
                // shown and no request is sent.
                if (!TextUtils.isEmpty(appToken)) {
                    mAppToken = appToken;
                    mFirstName = firstName;
                    mLastName = lastName;
                    mEmail = email;
                    // The profile fields are kept even when the activity is finishing, but no
                    // loading dialog or bind request is started then.
                    if (isFinishing()){
                        return;
                    }
                    try {
                        showLoadingDialog();
                        // Both IDs go with every isBind call. The advertising ID may be absent if
                        // the background thread has not finished or failed.
                        String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        String advertisingId = SharedPreferencesHelper.getString(LoginActivity.this, "advertisingId");
                        wxCode = "";
                        gmCode = "";
                        fbCode = "";
                        ttCode = "";
                        // isBind takes four provider slots in the order WeChat, Google, Facebook,
                        // Twitter; for example TYPE_FACEBOOK sends ("", "", token, "").
                        switch (mAppType) {
                            case TYPE_WX:
                                FirebaseAnalyticsUtils.logEvent(LoginActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_WECHAT_SUCCESS);
                                wxCode = appToken;
                                ((LoginPresenter) mPresenter).isBind(android_id, advertisingId, appToken, "", "", "");
                                break;
                            case TYPE_GOOGLE:
                                FirebaseAnalyticsUtils.logEvent(LoginActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_GMAIL_SUCCESS);
                                gmCode = appToken;
                                ((LoginPresenter) mPresenter).isBind(android_id, advertisingId, "", appToken, "", "");
                                break;
                            case TYPE_FACEBOOK:
                                FirebaseAnalyticsUtils.logEvent(LoginActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_FACEBOOK_SUCCESS);
                                fbCode = appToken;
                                ((LoginPresenter) mPresenter).isBind(android_id, advertisingId, "", "", appToken, "");
                                break;
                            case TYPE_TWITTER:
                                FirebaseAnalyticsUtils.logEvent(LoginActivity.this, FirebaseAnalyticsUtils.Event.LOGIN_TWITTER_SUCCESS);
                                ttCode = appToken;
                                ((LoginPresenter) mPresenter).isBind(android_id, advertisingId, "", "", "", appToken);
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception from reading the IDs or calling the presenter is printed
                        // and swallowed here.
                        e.printStackTrace();
                    }
                }
            }

            // Cancelling a third-party login leaves the screen unchanged.
            @Override
            public void loginCancel() {

            }

            @Override
            public void loginFailed(String failedMsg) {
                // Only the exact message "not install" opens the dialog; any other message is
                // shown as a toast.
                if (failedMsg.equals("not install")) {
                    // The dialog acts as a one-button notice: the right button is hidden and does
                    // nothing, and the left one dismisses it.
                    PromptDialog promptDialog = new PromptDialog(LoginActivity.this, R.style.MyDialog) {
                        @Override
                        public void onClickLeft() {
                            this.dismiss();
                        }

                        @Override
                        public void onClickRight() {

                        }
                    };
                    // Touches outside are ignored, so the dialog closes only through its button.
                    promptDialog.setCanceledOnTouchOutside(false);
                    promptDialog.setTitle(R.string.hint);
                    promptDialog.setContentString(R.string.the_application_is_not_installed_and_other_applications_can_be_selected);
                    promptDialog.setRightBtVisible(false);
                    promptDialog.setLeftBtString(R.string.dialog_i_know);
                    promptDialog.showDialog();
                } else {
                    ToastUtils.showToast(failedMsg);
                }
            }
        });
    }

    /**
     * Returns null when the location is null or geocoding throws; otherwise it returns at most one
     * address, because maxResults is 1, and the list may be empty.
     */
    private List<Address> getAddress(Location location) {
        List<Address> result = null;
        try {
            if (location != null) {
                // 创建Geocoder对象
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                // 获得当前位置经纬度的地址信息
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected IPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loadDataToView(Object data) {
    }

    @Override
    public void onClick(View v) {
        // Each provider button logs a click event, then sets mAppType, then starts that provider's
        // login. Facebook and WeChat share login with a SHARE_MEDIA value, while Twitter and Gmail
        // have their own methods.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_facebook:
                FirebaseAnalyticsUtils.logEvent(this,FirebaseAnalyticsUtils.Event.LOGIN_FACEBOOK_CLICKS);
                mAppType = TYPE_FACEBOOK;
                mOtherLoginUtils.login(this, SHARE_MEDIA.FACEBOOK);
                break;
            case R.id.ll_twitter:
                FirebaseAnalyticsUtils.logEvent(this,FirebaseAnalyticsUtils.Event.LOGIN_TWITTER_CLICKS);
                mAppType = TYPE_TWITTER;
                mOtherLoginUtils.twitterLogin(this);
                break;
            case R.id.ll_gmail:
                FirebaseAnalyticsUtils.logEvent(this,FirebaseAnalyticsUtils.Event.LOGIN_GMAIL_CLICKS);
                mAppType = TYPE_GOOGLE;
                mOtherLoginUtils.loginGmail(this);
                break;
            case R.id.ll_wx:
                FirebaseAnalyticsUtils.logEvent(this,FirebaseAnalyticsUtils.Event.LOGIN_WECHAT_CLICKS);
                mAppType = TYPE_WX;
                mOtherLoginUtils.login(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.use_other_tv:
                // Both text links start a follow-up screen and tell it the mode through the
                // "action" extra: "login" here, "sign_up" for registration.
                Intent loginIntent = new Intent(this, PasswordLoginActivity.class);
                loginIntent.putExtra("action", "login");
                startActivity(loginIntent);
                break;
            case R.id.registered_tv:
                Intent signIntent = new Intent(this, InputNameActivity.class);
                signIntent.putExtra("action", "sign_up");
                startActivity(signIntent);
                break;
        }
    }

    // 未绑定，跳转绑定手机或者邮箱界面
    public void jumpRevisePhoneNumNameActivity() {
        // Uses the fields stored by the last loginSuccess; with action "bind", the binding screen
        // receives the token, the name parts, the email and the four per-provider codes.
        Intent reviseIntent = new Intent(this, InputPhoneOrEmailActivity.class);
        reviseIntent.putExtra("app_token", mAppToken);
        reviseIntent.putExtra("firstName", mFirstName);
        reviseIntent.putExtra("lastName", mLastName);
        reviseIntent.putExtra("email", mEmail);
        reviseIntent.putExtra("action", "bind");
        reviseIntent.putExtra("wxCode", wxCode);
        reviseIntent.putExtra("gmCode", gmCode);
        reviseIntent.putExtra("fbCode", fbCode);
        reviseIntent.putExtra("ttCode", ttCode);
        startActivity(reviseIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to the share SDK, which completes flows started with login(...),
        // and then to OtherLoginUtils.deal. Exceptions are printed; if the first call throws, deal
        // is skipped.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            mOtherLoginUtils.deal(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
