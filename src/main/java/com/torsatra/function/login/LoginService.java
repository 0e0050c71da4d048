/*
 * Retrofit declarations for the account endpoints: login, registration, third-party accounts,
 * verification codes, profile data and unread counts. Each method only builds a Call whose reply
 * is parsed into BaseCallModel with the stated payload type, and nothing is sent until the caller
 * executes or enqueues it. Requests take one of two forms: named form-encoded fields, or a JSON
 * RequestBody built by the caller and sent under a fixed JSON content-type header. For the JSON
 * calls this interface fixes no keys, so callers decide what the body contains.
 */
package com.torsatra.function.login;

import com.torsatra.function.login.presenter.model.AuthCodeEntity;
import com.torsatra.function.login.presenter.model.UserInfEntity;
import com.torsatra.function.owner.model.UnreadMsgEntity;
import com.welvono.http.BaseCallModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * The payload is typed Object, so the caller must interpret whatever data the server returns;
     * all four values, isTest included, travel as strings.
     */
    @FormUrlEncoded
    @POST("member/isNewUser")
    Call<BaseCallModel<Object>> checkNewUser(@Field("mobile") String mobile, @Field("areaCode") String areaCode, @Field("validateCode") String validateCode, @Field("isTest") String isTest);


    //验证码接口
    @GET("code/get")
    Call<BaseCallModel<AuthCodeEntity>> getAuthCode();

    /**
     * The two login overloads post to the same path but send different fields: this one carries
     * familyName, name and email, the other gpsAdid and androidId. Both send the phone number
     * under the form key moble. Java chooses between them by argument count, twelve here against
     * eleven.
     */
    @FormUrlEncoded
    @POST("member/login")
    Call<BaseCallModel<String>> login(@Field("moble") String mobile, @Field("validateCode") String validateCode, @Field("areaCode") String areaCode, @Field("familyName") String familyName, @Field("name") String name, @Field("isTest") String isTest, @Field("fcmToken") String fcmToken, @Field("email") String email, @Field("client") String client, @Field("apiVersion") String apiVersion, @Field("visitorId") String visitorId, @Field("xgToken") String xgToken);


    @FormUrlEncoded
    @POST("member/login")
    Call<BaseCallModel<String>> login(@Field("moble") String mobile, @Field("validateCode") String validateCode, @Field("areaCode") String areaCode, @Field("isTest") String isTest, @Field("fcmToken") String fcmToken, @Field("client") String client, @Field("apiVersion") String apiVersion, @Field("visitorId") String visitorId, @Field("gpsAdid") String gpsAdid, @Field("androidId") String androidId, @Field("xgToken") String xgToken);


    /**
     * Both values travel as form fields, and the reply carries a String payload.
     */
    @FormUrlEncoded
    @POST("member/verification")
    Call<BaseCallModel<String>> verificationCode(@Field("code") String code, @Field("verificationCode") String verificationCode);


    /**
     * The token travels as a form field rather than a header.
     */
    @FormUrlEncoded
    @POST("member/info/get")
    Call<BaseCallModel<UserInfEntity>> getUserInf(@Field("token") String token);

    /**
     * Shares its Java name with the no-argument getAuthCode above, which is a GET to code/get;
     * this overload instead POSTs the phone, the area code and the ticket and rand pair to the SMS
     * endpoint.
     */
    @FormUrlEncoded
    @POST("member/sendSmsValidateCode/protect")
    Call<BaseCallModel<AuthCodeEntity>> getAuthCode(@Field("mobile") String mobile, @Field("areaCode") String areaCode, @Field("ticket") String ticket, @Field("rand") String rand);


    //发送邮箱验证码
    @FormUrlEncoded
    @POST("member/sendMailValidateCode")
    Call<BaseCallModel<AuthCodeEntity>> sendMailValidateCode(@Field("email") String email,
                                                             @Field("ticket") String ticket,
                                                             @Field("rand") String rand);


    //更多完善个人信息
    @FormUrlEncoded
    @POST("member/h5RegisterImproveInformation")
    Call<BaseCallModel<String>> h5RegisterImproveInformation(@Field("mobile") String mobile, @Field("familyName") String familyName, @Field("name") String name, @Field("email") String email, @Field("fcmToken") String fcmToken, @Field("client") String client, @Field("xgToken") String xgToken);

    //判断邀请码是否存在
    @FormUrlEncoded
    @POST("member/checkInvitationCode")
    Call<BaseCallModel<AuthCodeEntity>> checkInvitationCode(@Field("invitationCode") String invitationCode);


    //修改密码接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/resetPassword")
    Call<BaseCallModel<String>> resetPassword(@Body RequestBody content);

    //账号登录接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/signIn")
    Call<BaseCallModel<String>> signIn(@Body RequestBody content);

    //第三方账号注册接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/thirdPartySignUp")
    Call<BaseCallModel<String>> thirdPartySignUp(@Body RequestBody content);


    //账号注册接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/signUp")
    Call<BaseCallModel<String>> signUp(@Body RequestBody content);


    //判断第三方账号是否存在接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/checkMemberExisted")
    Call<BaseCallModel<Boolean>> checkMemberExisted(@Body RequestBody content);


    //校验验证码接口 (does not consume the code: the same code goes on to signUp/resetPassword/checkMemberBound)
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/checkVerificationCode")
    Call<BaseCallModel<AuthCodeEntity>> checkVerificationCode(@Body RequestBody content);


    //第三方登录判断是否绑定手机号接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/checkMemberBound")
    Call<BaseCallModel<String>> checkMemberBound(@Body RequestBody content);


    //第三方登录接口
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("member/thirdPartySignIn")
    Call<BaseCallModel<Object>> isBind(@Body RequestBody content);


    //第三方绑定手机号接口
    @FormUrlEncoded
    @POST("third/member/addBind")
    Call<BaseCallModel<Object>> addBind(@Field("app_type") String app_type, @Field("app_token") String app_token, @Field("mobile") String mobile, @Field("areaCode") String areaCode, @Field("isTest") String isTest, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("email") String email, @Field("validateCode") String validateCode, @Field("fcmToken") String fcmToken, @Field("client") String client, @Field("apiVersion") String apiVersion, @Field("visitorId") String visitorId, @Field("gpsAdid") String gpsAdid, @Field("androidId") String androidId, @Field("xgToken") String xgToken);

    //测试账户
    @FormUrlEncoded
    @POST("admin/login")
    Call<BaseCallModel<Object>> loginTest(@Field("username") String mobile, @Field("password") String password);


    /**
     * The paging values are passed as strings, and the fixed header line is added to every call of
     * this method.
     */
    @FormUrlEncoded
    @POST("salesman/getOutGainDispatchOrder")
    @Headers("Set-Cookie: ycyintang.session.id=SESSION_ID_PLACEHOLDER")
    Call<BaseCallModel<Object>> test(@Field("languageVersion") String languageVersion, @Field("pageSize") String pageSize, @Field("pageIndex") String pageIndex);


    //获取未读消息数和房屋数量
    @FormUrlEncoded
    @POST("msg/getAppAllMsgUnReadCount")
    Call<BaseCallModel<UnreadMsgEntity>> getAppAllMsgUnReadCount(@Field("token") String token, @Field("visitorId") String visitorId);

    /**
     * Reuses UnreadMsgEntity as its reply type, like getAppAllMsgUnReadCount, but posts only
     * houseType and no token or visitorId.
     */
    @FormUrlEncoded
    @POST("member/personalCenter")
    Call<BaseCallModel<UnreadMsgEntity>> getOwnerNum(@Field("houseType") String houseType);
}
