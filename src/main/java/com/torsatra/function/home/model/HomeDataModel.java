/*
 * Home-screen model that issues asynchronous Retrofit calls through RetrofitHelper and routes
 * their results. Home-page data and unread counts go to abstract success and failure hooks that a
 * subclass implements. Dictionary and user-info responses are written instead into static
 * UserConstant fields and shared preferences. A successful user-info response also fills the
 * Smooch current user and the Crashlytics user fields, then logs in to the chat client with
 * memberCode and starts a chat service chosen by Android version. Token-expiry callbacks are empty
 * throughout.
 */
package com.torsatra.function.home.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsatra.MyApplication;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.home.HomeService;
import com.torsatra.function.home.contract.HomeFragmentContract;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.sp.SharedPreferencesHelper;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses supply the four abstract hooks; the only state held here is the context, used for the
 * dictionary preference write.
 */
public abstract class HomeDataModel implements HomeFragmentContract.Model {
    private Context mContext;

    public HomeDataModel(Context context) {
        this.mContext = context;
    }

    /**
     * There is no state to release here; calls enqueued by this model are not kept, so none are
     * cancelled.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void modelGetHomePGInf(String city) {
        // The city is sent as the form field city, and enqueue returns at once, with the result
        // arriving later in the callback.
        Call<BaseCallModel<HomePageInfEntity>> callModel = RetrofitHelper.getInstance().getService(HomeService.class).getHomeData(city);
        callModel.enqueue(new BaseCallBack<BaseCallModel<HomePageInfEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<HomePageInfEntity>> response) {
              // Only the body's dataSet reaches getDataSuccess, and it can be null.
              getDataSuccess(response.body().dataSet);
            }

            @Override
            public void onFailure(String message) {
                getDataFailure(message);
            }

            // An expired token triggers neither hook for this request.
            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /** 获取字典数据 */
    @Override
    public void getHouseInfDictcode() {
        // The request is always sent with an empty string argument, so nothing about it varies
        // from call to call.
        Call<BaseCallModel<HouseDisposalEntity>> callModel = RetrofitHelper.getInstance().getService(HomeService.class).getHouseInfDictcode("");
        callModel.enqueue(new BaseCallBack<BaseCallModel<HouseDisposalEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<HouseDisposalEntity>> response) {
                // The static field is overwritten even when dataSet is null, which clears any
                // dictionary already held in memory while leaving the saved preference copy
                // untouched.
                UserConstant.houseDisposalEntity = response.body().dataSet;
                if (UserConstant.houseDisposalEntity != null){
                    Gson gson = new Gson();
                    // The whole entity is serialized to JSON and stored under the key
                    // dictionaries, replacing the copy saved before.
                    SharedPreferencesHelper.putString(mContext,"dictionaries",gson.toJson(UserConstant.houseDisposalEntity));
                    Log.e("GG","配置数据字典 == "+UserConstant.houseDisposalEntity.SYS_HOUSE_CONFIG_DICTCODE.toString());
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure is only logged, and only when the message is non-empty; the static
                // dictionary keeps its earlier value.
                if (!TextUtils.isEmpty(message)) {
                    Log.e("jdoe-log", message);
                }
            }

            @Override
            public void onTokenOverdue() {
            }
        });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInf(String token) {
        // An empty or null token returns before any request is made, so none of the static user
        // state below changes.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Call<BaseCallModel<UserInfEntity>> callModel = RetrofitHelper.getInstance().getService(LoginService.class).getUserInf(token);
        callModel.enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                // This is assigned before the null check, so a null dataSet clears the cached user
                // info.
                UserConstant.userInfEntity = response.body().dataSet;

                // The map is filled and pushed only when a mobile number is present.
                Map<String, Object> map = new HashMap<>();

                if (UserConstant.userInfEntity != null) {
                    if (UserConstant.userInfEntity.familyName != null) {
                        Log.d("asmith", "familyName:" + UserConstant.userInfEntity.familyName);
                        // familyName is used as the Smooch first name.
                        User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName); // 姓取家庭名
                    }
                    if (UserConstant.userInfEntity.name != null) {
                        Log.d("asmith", "name:" + UserConstant.userInfEntity.name);
                        if (UserConstant.userInfEntity.memberMoble != null) { // 名追加手机号
                            // For example, name A with memberMoble 123 gives the last name A-123;
                            // without a mobile number the last name is just A.
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                        } else {
                            User.getCurrentUser().setLastName(UserConstant.userInfEntity.name); // 名取姓名
                        }
                    }
                    if (UserConstant.userInfEntity.email != null) { // email
                        Log.d("asmith", "email:" + UserConstant.userInfEntity.email);
                        User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);
                    }
                    if (UserConstant.userInfEntity.memberMoble != null) { // 自定义属性
                        Log.d("asmith", "memberMoble:" + UserConstant.userInfEntity.memberMoble);
                        map.put("phone1", UserConstant.userInfEntity.memberMoble);
                        // The number is stored as the custom property phone1 on the current Smooch
                        // user.
                        User.getCurrentUser().addProperties(map);
                    }
                }


                // The Smooch block above already skipped a null entity; this return also skips the
                // preference writes and the chat login.
                if (UserConstant.userInfEntity == null) {
                    return;
                }
                // memberCode becomes MY_HUNXIN_NAME, which the login below uses as both user name
                // and password.
                UserConstant.MY_HUNXIN_NAME = UserConstant.userInfEntity.memberCode;



                int visitorId = response.body().dataSet.visitorId;
                Log.i("visitorId", visitorId + "");
                // These writes go through the application instance rather than mContext.
                SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", visitorId);
                // The numeric id is concatenated with an empty string so that it is stored as a
                // string.
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", response.body().dataSet.id + "");
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);

                SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);


                /* 全局注册，用户账号数据(邮箱、名称) ，上传到firebase控制台*/
                try {
                    // The identifier is area and mobile joined by a space; a null part becomes the
                    // text null through string concatenation instead of throwing.
                    Crashlytics.setUserIdentifier(UserConstant.userInfEntity.area + " " + UserConstant.userInfEntity.memberMoble);
                    Crashlytics.setUserName(UserConstant.userInfEntity.familyName + " " + UserConstant.userInfEntity.name);
                    Crashlytics.setUserEmail(UserConstant.userInfEntity.email);
                } catch (Exception e) {
                    // An exception while setting these fields is reported instead of thrown, so
                    // the chat login below still runs.
                    Crashlytics.logException(e); // 上报一个异常
                }

                // 登录环信SDK
                Log.d("jdoe_log-tagChat", "开始登录");
                // 成功之后，才能发送消息什么的
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The static entity is read again at callback time, so a user with no
                        // mobile number at that moment gets no chat service.
                        Log.e("jdoe_log-tagChat", "环信客户端登录成功！");
                        // 登录到服务器成功之后
                        if (null == UserConstant.userInfEntity || null == UserConstant.userInfEntity.memberMoble) {
                            return;
                        }
                        // On Android O and above, ChatJobService is started; on older versions,
                        // ChatService; in either case the service starts only if it is not already
                        // running.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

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
                    public void onError(int code, String message) {
                        // A login failure is only logged; there is no retry and no hook call.
                        Log.e("jdoe_log-tagChat", "环信客户端登录失败！==》" + message);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });

            }

            // Request failure and token expiry are both ignored, so the static user info keeps its
            // earlier value.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onTokenOverdue() {


            }
        });
    }

    /**
     * 获取消息
     */
    @Override
    public void getAppAllMsgUnReadCount(String type, String owerId) {
        // Only type is checked, so an empty owerId still sends the request.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Call<BaseCallModel<UnreadMsgEntity>> callModel = RetrofitHelper.getInstance().getService(LoginService.class).getAppAllMsgUnReadCount(type, owerId);
        callModel.enqueue(new BaseCallBack<BaseCallModel<UnreadMsgEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<UnreadMsgEntity>> response) {
                // Only dataSet is passed on; the view contract takes the count as a string, so any
                // conversion is left to the subclass.
                getAppAllMsgUnReadCountSuccess(response.body().dataSet);
            }

            @Override
            public void onFailure(String message) {
                getAppAllMsgUnReadCountFailure(message);
            }

            // Token expiry calls neither hook.
            @Override
            public void onTokenOverdue() {
            }
        });
    }

    /**
     * 获取消息未读数量数据成功
     */
    protected abstract void getAppAllMsgUnReadCountSuccess(UnreadMsgEntity data);

    /**
     * 获取消息未读数量数据失败
     */
    protected abstract void getAppAllMsgUnReadCountFailure(String message);

    /**
     * 获取首页数据成功
     */
    protected abstract void getDataSuccess(HomePageInfEntity data);

    /**
     * 获取首页数据失败
     */
    protected abstract void getDataFailure(String message);

}
