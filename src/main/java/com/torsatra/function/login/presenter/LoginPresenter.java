/*
 * Drives the login screen by wrapping an anonymous LoginModel whose callbacks decide what happens
 * after each server reply. Public methods forward user input to the model, and replies come back
 * through success or failed with a numeric tag naming the request. A token from phone login, the
 * bind check or phone binding is saved and triggers a user-info fetch. That reply sets up the
 * Smooch user profile, Crashlytics identity and the Hyphenate chat login, then opens the main
 * screen. mContext must be an Activity and mView a LoginActivity, or the casts throw.
 */
package com.torsatra.function.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsatra.API;
import com.torsatra.MainActivity;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.RegisteredClauseActivity;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderStatus;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.login.contract.LoginContract;
import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.function.login.presenter.model.LoginModel;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.service.ChatService;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.ToastUtils;

import io.smooch.core.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述： 登录逻辑处理
 */
public class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {
    /**
     * phoneNum, areaCode and authCode are set by checkNewUser and read back in on7006 to prefill
     * the registration-terms screen.
     */
    private String phoneNum;
    private String areaCode;
    private AuthCodeEntity authCodeEntity;
    private String authCode;
    private String gpsAdid;
    private String androidId;

    public LoginPresenter(Context context) {
        mContext = context;
        // Subclasses LoginModel anonymously so its callbacks can reach mView, mContext and the
        // saved inputs; the raw LoginModel type makes each success payload a plain Object that
        // each case casts to what its request returns.
        mModel = new LoginModel() {
            @Override
            protected void success(Object data, int type) {
                // Tag 1 comes from phone login, 5 from the bind check and 6 from phone binding,
                // and all three carry a token string; 3 carries a UserInfEntity; 2 and 4 need no
                // action here.
                switch (type) {
                    case 1:
                    case 5:
                    case 6://绑定手机号码登录
                        // Returns before the token is stored when the view is gone, so a late
                        // reply stores nothing and fetches nothing.
                        if (mView == null) return;
                        ((BaseActivity) mView).hideLoadingDialog();
                        ((Activity) mContext).setResult(0);
                        // The token goes into both preferences and MySelfInfo before getUserInf
                        // uses it; getUserInf's reply arrives as tag 3 below, which finishes the
                        // login flow.
                        SharedPreferencesHelper.putString(mContext, "token", (String) data);
                        MySelfInfo.get().setToken((String) data);
                        getUserInf((String) data);
                        // Runs alongside the user-info fetch; a non-null order-status list is
                        // handed to UserConstant, and a null one leaves UserConstant untouched.
                        RetrofitHelper.getInstance().getService(API.class)
                                .getOrderStatus((String) data)
                                .compose(RxSchedulers.compose())
                                .subscribe(new BaseObserver<List<OrderStatus>>() {
                                    @Override
                                    protected void onSuccess(List<OrderStatus> orderStatuses) {
                                        if (orderStatuses != null) {
                                            UserConstant.setOrderStatuses(orderStatuses);
                                        }
                                    }
                                });
                        break;
                    case 2: //获取验证码
                        break;
                    case 3: //获取用户信息
                        // Everything that reads the profile sits inside the null check below.
                        UserConstant.userInfEntity = (UserInfEntity) data;
                        Map<String, Object> map = new HashMap<>();
                        if (UserConstant.userInfEntity != null) {
                            if (UserConstant.userInfEntity.familyName != null) {
                                Log.d("devtag", "familyName:" + UserConstant.userInfEntity.familyName);
                                // familyName becomes the Smooch first name.
                                User.getCurrentUser().setFirstName(UserConstant.userInfEntity.familyName);
                            }
                            if (UserConstant.userInfEntity.name != null) {
                                Log.d("devtag", "name:" + UserConstant.userInfEntity.name);
                                // With a phone number, phone and area are also saved to
                                // preferences and the last name becomes name and phone joined by a
                                // dash, e.g. name N and phone 123 give N-123; without a phone it
                                // is name alone.
                                if (UserConstant.userInfEntity.memberMoble != null) {
                                    SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberMoble", UserConstant.userInfEntity.memberMoble);
                                    SharedPreferencesHelper.putString(MyApplication.getInstance(), "area", UserConstant.userInfEntity.area);
                                    User.getCurrentUser().setLastName(UserConstant.userInfEntity.name + "-" + UserConstant.userInfEntity.memberMoble);
                                } else {
                                    User.getCurrentUser().setLastName(UserConstant.userInfEntity.name);
                                }
                            }
                            if (UserConstant.userInfEntity.email != null) {
                                Log.d("devtag", "email:" + UserConstant.userInfEntity.email);
                                User.getCurrentUser().setEmail(UserConstant.userInfEntity.email);
                            }
                            if (UserConstant.userInfEntity.memberMoble != null) {
                                Log.d("devtag", "memberMoble:" + UserConstant.userInfEntity.memberMoble);
                                // The phone also goes into a custom Smooch property keyed phone1;
                                // without a phone the map stays empty and is never sent.
                                map.put("phone1", UserConstant.userInfEntity.memberMoble);
                                User.getCurrentUser().addProperties(map);
                            }
                            // Crashlytics identity is area plus phone, and family name plus name,
                            // each joined by a space; concatenation turns a null part into the
                            // text null, e.g. area X with no phone gives "X null". Any exception
                            // is logged instead of breaking the login.
                            try {
                                Crashlytics.setUserIdentifier(UserConstant.userInfEntity.area + " " + UserConstant.userInfEntity.memberMoble);
                                Crashlytics.setUserName(UserConstant.userInfEntity.familyName + " " + UserConstant.userInfEntity.name);
                                Crashlytics.setUserEmail(UserConstant.userInfEntity.email);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            LogUtil.d("-------------------------Login success-------------------------");

                        // memberCode becomes the Hyphenate user name and is also passed as the
                        // password; the chat login is asynchronous and does not hold up the
                        // main-screen launch below.
                        UserConstant.MY_HUNXIN_NAME =  UserConstant.userInfEntity.memberCode;
                        Log.e("GG","UserConstant.userInfEntity =" + UserConstant.userInfEntity.toString());
                        Log.d("chat_log-tagChat","开始登录");
                        EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME,UserConstant.MY_HUNXIN_NAME,new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                // The chat service starts only after a successful chat login, only
                                // for a profile with a phone number, and only if it is not already
                                // running.
                                if (UserConstant.userInfEntity != null&&UserConstant.userInfEntity.memberMoble != null) {
                                    Log.e("chat_log-tagChat","环信客户端登录成功！");
                                    if (!MyApplication.getInstance().isServiceRunning(ChatService.class.getName())) {
                                            Intent intent = new Intent(MyApplication.getInstance(), ChatService.class);
                                        MyApplication.getInstance().startService(intent);
                                    }
                                }
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {
                                Log.e("chat_log-tagChat","环信客户端登录失败！==》"+message);
                            }
                        });
                        }

                        // Reached for tag 3 whether or not the profile was null: broadcasts
                        // LoginEvent, opens MainActivity and finishes the login activity.
                        EventBusUtil.post(new LoginEvent());
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        ((Activity) mContext).finish();
                        break;
                    case 4: //检查是否是新用户
                        break;
                }
            }

            @Override
            protected void failed(String message, int type) {
                switch (type) {
                    case 5:
                        if (mView != null)
                            ((LoginActivity) mView).hideLoadingDialog();
                        ToastUtils.showToast(message);
                        break;
                    case 6:
                        if (mView != null)
                            ((BaseActivity) mView).hideLoadingDialog();
                        ToastUtils.showToast(R.string.service_error_please_try_again_later);
                        break;
                    default:
                        if (mView != null)
                            ((LoginActivity) mView).hideLoadingDialog();
                        ToastUtils.showToast(R.string.service_error_please_try_again_later);
                        break;
                }
            }

            @Override
            protected void on1006(String area) {
            }

            @Override
            protected void on1076() {
            }

            // Reached when the new-user check returns code 7006. It opens the registration-terms
            // screen with the phone, area and code saved by checkNewUser, and with isH5 set to
            // false.
            @Override
            protected void on7006() {
                if (mView != null)
                    ((LoginActivity) mView).hideLoadingDialog();
                Intent intent = new Intent(context, RegisteredClauseActivity.class);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("phoneNum", phoneNum);
                intent.putExtra("authCode", authCode);
                intent.putExtra("isH5", false);
                context.startActivity(intent);
            }

            // Codes 1072 and 1073 come only from the verification-code request and show the
            // server's description as a toast.
            @Override
            protected void on1072(String des) {
                ToastUtils.showToast(des);
            }

            @Override
            protected void on1073(String des) {
                ToastUtils.showToast(des);
            }

            @Override
            protected void on1008() {

            }

            @Override
            protected void on80018() {
                // Code 80018 comes from the bind check; with a view attached it hides the dialog
                // and calls jumpRevisePhoneNumNameActivity, otherwise nothing happens.
                if (mView != null) {
                    ((LoginActivity) mView).hideLoadingDialog();
                    ((LoginActivity) mView).jumpRevisePhoneNumNameActivity();
                }
            }

            @Override
            protected void on80004() {

            }
        };
    }

    /**
     * Queues the new-user check, then records its inputs; on7006 reads them when the reply
     * arrives.
     */
    public void checkNewUser(String phonenum, String authCode, String areaCode, String gpsAdid, String androidId) {
        mModel.checkNewUser(phonenum, areaCode, authCode);
        this.areaCode = areaCode;
        this.phoneNum = phonenum;
        this.authCode = authCode;
        this.gpsAdid = gpsAdid;
        this.androidId = androidId;
    }

    /**
     * Replies arrive as tag 2, which needs no action, or through on1072, on1073 or on1076.
     */
    public void getAuthCode(String phoneNum, String areaCode) {
        mModel.getAuthCode(phoneNum, areaCode);
    }
    public void login(String phoneNum, String authCode, String areaCode) {
    }
    /**
     * Runs the model's two-step test chain; only failures surface, as tag 1.
     */
    public void test(){
        mModel.loginTest();
    }
    /**
     * Sends the device ids and the four codes to the bind check. A reply with a token continues as
     * tag 5 like a phone login, and code 80018 goes to on80018.
     */
    public void isBind(String androidId,String gpsAdid,String wxCode,String gmCode,String fbCode,String ttCode){
        mModel.isBind(androidId,gpsAdid,wxCode,gmCode,fbCode,ttCode);
    }

    /**
     * A reply with a token continues as tag 6, exactly like a phone login, and any failure shows
     * the generic error.
     */
    public void addBind(String phoneNum, String authCode, String areaCode, String gmCode, String wxCode, String fbCode, String ttCode,
                        String gpsAdid, String androidId, String email){
        mModel.bindPhone(phoneNum,authCode,gmCode,areaCode,wxCode,fbCode,ttCode,gpsAdid,androidId,email);
    }
}
