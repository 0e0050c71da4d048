/*
 * Shows the entry screen for users who have no saved login token, offering login, register, guest,
 * rent, sale and upload choices plus links to the terms page. When a token already exists,
 * onCreate forwards straight to MainActivity. Otherwise it builds the layout, binds views, wires
 * clicks and fires a start-up request that reports push tokens and caches the returned visitor id,
 * verification count and H5 version in shared preferences. Each choice that enters MainActivity
 * posts a sticky SetFragmentPositionEvent right after starting it, so a subscriber that registers
 * later still receives the position, and then finishes this screen.
 */
package com.torsatra;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.signcontract.model.AppStartBean;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.StatusBarUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Handles every click itself through onClick, with the listeners attached in setOnClick.
 */
public class DistributeActiivty extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_properties_rent)
    TextView tvPropertiesRent;
    @BindView(R.id.lin_properties_rent)
    LinearLayout linPropertiesRent;
    @BindView(R.id.tv_properties_sale)
    TextView tvPropertiesSale;
    @BindView(R.id.lin_properties_sale)
    LinearLayout linPropertiesSale;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_add_upload)
    TextView tvAddUpload;
    @BindView(R.id.lin_add_upload)
    LinearLayout linAddUpload;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.bt_tourist)
    Button btTourist;
    @BindView(R.id.tv_bottom_1)
    TextView tvBottom1;
    @BindView(R.id.tv_bottom_2)
    TextView tvBottom2;
    @BindView(R.id.tv_clause)
    TextView tvClause;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    @Override
    protected IPresenter initPresenter() {
        // There is no presenter, because this screen calls the network directly in appStart.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A token that is non-null and non-empty means the user is signed in. The screen then
        // returns before any layout work, so the bound views are never touched.
        if (MySelfInfo.get().getToken() != null && !MySelfInfo.get().getToken().isEmpty()){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The layout must be added to relContent before ButterKnife.bind, because binding searches
        // the window's decor view and throws on any required view it cannot find.
        View titleView = LayoutInflater.from(this).inflate(R.layout.activity_dispense, relContent, false);
        relContent.addView(titleView);
        // The base title bar is hidden so that only this screen's own layout is shown.
        titleBar.setVisibility(View.GONE);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this,false);
        StatusBarUtils.setTranslucentStatus(this);
        setOnClick();
        Glide.with(this).load(R.drawable.login_bg).into(imgBackground);
        appStart();
    }

    /**
     * Sends the FCM and XG push tokens to the start endpoint. The call is skipped only when both
     * the user token and the FCM token are empty: a signed-in token sends even without an FCM
     * token, and a stored FCM token sends even when signed out. The XG token is sent as read, with
     * no check.
     */
    private void appStart() {
        String fcmToken = SharedPreferencesHelper.getString(this, "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
        if (TextUtils.isEmpty(MySelfInfo.get().getToken())) {
            if (TextUtils.isEmpty(fcmToken)) {
                return;
            }
        }
        RetrofitHelper.getInstance().getService(API.class).start(fcmToken, "0", xgToken)
                .enqueue(new BaseCallBack<BaseCallModel<AppStartBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AppStartBean>> response) {
                        // Only a non-null dataSet is cached. Crash reports are then tagged with
                        // the visitor id as text, so id 57 becomes "57".
                        AppStartBean dataSet = response.body().dataSet;
                        if (dataSet != null) {
                            int id = dataSet.getId();
                            int num = dataSet.getNum();
                            String h5Version = dataSet.getH5Version();
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "h5Version", h5Version);
                            SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", id);
                            SharedPreferencesHelper.putInt(MyApplication.getInstance(), "verification_times", num);
                            Crashlytics.setUserIdentifier(id + "");
                        }
                    }

                    // Token expiry and failures are ignored, and nothing on this screen depends on
                    // the start-up data.
                    @Override
                    public void onTokenOverdue() {

                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }

    @Override
    public void loadDataToView(Object object) {

    }

    /**
     * tvClause, tvPropertiesRent, tvPropertiesSale, tvAddUpload and imgBackground get no listener.
     * The rent, sale and upload rows react through their enclosing layouts instead.
     */
    private void setOnClick() {
        btLogin.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        btTourist.setOnClickListener(this);
        tvBottom1.setOnClickListener(this);
        tvBottom2.setOnClickListener(this);
        linAddUpload.setOnClickListener(this);
        linPropertiesRent.setOnClickListener(this);
        linPropertiesSale.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Login and register open the same screen and keep this one in the back stack, so back
        // returns here. Guest, upload, rent and sale post positions 1, 2, 3 and 4 respectively and
        // finish this screen.
        switch (v.getId()) {
            case R.id.bt_login://登录
            case R.id.bt_register://注册
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.bt_tourist://游客
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(1));
                finish();
                break;
            case R.id.lin_properties_rent:
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(3));
                // Each property and upload choice also reports its own Adjust event token.
                Adjust.trackEvent(new AdjustEvent("56m1uc"));
                finish();
                break;
            case R.id.lin_properties_sale://卖房
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(4));
                Adjust.trackEvent(new AdjustEvent("nwr8o4"));
                finish();
                break;
            case R.id.lin_add_upload://上传
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().postSticky(new SetFragmentPositionEvent(2));
                Adjust.trackEvent(new AdjustEvent("dzozl3"));
                finish();
                break;
            // Both footer texts open the terms page without extras, so its agree and reject
            // buttons stay hidden there.
            case R.id.tv_bottom_1:
            case R.id.tv_bottom_2:
                startActivity(new Intent(this, RegisteredClauseActivity.class));
                break;
        }
    }
}
