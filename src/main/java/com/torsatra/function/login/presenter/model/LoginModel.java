/*
 * Performs the login feature's HTTP requests through RetrofitHelper and LoginService, turning each
 * reply into calls on its own abstract hooks. Each request method queues a call with a
 * BaseCallBack. A success passes the token or dataSet to success with a tag naming the request: 1
 * login, 2 verification code, 3 user info, 4 new-user check, 5 bind check, 6 phone binding. A
 * failure passes the message to failed with the same tag, and certain server codes go to the
 * matching on-code hook. The class keeps no fields, sharing data with later calls only through
 * SharedPreferences.
 */
package com.torsatra.function.login.presenter.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.torsatra.MyApplication;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.login.LoginService;
import com.torsatra.function.login.contract.LoginContract;
import com.torsatra.sp.SharedPreferencesHelper;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public abstract class LoginModel<T> implements LoginContract.Model {

    /**
     * T is erased at runtime, so each (T) cast below is unchecked. A raw subclass receives the
     * body's token for tags 1, 5 and 6, an AuthCodeEntity for 2, a UserInfEntity for 3 and an
     * untyped dataSet for 4.
     */
    protected abstract void success(T token, int tag);

    protected abstract void failed(String msg, int tag);

    /**
     * In this class on1006, on7006, on1008 and on80004 are called only from checkNewUser, on1072,
     * on1073 and on1076 only from getAuthCode, and on80018 only from isBind.
     */
    protected abstract void on1006(String area);

    protected abstract void on80004();

    protected abstract void on1076();

    protected abstract void on7006();

    protected abstract void on1072(String s);

    protected abstract void on1073(String s);

    protected abstract void on1008();

    protected abstract void on80018();

    public void onDestroy() {

    }

    /**
     * Test chain that reports only failures, both as tag 1; it never calls success.
     */
    public void loginTest() {
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .loginTest("13800000000", "111111")
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        Log.e("GG", "response.headers = " + response.headers().toString());

                        // Queued from inside the first reply's success, so it never runs when the
                        // first request fails.
                        RetrofitHelper.getInstance()
                                .getService(LoginService.class)
                                .test("0","1","1")
                                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                                    @Override
                                    public void onSuccess(Response<BaseCallModel<Object>> response) {

                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        failed(message, 1);
                                    }

                                    @Override
                                    public void onTokenOverdue() {

                                    }
                                });
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 1);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Sends the phone, code and area together with the stored FCM token, xgToken and visitorId,
     * plus fixed client and version strings.
     */
    public void login(String phonenum, String authCode, String areaCode, Context context,String gpsAdid, String androidId) {
        String token = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
        // visitorId is written by getUserInf, so a login after an earlier profile fetch sends that
        // id, as text, e.g. 42 becomes "42".
        int id = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "visitorId");
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .login(phonenum, authCode, areaCode, "", token, "0", "v1.2.0",  id + "", gpsAdid, androidId,xgToken)
                .enqueue(new BaseCallBack<BaseCallModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<String>> response) {
                        // The token from the reply body goes to success as tag 1.
                        success((T) response.body().token,1);
                    }
                    @Override
                    public void onFailure(String message) {
                        failed(message, 1);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Requests a verification code; the dataSet goes to success as tag 2, and codes 1072, 1073 and
     * 1076 go to the hooks of the same name.
     */
    public void getAuthCode(String phoneNum, String areaCode) {
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .getAuthCode(phoneNum,areaCode, "", "")
                .enqueue(new BaseCallBack<BaseCallModel<AuthCodeEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<AuthCodeEntity>> response) {
                        success((T) response.body().dataSet,2);
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 2);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                    @Override
                    public void on1072(String des) {
                        // Qualified with LoginModel.this because the anonymous callback declares
                        // its own on1072; an unqualified call would recurse into itself. The same
                        // holds for every forwarding hook below.
                        LoginModel.this.on1072(des);
                    }

                    @Override
                    public void on1073(String des) {
                        LoginModel.this.on1073(des);
                    }

                    @Override
                    public void on1076() {
                        LoginModel.this.on1076();
                    }
                });
    }

    /**
     * Fetches the profile for a token and caches several fields in preferences before passing it
     * on as tag 3, so code reacting to success can already read them.
     */
    public void getUserInf(String token) {
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .getUserInf(token)
                .enqueue(new BaseCallBack<BaseCallModel<UserInfEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInfEntity>> response) {
                        // The visitorId saved here is the one login and bindPhone send later; the
                        // numeric id is stored as text, e.g. 7 becomes "7".
                        SharedPreferencesHelper.putInt(MyApplication.getInstance(), "visitorId", response.body().dataSet.visitorId);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberId", "" + response.body().dataSet.id);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "memberCode", response.body().dataSet.memberCode);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "avatar", response.body().dataSet.memberLogo);
                        SharedPreferencesHelper.putString(MyApplication.getInstance(), "nickname", response.body().dataSet.nickname);
                        success((T) response.body().dataSet,3);
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 3);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Runs the new-user check; a plain success is tag 4, while codes 1006, 7006, 1008 and 80004 go
     * to their hooks instead.
     */
    public void checkNewUser(String phonenum, String authCode, String areaCode) {
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .checkNewUser(phonenum, authCode, areaCode, "")
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        success((T) response.body().dataSet,4);
                    }

                    @Override
                    public void on1006(String area) {
                        LoginModel.this.on1006(area);
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 4);
                    }

                    @Override
                    public void on7006() {
                        LoginModel.this.on7006();
                    }

                    @Override
                    public void on1008() {
                        LoginModel.this.on1008();
                    }

                    @Override
                    public void on80004() {
                        LoginModel.this.on80004();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                });
    }

    /**
     * Unlike the other requests, sends its fields as one JSON body. It holds the device ids, the
     * four codes, the stored push tokens, and fixed client, deviceId and email entries.
     */
    public void isBind(String androidId, String gpsAdid, String wxCode, String gmCode, String fbCode, String ttCode){
        String fcmToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
        Gson gson = new Gson();
        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("androidId", androidId);
        loginParams.put("client", "0");
        loginParams.put("deviceId", "");
        loginParams.put("email", "");
        loginParams.put("fcmToken", fcmToken);
        loginParams.put("gpsAdid", gpsAdid);
        loginParams.put("xgToken", xgToken);
        loginParams.put("wxCode", wxCode);
        loginParams.put("gmCode", gmCode);
        loginParams.put("fbCode", fbCode);
        loginParams.put("ttCode", ttCode);
        String json = gson.toJson(loginParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .isBind(requestBody)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        // A reply with a token goes on as tag 5, which the presenter treats as a
                        // completed login.
                        success((T) response.body().token,5);
                    }

                    // onUnBindMobile is reported as a tag-5 failure with no server message.
                    @Override
                    public void onUnBindMobile() {
                        failed("", 5);
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 5);
                    }
                    @Override
                    public void on80018() {
                        LoginModel.this.on80018();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Uses the same stored FCM token, xgToken and visitorId as login, adding the codes and email.
     * A token reply is tag 6, and any failure is also tag 6.
     */
    public void bindPhone(String phonenum, String authCode, String areaCode, String gmCode, String wxCode, String fbCode, String ttCode,
                          String gpsAdid, String androidId, String email){
        String token = SharedPreferencesHelper.getString(MyApplication.getInstance(), "fcm_token");
        String xgToken = SharedPreferencesHelper.getString(MyApplication.getInstance(), "xgToken");
        int id = SharedPreferencesHelper.getInt(MyApplication.getInstance(), "visitorId");
        RetrofitHelper.getInstance()
                .getService(LoginService.class)
                .addBind(phonenum, authCode, areaCode, gmCode, "", wxCode, fbCode, ttCode, gpsAdid, token, "0", "v1.2.0",  id + "", androidId, email,xgToken)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        success((T) response.body().token,6);
                    }

                    @Override
                    public void onFailure(String message) {
                        failed(message, 6);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }
}
