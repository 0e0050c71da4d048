/*
 * Sets up the application's process-wide state: default pull-to-refresh visuals, third-party SDKs,
 * the chat client, the interface language, push registration and a fixed font scale. onCreate runs
 * in every process of the app, but only the main process, whose name equals the package name, gets
 * past the early return to set up chat, language, upgrade checks, Adjust and push. A successful
 * push registration starts a chain of network calls whose results are cached in SharedPreferences.
 * The app registers with EventBus on creation, and a token-invalid event then clears the login
 * state and restarts the UI.
 */
package com.torsatra;

import galnotra.ameyochatmodule.activities.GalnotraChatInitializer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Process;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.torsatra.base.WmApplication;
import com.torsatra.base.event.TokenInvalidEvent;
import com.torsatra.base.manage.ActivityStackManager;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.net.urlmanager.RetrofitUrlManager;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.LogoutEvent;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.function.signcontract.model.AppStartBean;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.SpUtil;
import com.welvono.BaseApp;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MyApplication extends BaseApp {

    static {
        // Applies to every SmartRefreshLayout that has no header of its own. Each time a header is
        // created, the static ClassicsHeader captions are reloaded from string resources so they
        // follow the current locale, yet the header actually returned is a MaterialHeader tinted
        // with the primary color on white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            ClassicsHeader.REFRESH_HEADER_PULLDOWN = context.getString(R.string.srl_header_pulling);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.srl_header_refreshing);
            ClassicsHeader.REFRESH_HEADER_LOADING = context.getString(R.string.srl_header_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.srl_header_release);
            ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.srl_header_finish);
            ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.srl_header_failed);
            ClassicsHeader.REFRESH_HEADER_LASTTIME = context.getString(R.string.srl_header_update);
            return new MaterialHeader(context);

        });
        // Every SmartRefreshLayout without its own footer gets a BallPulseFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new BallPulseFooter(context));
    }


    /**
     * Casts the shared instance inherited from BaseApp to this subclass, so it is only valid while
     * that instance is a MyApplication.
     */
    public static MyApplication getInstance() {
        return (MyApplication) instance;
    }

    /**
     * Setup before the process-name check runs in every process of the app; everything after it
     * runs only in the main process.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The callbacks field is initialised when the object is constructed, so it is already
        // non-null here; it forwards activity resume and pause to Adjust.
        registerActivityLifecycleCallbacks(callbacks);//Adjust软件调用


        // Registration lets onTokenInvalidEvent receive TokenInvalidEvent posts from anywhere in
        // the app.
        EventBusUtil.register(this);

        UMConfigure.setLogEnabled(false);
        UMShareAPI.get(this);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_APP_SECRET");
        PlatformConfig.setTwitter("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        TwitterConfig config = new TwitterConfig.Builder(this)
                .twitterAuthConfig(authConfig)
                .debug(true)
                .logger(new DefaultLogger(Log.DEBUG))
                .build();
        Twitter.initialize(config);
        Crashlytics.setBool("IS_DEBUG", false);
        // Sets the base domain used by requests that go through RetrofitUrlManager.
        RetrofitUrlManager.getInstance().setGlobalDomain(Config.baseUrl);
        Log.d("mwu-log", "Application onCreate");
        String packageName = getPackageName();
        // getAppName returns null when no running process has this pid; that case is treated like
        // a secondary process and returns early.
        String processName = getAppName(Process.myPid());
        if (processName == null || !processName.equalsIgnoreCase(packageName)) {
            Log.e("EMClient", "enter the service process!");
            return;
        }
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);//自动接受邀请
        options.setAutoTransferMessageAttachments(true);//设置消息附件是否自动上传到环信服务器
        options.setAutoDownloadThumbnail(true);//设置是否自动下载缩略图
        // Turning off auto-login means the chat session is not restored at startup and must be
        // started explicitly elsewhere.
        options.setAutoLogin(false);

        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(false);//关闭debug模式


        // A stored value of -1 means no language has been chosen or saved yet.
        int current = SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE,-1);


        // On first launch the language comes from the system, using the first entry of the locale
        // list on Android N and later; for example, a device set to zh-CN yields "0", while en-US
        // yields "1". The choice is then saved, so later launches skip detection.
        if (current==-1) {

            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            Log.i("xiao", "onCreate: locale.getLanguage()=" + locale.getLanguage());


            if ("zh".equals(locale.getLanguage())) {
                UserConstant.curLanguageCode = "0";
                SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE,0);
            } else {
                UserConstant.curLanguageCode = "1";
                SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE,1);
            }
        } else {

            Log.i("xiao", "onCreate: locale.getLanguage()=" + current);
            // A saved int is turned into the string code, so a stored 0 becomes "0".
            UserConstant.curLanguageCode = current+"";
        }

        // Upgrade checks start automatically after an initDelay of 1 * 1000, which is 1000, and
        // downloads go only over Wi-Fi; hotfix is switched off.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.autoDownloadOnWifi = true;
        Beta.initDelay = 1 * 1000;
        // Downloaded upgrade packages go to the public Downloads directory on external storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.enableHotfix = false;
        /***** Beta 高级设置结束 *****/
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Adjust is set up in the production environment with verbose logging; session tracking
        // comes from the lifecycle callbacks.
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config2 = new AdjustConfig(this, appToken, environment);
        config2.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config2);

        GalnotraChatInitializer.init(this, "YOUR_GALNOTRA_KEY");
        //初始化腾讯信鸽
        XGPushConfig.enableDebug(this, false);


        // Enables FCM and vendor push channels before registering, so that registerPush can use
        // them.
        XGPushConfig.enableFcmPush(this, true);//开启FCM
        XGPushConfig.enableOtherPush(getApplicationContext(), true);//打开所有厂商通道
        XGPushConfig.setHuaweiDebug(false);

        // 设置小米配置信息
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");

        // 设置魅族推送配置信息
        XGPushConfig.setMzPushAppId(this, "YOUR_MZPUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(this, "YOUR_MZPUSH_APP_KEY");

        // The device token is delivered asynchronously in onSuccess, and it is the only trigger
        // for the start request below.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);

                /*************用于统计存储*****************/

                SharedPreferencesHelper.putString(MyApplication.getInstance(), "xgToken", data.toString());

                // The XG token has just been saved under "xgToken"; the FCM token is read from
                // preferences, where some other component must already have stored it, because
                // nothing in this class writes it.
                String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");

                // Reports the FCM token, the fixed value "0" and the XG token through the welvono
                // RetrofitHelper, which is a different helper from the one used for the user-info
                // call.
                com.welvono.http.RetrofitHelper.getInstance().createService(API.class).start(fcmToken, "0", data.toString()).enqueue(new BaseCallBack<BaseCallModel<AppStartBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AppStartBean>> response) {

                        // A null dataSet leaves the cached h5Version, visitorId and
                        // verification_times unchanged; the server's num field is stored as
                        // verification_times.
                        AppStartBean appStart = response.body().dataSet;
                        if (appStart != null) {
                            int visitorId = appStart.getId();
                            int num = appStart.getNum();
                            String h5Version = appStart.getH5Version();
                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "h5Version", h5Version);
                            SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", visitorId);
                            SharedPreferencesHelper.putInt(MyApplication.getInstance(), "verification_times", num);
                        }

                        // The user profile is fetched only when a non-empty login token exists,
                        // and only after the start request has succeeded.
                        if (MySelfInfo.get().getToken() != null && !MySelfInfo.get().getToken().isEmpty()) {
                            RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(MySelfInfo.get().getToken()).enqueue(
                                    new BaseCallBack<BaseCallModel<UserInfEntity>>() {
                                        @Override
                                        public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                                            // Overwrites the visitorId saved from the start
                                            // response with the one from the user profile;
                                            // memberId is stored as a string.
                                            SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                                            SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);
                                        }

                                        @Override
                                        public void onFailure(String message) {

                                        }

                                        @Override
                                        public void onTokenOverdue() {

                                        }
                                    }
                            );
                        }
                    }

                    // Failures and expired tokens in both requests are silently ignored, so the
                    // cached values stay as they were.
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
                /*************用于统计存储*****************/
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Registration failure is only logged, so no start request is sent in this
                // process.
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * Stops whichever chat service matches the running API level: ChatJobService on Android O and
     * later, ChatService on older versions.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        //解绑事件
        EventBusUtil.unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopService(new Intent(this, ChatJobService.class));
        } else {
            stopService(new Intent(this, ChatService.class));
        }
    }

    /**
     * Walks the running app processes and returns the name of the first one whose pid matches, or
     * null if none does.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    /**
     * When the system font scale is not 1, calling getResources first resets the configuration
     * before the superclass handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        Log.e("TAG", "onConfigurationChanged");
    }

    /**
     * Keeps the app's text at the default scale whatever the system font size is; for example, a
     * system fontScale of 1.3 makes the whole configuration be replaced with defaults, which have
     * a fontScale of 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            // A fresh Configuration with setToDefaults replaces the current one completely, not
            // only its fontScale.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * Delivered through EventBus because the app registered itself in onCreate.
     */
    @Subscribe
    public void onTokenInvalidEvent(TokenInvalidEvent event) {
        //token失效事件
        ActivityStackManager.getManager().finishAllActivity();
        UserConstant.userInfEntity = null;
        // commit writes synchronously, so the blank token is on disk before the in-memory token is
        // cleared and before logout is announced.
        WmApplication.getInstance().getSharedPreferences("ucForwardSp", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        MySelfInfo.get().setToken(null);
        // Login state is cleared before LogoutEvent is posted, so its subscribers already find no
        // token; TokenInvalidActivity is opened last, after all activities have been finished.
        EventBusUtil.post(new LogoutEvent());

        TokenInvalidActivity.Companion.jump();
    }


    /**
     * Only resume and pause are used, to tell Adjust when the app comes to the foreground or goes
     * to the background; the other callbacks are empty.
     */
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

            Log.d("mwu-log", activity.getClass().getName() + " - onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {

            Log.d("mwu-log", activity.getClass().getName() + " - onActivityPaused");
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Matches the fully qualified class name against every running service, asking for up to
     * Integer.MAX_VALUE entries.
     */
    public boolean isServiceRunning(String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        // A null or empty service list gives false, the same result as finding no match.
        if (services != null && services.size() != 0) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
                if (serviceClassName.equals(runningServiceInfo.service.getClassName()))
                    return true;
            }
            return false;
        }
        return false;
    }
}
