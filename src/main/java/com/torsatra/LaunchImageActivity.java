/*
 * Shows a splash image for three seconds and then opens MainActivity, while running start-up
 * chores alongside the delay. On create it reports an Adjust launch event with the device's
 * Android ID, and clears shared preferences when the calendar day has moved on from the stored
 * date. It also starts the location helper and, when a user token exists, fetches the user
 * profile. A successful profile fetch caches the user fields, logs the chat client in with the
 * member code, and starts the matching chat service. The timer is kept in launchTimer so onDestroy
 * can cancel it.
 */
package com.torsatra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.MyContextWrapper;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.SpUtil;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Activity of Launch Image
 */

public class LaunchImageActivity extends Activity {

    /**
     * Holds the pending three-second delay; disposing it stops the jump to MainActivity.
     */
    private Disposable launchTimer;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 任务被带到前台时直接关闭启动页
        if ((getIntent().getFlags() &
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launch_image);
        ImageView imgApp = findViewById(R.id.img_app);

        AdjustEvent event = new AdjustEvent("nx5hl3");
        event.addPartnerParameter("deviceId", Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        Adjust.trackEvent(event);
        Calendar calendar = Calendar.getInstance();
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so one is added to store values from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int sp_day = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "day_of_month");
        int sp_month = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "month");
        int sp_year = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "year");
        // Runs only when a stored year is non-zero. Each branch clears every preference, not just
        // the date keys, and then writes today's date back. Example: stored day 14, month 3 and
        // the same year, with today being day 15, month 3. The year and month tests fail and the
        // day test passes, so all cached values are wiped. A later start on day 15 then finds
        // nothing to clear.
        if (sp_year != 0) {
            if (year > sp_year) { //第二年
                SharedPreferencesHelper.clear(MyApplication.getInstance());
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "day_of_month", day_of_month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "month", month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "year", year);
            } else if (month > sp_month) {//月份进位
                SharedPreferencesHelper.clear(MyApplication.getInstance());
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "day_of_month", day_of_month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "month", month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "year", year);
            } else if (day_of_month > sp_day) {//日进位
                SharedPreferencesHelper.clear(MyApplication.getInstance());
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "day_of_month", day_of_month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "month", month);
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "year", year);
            }
        }

        // Emits once after 3000 ms on RxJava's default timer scheduler, then starts MainActivity
        // and closes the splash. The subscription is kept so onDestroy can dispose it if the user
        // leaves first.
        launchTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribe((Long aLong) -> {
                    Intent nextIntent = new Intent(LaunchImageActivity.this, MainActivity.class);
                    startActivity(nextIntent);
                    finish();
                });

        // 设置启动画面
        Glide
                .with(this)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(R.drawable.start_up_page)
                .into(imgApp);


        // Location lookup starts during the splash, independently of the timer.
        GetLocationUtil.getInstance().showLocation();
        String token = MySelfInfo.get().getToken();
        // Only a non-empty token triggers the profile fetch. The timer runs either way, so
        // MainActivity opens whether or not the fetch has finished.
        if (!token.isEmpty()) {
            getUserInf(token);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language choice, defaulting to 1, wraps the base context before any resources
        // load, so the splash uses that locale.
        super.attachBaseContext(MyContextWrapper.Companion.wrap(newBase,
                SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The timer is still null when onCreate returned early for a task brought to the front.
        if (launchTimer != null) {
            launchTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * 获取用户的信息
     */
    public void getUserInf(String token) {

        // The profile is requested with the saved token. The success path below stores the fields
        // in shared preferences and UserConstant before the chat login starts.
        RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token)
                .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                        //游客模式id
                        SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                        //用户身份id
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                        //用户代号memberCode
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                        //用户头像
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                        //昵称
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);

                        //绑定用户对象实体
                        UserConstant.userInfEntity = response.body().dataSet;
                        // The member code serves as both the chat user name and the password in
                        // the login below.
                        UserConstant.MY_HUNXIN_NAME = response.body().dataSet.memberCode;

                        EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Log.e("mwu_log-tagChat", "环信客户端登录成功！");

                                // On Android 8.0 and later the job-based service is chosen,
                                // otherwise the plain one. Either is started only when
                                // isServiceRunning reports it absent.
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
                                // Login errors are only logged, and the splash still moves on to
                                // MainActivity.
                                Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + s);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }

                    // Profile failures and token expiry are ignored, leaving every cached value
                    // unchanged.
                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }
}
