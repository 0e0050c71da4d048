package com.torsatra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.torsatra.base.SetFragmentPositionEvent;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.GsonUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.base.utils.MyContextWrapper;
import com.torsatra.base.utils.ToastUtil;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.FilterSearchVo;
import com.torsatra.event.LogoutEvent;
import com.torsatra.function.home.HomeService;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.home.ui.HomeFragment3;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.message.MessageListFragment;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.torsatra.function.owner.ui.OwnerFragment3;
import com.torsatra.function.ownerchild.AppointmentTimeFragment;
import com.torsatra.function.signcontract.model.AppStartBean;
import com.torsatra.function.tenant.model.SearchConditionEntity;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.torsatra.function.tenant.ui.TenantFragment3;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.BottomNavigationViewHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.LanguageUtil2;
import com.torsatra.until.SpUtil;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.help.CityEntity;
import com.welvono.Activity.help.RequestService;
import com.welvono.JsonUtil;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    public static final int MAINACTIVITY_CODE = 1;
    public static final int SEARCH_ACTIVIT = 1;
    public static final int NEAR_ME_ACTIVIT = 2;
    public static final int LOVE_ACTIVIT = 3;
    public static final int BOOK_ACTIVIT = 4;

    private int curPosition = 1;

    HomeFragment3 homeFragment = null;
    TenantFragment3 tenantFragment = null;
    private AppointmentTimeFragment appointmentTimeFragment = null;
    private MessageListFragment messageListFragment = null;
    private OwnerFragment3 ownerFragment3 = null;
    /**
     * 是否显示home页面
     */
    public boolean isShowHomeFragment = true;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.rel_fragment)
    FrameLayout relFragment;
    /**
     * 当前显示的Fragment
     */
    private Fragment curFragment;
    private boolean isHomeActDestroy;
    /**
     * 再按一次退出程序
     */
    private long mPressedTime;

    public static FilterSearchVo filterSearchVo = new FilterSearchVo();
    // Storage Permissions
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    private BottomNavigationItemView itemView;
    //红点
    private View badge;
    // Storage Permissions variables
    public static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.CALL_PHONE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.BLUETOOTH"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SEARCH_ACTIVIT == requestCode) {
            switch (resultCode) {
                case SEARCH_ACTIVIT://从search页面返回到当前页面
                    isShowHomeFragment = false;
                    replaceFragment("rent");
                    SearchKeywordEntity keyWord = data.getParcelableExtra("search");
                    tenantFragment.setKeyWord(keyWord);
                    break;
                case NEAR_ME_ACTIVIT://从附近我页面返回到当前页面
                    isShowHomeFragment = false;
                    replaceFragment("rent");
                    SearchKeywordEntity keyWord1 = data.getParcelableExtra("nearMe");
                    tenantFragment.setKeyWord(keyWord1);
                    break;
                case LOVE_ACTIVIT:
                    isShowHomeFragment = true;
                    jumpAppointedPage(1);
                    break;
                case BOOK_ACTIVIT:
                    jumpAppointedPage(2);
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.getBoolean("isHomeActDestroy", false)) {
            Log.e("HomeActDestroy", "Activity 销毁");
            Intent intent = new Intent(this, LaunchImageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // 改变状态栏字体颜色
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_55000000));
        } else {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite));
        }
        GetLocationUtil.getInstance().showLocation();
        // 注册监听
        EventBus.getDefault().register(this);

        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},//取反
                new int[]{android.R.attr.state_checked},
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.colorTextMain),
                getResources().getColor(R.color.colorPrimary)
        };
        ColorStateList csl = new ColorStateList(states, colors);

        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setItemTextColor(csl);
        //设置菜单选择事件
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        if (savedInstanceState == null) {
            //设置底部tab默认显示homeFragment
            navigation.setSelectedItemId(navigation.getMenu().getItem(0).getItemId());
        }
        //显示原色
        navigation.setItemIconTintList(null);
        verifyStoragePermissions(this);
        initCity();
        intDic();
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        //inflate一个layout文件
        badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false);
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            LogUtil.i("H5ToSearch url: " + uri.toString());
            String action = uri.getQueryParameter("action");
            if (action != null) {
                switch (action) {
                    case "search":
                        String data = uri.getQueryParameter("data");
                        String dataJson = data == null ? "" : new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
                        if (TextUtils.isEmpty(dataJson)) {
                            ToastUtil.error(this, "params is null");
                            return;
                        }
                        if (!JsonUtil.isJson(dataJson)) {
                            ToastUtil.error(this, "json format error");
                            return;
                        }
                        Log.e("GG1"," dataJson = " + dataJson);

                        SearchConditionEntity searchConditionEntity = GsonUtil.getInstance().toClass(dataJson, SearchConditionEntity.class);
                        Log.e("GG1"," searchConditionEntity = " + searchConditionEntity);

                        isShowHomeFragment = false;
                        //隐藏掉当前页面跳出主页
                        getSupportFragmentManager().beginTransaction().hide(homeFragment).commitAllowingStateLoss();
                        //显示搜索界面
                        curFragment = tenantFragment;
                        getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(searchConditionEntity);
                        }, 1500);
                        break;
                }
            }
        }
    }

    private int saveIndex;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("SaveIndex", saveIndex);
        outState.putBoolean("isHomeActDestroy", true);
        super.onSaveInstanceState(outState);
    }

    private void intDic() {
        RetrofitHelper.getInstance().getService(HomeService.class)
                .getHouseInfDictcode("")
                .enqueue(new BaseCallBack<BaseCallModel<HouseDisposalEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<HouseDisposalEntity>> response) {
                        UserConstant.houseDisposalEntity = response.body().dataSet;
                        if (UserConstant.houseDisposalEntity != null) {
                            Gson gson = new Gson();
                            SharedPreferencesHelper.putString(MainActivity.this, "dictionaries", gson.toJson(UserConstant.houseDisposalEntity));
                            Log.e("GG","配置数据字典 == " + UserConstant.houseDisposalEntity.SYS_HOUSE_CONFIG_DICTCODE.toString());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            Log.e("mwu-log", msg);
                        }
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
        int visitorId = SharedPreferencesHelper.getInt(this, "visitorId");
        Log.e("GG3","MainActitity.visitorId="+visitorId);
        if (visitorId == 0) {
            String fcm_token = SharedPreferencesHelper.getString(this, "fcm_token");
            String xgToken = SharedPreferencesHelper.getString(this, "xgToken");
            RetrofitHelper.getInstance().getService(API.class).start(fcm_token, "0", xgToken)
                    .enqueue(new BaseCallBack<BaseCallModel<AppStartBean>>(){
                        @Override
                        public void onSuccess(Response<BaseCallModel<AppStartBean>> response) {
                            AppStartBean appStartBean = response.body().dataSet;
                            if (appStartBean != null){
                                int id = appStartBean.getId();
                                String h5Version = appStartBean.getH5Version();
                                SharedPreferencesHelper.putString(MyApplication.getInstance(), "h5Version", h5Version);
                                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", id);
                                getAppAllMsgUnReadCount(id);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onTokenOverdue() {

                        }
                    });
        }else {
            getAppAllMsgUnReadCount(visitorId);
        }
    }

    private void getAppAllMsgUnReadCount(int visitId){
            RetrofitHelper.getInstance().getService(LoginService.class)
                    .getAppAllMsgUnReadCount(MySelfInfo.get().getToken(),""+visitId)
                    .enqueue(new BaseCallBack<BaseCallModel<UnreadMsgEntity>>(){
                        @Override
                        public void onSuccess(Response<BaseCallModel<UnreadMsgEntity>> response) {
                            UnreadMsgEntity unreadMsgEntity = response.body().dataSet;
                            long sum = unreadMsgEntity.applicationCount + unreadMsgEntity.bargainCount +
                                    unreadMsgEntity.sysCount + unreadMsgEntity.unreadNum + unreadMsgEntity.noticeMsgCount;
                            if (sum > 0){
                                if (itemView != null && badge != null) {
                                    if (badge.getParent() == null) {
                                        itemView.addView(badge);
                                    }
                                }
                            }else {
                                if (itemView != null && badge != null) {
                                    itemView.removeView(badge);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onTokenOverdue() {

                        }
                    });
    }

    private void initCity() {
        RetrofitHelper.getInstance().getService(RequestService.class).getCity("")
                .enqueue(new BaseCallBack<BaseCallModel<List<CityEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CityEntity>>> response) {
                        List<CityEntity> cityEntities = response.body().dataSet;
                        Gson gson = new Gson();
                        String city = gson.toJson(cityEntities);
                        com.welvono.until.SharedPreferencesHelper.putString(MainActivity.this, "cityies", city);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onTokenOverdue() {
                    }
                });
    }

    public void showBottomNavigationView() {
        navigation.setVisibility(View.VISIBLE);
    }

    public void hideBottomNavigationView() {
        navigation.setVisibility(View.GONE);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.main_tab_rent:
                    replaceFragment("rent");

                    AdjustEvent event1 = new AdjustEvent("v9471c");
                    event1.addPartnerParameter("dcp_deviceId", Settings.System.getString(MainActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
                    Adjust.trackEvent(event1);
                    saveIndex = 1;
                    return true;
                case R.id.main_tab_booked:
                    replaceFragment("booked");
                    Adjust.trackEvent(new AdjustEvent("1hixwk"));
                    FirebaseAnalyticsUtils.logEvent(MainActivity.this, FirebaseAnalyticsUtils.Event.BOOKED_BOTTOM_CLICKS);
                    saveIndex = 2;
                    return true;
                case R.id.main_tab_inbox:
                    replaceFragment("inbox");
                    Adjust.trackEvent(new AdjustEvent("n6u2cy"));
                    saveIndex = 3;
                    return true;
                case R.id.main_tab_me:
                    replaceFragment("me");
                    Adjust.trackEvent(new AdjustEvent("sqy2rs"));
                    Log.i("xiao", "Adjust Adid：" + Adjust.getAdid());
                    saveIndex = 4;
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * 按tag切换显示的fragment，租房tab未显示主页时设置搜索关键字
     *
     * @param tag     fragment的tag
     * @param keyWord 搜索关键字
     */
    private void replaceFragment(String tag, SearchKeywordEntity keyWord) {
        Log.e("replaceFragment", "replaceFragment: ");
        if (getSupportFragmentManager() == null) {
            return;
        }
        //隐藏当前fragment
        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(curFragment).commitAllowingStateLoss();
        }
        //在fragmentManager中查找
        curFragment = getSupportFragmentManager().findFragmentByTag(tag);
        switch (tag) {
            case "rent":
                curPosition = 1;
                break;
            case "booked":
                curPosition = 2;
                break;
            case "inbox":
                curPosition = 3;
                break;
            case "me":
                curPosition = 4;
                break;
            default:
                break;
        }
        //创建fragment
        if (curFragment == null) {
            switch (tag) {
                case "rent":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        homeFragment = new HomeFragment3();
                    } else {
                        homeFragment = (HomeFragment3) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    tenantFragment = new TenantFragment3();
                    curFragment = homeFragment;
                    break;
                case "booked":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        appointmentTimeFragment = new AppointmentTimeFragment();
                    } else {
                        appointmentTimeFragment = (AppointmentTimeFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = appointmentTimeFragment;
                    appointmentTimeFragment.setTitleBackShow(false);
                    break;
                case "inbox":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        messageListFragment = new MessageListFragment();
                    } else {
                        messageListFragment = (MessageListFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = messageListFragment;
                    break;
                case "me":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        ownerFragment3 = new OwnerFragment3();
                    } else {
                        ownerFragment3 = (OwnerFragment3) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = ownerFragment3;
                    break;
                default:
                    break;
            }
            //添加fragment
            if (curPosition == 1) {
                getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                        tenantFragment, tag).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().hide(tenantFragment).commitAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                    curFragment, tag).commitAllowingStateLoss();
        } else {
            if (curPosition == 1) {
                if (isShowHomeFragment) {
                    if (tenantFragment == null) {
                        tenantFragment = new TenantFragment3();
                        getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                                tenantFragment, tag).commitAllowingStateLoss();
                    }
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment3();
                    }
                    getSupportFragmentManager().beginTransaction().hide(tenantFragment).commitAllowingStateLoss();
                    curFragment = homeFragment;
                } else {
                    if (tenantFragment == null) {
                        tenantFragment = new TenantFragment3();
                        getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                                tenantFragment, tag).commitAllowingStateLoss();
                    }
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment3();
                    }
                    getSupportFragmentManager().beginTransaction().hide(homeFragment).commitAllowingStateLoss();
                    curFragment = tenantFragment;
                    tenantFragment.setKeyWord(keyWord);
                }
                isShowHomeFragment = false;
            }
            if (curPosition == 1) {
                if (isShowHomeFragment) {
                    curFragment = homeFragment;
                } else {
                    curFragment = tenantFragment;
                }
                getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 按tag切换显示的fragment
     *
     * @param tag fragment的tag
     */
    private void replaceFragment(String tag) {
        Log.e("replaceFragment", "replaceFragment: ");
        if (getSupportFragmentManager() == null) {
            return;
        }
        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(curFragment).commitAllowingStateLoss();
        }
        curFragment = getSupportFragmentManager().findFragmentByTag(tag);
        switch (tag) {
            case "rent":
                curPosition = 1;
                break;
            case "booked":
                curPosition = 2;
                break;
            case "inbox":
                curPosition = 3;
                break;
            case "me":
                curPosition = 4;
                break;
            default:
                break;
        }
        if (curFragment == null) {
            switch (tag) {
                case "rent":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        homeFragment = new HomeFragment3();
                    } else {
                        homeFragment = (HomeFragment3) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    tenantFragment = new TenantFragment3();
                    curFragment = homeFragment;
                    break;
                case "booked":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        appointmentTimeFragment = new AppointmentTimeFragment();
                    } else {
                        appointmentTimeFragment = (AppointmentTimeFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = appointmentTimeFragment;
                    appointmentTimeFragment.setTitleBackShow(false);
                    break;
                case "inbox":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        messageListFragment = new MessageListFragment();
                    } else {
                        messageListFragment = (MessageListFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = messageListFragment;
                    break;
                case "me":
                    if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                        ownerFragment3 = new OwnerFragment3();
                    } else {
                        ownerFragment3 = (OwnerFragment3) getSupportFragmentManager().findFragmentByTag(tag);
                    }
                    curFragment = ownerFragment3;
                    break;
                default:
                    break;
            }
            if (curPosition == 1) {
                getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                        tenantFragment, tag).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().hide(tenantFragment).commitAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.rel_fragment,
                    curFragment, tag).commitAllowingStateLoss();
        }
        if (curPosition == 1) {
            if (isShowHomeFragment) {
                curFragment = homeFragment;
            } else {
                curFragment = tenantFragment;
            }
            getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 跳转到指定的底部tab
     *
     * @param position position
     * @param keyWord  keyWord
     */
    public void jumpAppointedPage(int position, SearchKeywordEntity keyWord) {
        curPosition = position;
        switch (position) {
            case 1:
                replaceFragment("rent", keyWord);
                break;
            case 2:
                replaceFragment("booked", keyWord);
                break;
            case 3:
                replaceFragment("inbox", keyWord);
                break;
            case 4:
                replaceFragment("me", keyWord);
                break;
            default:
                break;
        }
        navigation.setSelectedItemId(navigation.getMenu().getItem(position - 1).getItemId());
    }

    public void jumpAppointedPage(int position) {
        curPosition = position;
        switch (position) {
            case 1:
                replaceFragment("rent");
                break;
            case 2:
                replaceFragment("booked");
                break;
            case 3:
                replaceFragment("inbox");
                break;
            case 4:
                replaceFragment("me");
                break;
            default:
                break;
        }
        navigation.setSelectedItemId(navigation.getMenu().getItem(position - 1).getItemId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setFragmentPosition(SetFragmentPositionEvent event) {
        curPosition = event.position;
        if (event.entity != null) {
            CityEvent cityEvent = new CityEvent();
            cityEvent.houseType = event.houseType;
            cityEvent.entity = event.entity;
            EventBus.getDefault().postSticky(cityEvent);
        } else {
            jumpAppointedPage(curPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getH5HouseDetails(SearchKeywordEntity keyWord) {
        isShowHomeFragment = false;
        jumpAppointedPage(1, keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void inboxRefresh(String inbox) {
        if ("inboxRefresh".equals(inbox)) {
            intDic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void inboxRefresh(LogoutEvent logout) {
        intDic();
    }

    /**
     * Checks if the app has storage, camera, phone and location permissions
     * <p>
     * If any of them is missing then the user will be prompted to grant permissions
     *
     * @param activity activty
     */
    private void verifyStoragePermissions(Activity activity) {
        try {
            // Check if we have the permissions
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            int permission3 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            int permission4 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            int permission5 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

            // We don't have permission so prompt the user
            if (permission != PackageManager.PERMISSION_GRANTED
                    || permission1 != PackageManager.PERMISSION_GRANTED
                    || permission2 != PackageManager.PERMISSION_GRANTED
                    || permission3 != PackageManager.PERMISSION_GRANTED
                    || permission4 != PackageManager.PERMISSION_GRANTED
                    || permission5 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GetLocationUtil.getInstance().showLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (curPosition != 1) {
            jumpAppointedPage(curPosition);
        }
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        //距上次点击超过2秒，提示再按一次退出
        if ((time - mPressedTime) > 2000) {
            ToastUtils.showToast(R.string.click_again_to_exit);
            mPressedTime = time;
        } else {//第二次点击，直接退出
            super.onBackPressed();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.Companion.wrap(newBase, SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtil2.isLanguageChanged(this, LaunchImageActivity.class);
    }
}
