/*
 * Shows the settings page (language, cache size, app version and a login or logout button) and
 * handles taps on it. onCreate inflates the layout into the base activity's content area, binds
 * the views and then fills them through initView. The cache size comes from getTotalCacheSize,
 * which sums the same three directories that deleteFolderFiles removes, so the two lists must
 * change together. A language change saves the choice, updates UserConstant.curLanguageCode and
 * restarts the app at its launch screen. Logout clears the local session at once and posts events
 * to other screens when the server call returns.
 */
package com.torsatra.function.ownerchild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.torsatra.API;
import com.torsatra.LaunchImageActivity;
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
import com.torsatra.event.LoginEvent;
import com.torsatra.event.LogoutEvent;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.signcontract.model.AppStartBean;
import com.torsatra.function.webview.AppIntroductionActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.SpUtil;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.BottomListPop;
import com.welvono.view.SelectListDialog;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * @ Description：设置页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lin_change_language)
    LinearLayout linChangeLanguage;
    @BindView(R.id.tv_current_language)
    TextView tvLanguage;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.version_code_tv)
    TextView versionCodeTv;
    @BindView(R.id.lin_clear_cache)
    LinearLayout linClearCache;
    @BindView(R.id.bt_log_out)
    TextView btLogOut;
    @BindView(R.id.lin_about_us)
    LinearLayout linAboutUs;
    @BindView(R.id.lin_to_grade)
    LinearLayout linToGrade;
    private SelectListDialog selectListDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with attachToRoot false and then added by hand to relContent, the container
        // supplied by BaseActivity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_setting,
                relContent, false);
        relContent.addView(contentView);
        // Binding must follow addView, because the bound views live in the inflated layout;
        // setOnClick and initView use the bound fields, so they must come after it.
        ButterKnife.bind(this);
        // The base activity's default title bar is hidden and the alternative bar shows the
        // settings title instead.
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.setting);

        setOnClick();
        initView();
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SETTINGS_ME_PAGEVIEW);
    }



    /**
     * 递归删除文件或文件夹（连同其中的内容），任一删除失败则返回false
     */

    private static boolean deleteDir(File dir) {
        // Children are deleted before their directory, because File.delete only removes an empty
        // directory; a plain file skips this block and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // The first failure ends the walk, leaving later siblings and this directory in
                // place.
                if (!success) {
                    return false;
                }
            }
        }

        // For a directory this is reached only after all its children were removed.
        return dir.delete();
    }

    private void initView() {
        try {
            // The label reads UserConstant.curLanguageCode: "0" shows 中文, and any other value
            // shows English.
            tvLanguage.setText("0".equals(UserConstant.curLanguageCode)?"中文":"English");


            tvCache.setText(getTotalCacheSize(this));
            // With no token the user is logged out, so the same button reads as login; onClick
            // checks the token again to choose its action.
            if (TextUtils.isEmpty(MySelfInfo.get().getToken())) {
                btLogOut.setText(R.string.login);
            }
            String packageName = getPackageName();
            String currentVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
            // The version name from the package manager is shown after a V prefix.
            versionCodeTv.setText("V" + currentVersion);
        } catch (Exception e) {
            // Any exception in the block lands here, including one from the version lookup after
            // the cache label was already set, and the cache label then reads 0 M.
            tvCache.setText("0 M");
            e.printStackTrace();
        }


    }

    /**
     * Sums the bytes in the UCforwardCache folder on external storage, in the app's internal cache
     * and, only while external storage is mounted, in the app's external cache, then formats the
     * total with getFormatSize.
     */
    private String getTotalCacheSize(Context context) {
        long cacheSize = 0;
        try {
            cacheSize = getFileSizes(new File(Environment.getExternalStorageDirectory().toString() + "/UCforwardCache"));
            cacheSize += getFileSizes(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFileSizes(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            // An exception stops the summing, and whatever total was reached so far is still
            // formatted.
            e.printStackTrace();
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 删除缓存目录
     */


    private void deleteFolderFiles() {
        // Removes the same three locations that getTotalCacheSize measures; deleteDir removes each
        // directory itself, not only its contents, and its result is ignored here.
        deleteDir(new File(Environment.getExternalStorageDirectory().toString() + "/UCforwardCache"));
        deleteDir(getCacheDir());
        // The external cache is only touched while external storage is mounted, matching the size
        // check.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(getExternalCacheDir());
        }
    }

    /**
     * Picks the largest unit whose value is at least 1, dividing by 1024 at each step. Below 1024
     * the raw double is used, so 500 becomes 500.0Byte. 1536 is 1.5 KB, rounded half up to two
     * places as 1.50KB, and 5242880 gives 5.00MB.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double
            // before it is rounded to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Values of 1024 GB or more fall through to terabytes.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 重启应用
     */
    private void restartApplication() {
        // Starts the launch screen in a new task and clears the existing one, so the app begins
        // again with no older screens left behind.
        final Intent intent = new Intent(this, LaunchImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 取得文件夹大小
     */
    private static long getFileSizes(File f) throws Exception {
        // Adds up file sizes recursively. listFiles returns null when the path does not exist or
        // is not a readable directory, and that counts as 0 bytes, so a missing cache folder is
        // not an error.
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    private void setOnClick() {
        // Only these four rows respond; onClick dispatches on the view id.
        linClearCache.setOnClickListener(this);
        btLogOut.setOnClickListener(this);
        linChangeLanguage.setOnClickListener(this);
        linAboutUs.setOnClickListener(this);
    }

    /**
     * 取得文件大小
     */
    private static long getFileSize(File f) throws Exception {
        // The size is read with available() on a freshly opened stream, which try-with-resources
        // closes. A missing path adds 0 bytes, is created as an empty file and is logged.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lin_change_language://更改语言
                // Row order matters: position 0 is English and position 1 is 中文, matching the
                // cases below.
                List<String> data = new ArrayList<>();
                data.add("English");
                data.add("中文");
                BottomListPop bottomListPop = new BottomListPop(SettingActivity.this, data) {
                    @Override
                    public void onItemOnClick(int position) {
                        switch (position) {
                            case 0:
                                // A stored 1 means English and 0 means Chinese, and 1 is the
                                // default when nothing is saved. Choosing the language already
                                // stored does nothing; otherwise the value is saved, the in-memory
                                // code is updated and the app restarts.
                                if (SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1) != 1) {
                                    SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, 1);
                                    UserConstant.curLanguageCode = "1";
                                    restartApplication();
                                }
                                break;
                            case 1:
                                // Example: with nothing stored the read gives 1, which differs
                                // from 0, so choosing 中文 saves 0, sets the code to "0" and
                                // restarts.
                                if (SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1) != 0) {
                                    SpUtil.getInstance().save(SpUtil.KEY_CURRENTLANGUAGE, 0);
                                    UserConstant.curLanguageCode = "0";
                                    restartApplication();
                                }
                        }

                    }
                };

                bottomListPop.setTitleStr(getString(R.string.choose_language));
                // The popup is anchored to the root layout of this page.
                bottomListPop.showPop(findViewById(R.id.lin_root));


                break;
            case R.id.lin_clear_cache:


                try {
                    // Any exception from deleting is printed and swallowed. The label is reset to
                    // 0 M and the toast is shown in every case, without measuring again.
                    deleteFolderFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvCache.setText("0 M");
                ToastUtils.showToast(R.string.the_cleared);
                break;
            case R.id.lin_about_us://关于我们
                startActivity(new Intent(this, AppIntroductionActivity.class));
                break;
            case R.id.bt_log_out://退出登录
                // A non-empty token means a logged-in user, so the button logs out; otherwise it
                // acts as the login button.
                if (!TextUtils.isEmpty(MySelfInfo.get().getToken())) {
                    // The server logout is asynchronous: the local session below is cleared and
                    // the page finished right away, and these callbacks run later.
                    RetrofitHelper.getInstance().getService(API.class)
                            .logout(null).compose(RxSchedulers.compose()).subscribe(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object obj) {
                            // These events fire after the server logout succeeds, and onFailure
                            // posts them too. The sticky posts of an empty contact list and an
                            // empty city also reach subscribers that register later.
                            EventBusUtil.post(new LoginEvent());

                            // A plain String is posted as the event, so it reaches subscribers
                            // that take a String.
                            EventBus.getDefault().post("refreshName");
                            List<String> contactsIds = new ArrayList<>();
                            ChatEvent chatEvent = new ChatEvent(new ArrayList<>());
                            EventBus.getDefault().postSticky(chatEvent);
                            EventBus.getDefault().postSticky(new CityEvent(""));

                            // Reads the two stored push tokens and sends them, with the literal
                            // "0", to the start endpoint.
                            String refreshToken = SharedPreferencesHelper.getString(SettingActivity.this, "fcm_token");

                            String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");

                            RetrofitHelper.getInstance().getService(API.class).start(refreshToken, "0",xgToken)
                                    .enqueue(new BaseCallBack<BaseCallModel<AppStartBean>>() {
                                        @Override
                                        public void onSuccess(Response<BaseCallModel<AppStartBean>> response) {
                                            // The id, the H5 version and num from the response are
                                            // saved to preferences; num is stored under the key
                                            // verification_times. Nothing is saved when dataSet is
                                            // null.
                                            AppStartBean appStartBean = response.body().dataSet;
                                            if (appStartBean!=null){
                                                int id=appStartBean.getId();
                                                int visitType=appStartBean.getNum();
                                                String h5Version = appStartBean.getH5Version();
                                                SharedPreferencesHelper.putString(MyApplication.getInstance(),
                                                        "h5Version", h5Version);
                                                SharedPreferencesHelper.putInt(MyApplication.getInstance(),
                                                        "visitorId", id);
                                                SharedPreferencesHelper.putInt(MyApplication.getInstance(),
                                                        "verification_times", visitType);
                                            }

                                            // LogoutEvent is posted on success, failure and token
                                            // expiry alike, so it always follows the start call.
                                            EventBus.getDefault().post(new LogoutEvent());
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            EventBus.getDefault().post(new LogoutEvent());
                                        }

                                        @Override
                                        public void onTokenOverdue() {
                                            EventBus.getDefault().post(new LogoutEvent());
                                        }
                                    });
                        }

                        @Override
                        protected void onFailure(Exception e) {
                            // If the server logout fails, the same events as on success are
                            // posted, but LogoutEvent follows at once without the start call.
                            super.onFailure(e);
                            EventBusUtil.post(new LoginEvent());
                            EventBus.getDefault().post("refreshName");
                            EventBus.getDefault().postSticky(new ChatEvent(new ArrayList<>()));
                            EventBus.getDefault().postSticky(new CityEvent(""));
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                    });

                    // Local state is cleared without waiting for the server: the cached user, the
                    // saved token and the in-memory token.
                    UserConstant.userInfEntity = null;
                    SharedPreferencesHelper.putString(this, "token", "");

                    MySelfInfo.get().setToken(null);
                    finish();
                    // Logs out of the chat client as well, after finish has been requested.
                    EMClient.getInstance().logout(true);
                } else {
                    // Without a token, the login screen opens only when no cached user remains.
                    if (UserConstant.userInfEntity==null){
                        startActivity(new Intent(this, LoginActivity.class));
                    }

                }

                break;
        }
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object obj) {

    }
}
