/*
 * Sends the login-flow HTTP requests through a Retrofit service and reports each outcome to
 * abstract success and failed hooks that a subclass implements. Each request enqueues an
 * asynchronous call, and its callback tags the result with a request code: 1 for login and the
 * test login, 2 for auth code, 3 for user info, 4 for the new-user check, 5 for the bind check and
 * 6 for phone binding. Token-overdue callbacks are empty in every request, so those responses
 * reach neither hook.
 */
package com.torsatra.function.login.model;

import android.util.Log;

import com.torsatra.MyApplication;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.contract.LoginContract;
import com.torsatra.sp.SharedPreferencesHelper;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.http.RetrofitHelper;

import retrofit2.Response;

/**
 * Desc: 登录纯业务处理
 */
public abstract class LoginModel<T> implements LoginContract.Model {

    @Override
    public void loginTest() {
        // Sends a login with fixed arguments and, only after it succeeds, chains a second test
        // call; the first response's headers are logged, the second call's success is ignored, and
        // a failure of either call goes to failed with code 1.
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .loginTest("13800000000", "PASSWORD_PLACEHOLDER")
            .enqueue(new BaseCallBack<BaseCallModel<Object>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<Object>> response) {

                    Log.e("Dev", "response.headers = " + response.headers().toString());
                    RetrofitHelper.getInstance()
                        .createService(LoginService.class)
                        .test("0", "1", "1")
                        .enqueue(new BaseCallBack<BaseCallModel<Object>>(){

                            @Override
                            public void onSuccess(Response<BaseCallModel<Object>> response) {

                            }

                            @Override
                            public void onFailure(String message) {
                            failed(message,1);
                            }


                            @Override
                            public void onTokenOverdue() {

                            }
                        });
                }



                @Override
                public void onFailure(String message) {
                    failed(message,1);
                }

                @Override
                public void onTokenOverdue() {

                }
            });
    }

    @Override
    public void login(String memberId, String code, String deviceType) {
        // Reads the stored FCM token from shared preferences and sends it as the last login
        // argument; the fourth argument is always an empty string.
        String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(),"fcm_token");
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .login(memberId, code, deviceType,"",fcmToken)
            .enqueue(new BaseCallBack<BaseCallModel<String>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<String>> response) {
                    // T is erased, so this cast checks nothing here; if a subclass binds T to a
                    // type other than the token's, the mismatch throws when its success override
                    // is invoked.
                    success((T) response.body().token,1);
                }

                @Override
                public void onTokenOverdue() {
                }

                @Override
                public void onFailure(String message) {
                    failed(message,1);
                }

            });

    }

    @Override
    public void getAuthCode(String destination, String actionName) {
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .getAuthCode(destination, actionName)
            .enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                    // Passes the body's dataSet, an AuthCodeEntity, rather than the token that
                    // login, isBind and bindPhone pass.
                    success((T) response.body().dataSet,2);
                }

                @Override
                public void onTokenOverdue() {
                }

                @Override
                public void onFailure(String message) {
                    failed(message,2);
                }
            });
    }

    @Override
    public void getUserInf(String memberId) {
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .getUserInf(memberId)
            .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                    success((T) response.body().dataSet,3);
                }

                @Override
                public void onTokenOverdue() {

                }

                @Override
                public void onFailure(String message) {
                failed(message,3);
                }

            });

    }

    @Override
    public void checkNewUser(String memberMoble,String memberLogo, String code) {
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .checkNewUser(memberMoble, memberLogo,code,"")
            .enqueue(new BaseCallBack<BaseCallModel<Object>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<Object>> response) {
                        success((T) response.body().dataSet,4);
                }

                @Override
                public void onFailure(String message) {
                    failed(message,4);
                }

                // LoginModel.this is needed because an unqualified on7006() here would call this
                // callback itself and recurse forever instead of reaching the subclass hook.
                @Override
                public void on7006() {
                    LoginModel.this.on7006();
                }

                @Override
                public void onTokenOverdue() {

                }

            });
    }

    @Override
    public void isBind(String memberId, String deviceId) {
        // Reads the same stored FCM token as login and sends an empty third argument.
        String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(),"fcm_token");
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .isBind(memberId, deviceId,"",fcmToken)
            .enqueue(new BaseCallBack<BaseCallModel<Object>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<Object>> response) {
                    success((T) response.body().token,5);

                }

                @Override
                public void onTokenOverdue() {

                }

                // An unbound-mobile response is reported as a code-5 failure with an empty
                // message, which differs from the generic failure below only in its code.
                @Override
                public void onUnBindMobile() {
                    failed("",5);
                }

                @Override
                public void onFailure(String message) {
                        // Any other failure discards the server message and reports code -1, not
                        // 5, so it cannot be traced to isBind by its code alone.
                        failed("",-1);

                }

            });

    }

    @Override
    public void bindPhone(String memberId, String memberLogo, String mobile, String code,String video_one,String video_two,String video_three,String video_four) {
        // Forwards the four video arguments unchanged and sends an empty fifth argument; success
        // passes the response token to the hook.
        RetrofitHelper.getInstance()
            .createService(LoginService.class)
            .addBind(memberId, memberLogo, mobile, code,"", video_one, video_two, video_three, video_four)
            .enqueue(new BaseCallBack<BaseCallModel<Object>>(){

                @Override
                public void onSuccess(Response<BaseCallModel<Object>> response) {
                    success((T) response.body().token,6);
                }


                @Override
                public void onTokenOverdue() {

                }

                @Override
                public void onFailure(String message) {
 failed(message,6);
                }

            });
    }

    /**
     * Receives the error message and the request code; for isBind the message is always empty.
     */
    protected abstract void failed(String msg, int requestTpe);

    /**
     * Receives the token or dataSet cast to T, plus the request code that identifies which call
     * produced it.
     */
    protected abstract void success(T model, int requestTpe);

    protected abstract void on7006();

    @Override
    public void onDestroy() {
    }
}
