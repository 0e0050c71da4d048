package com.torsatra.function.signcontract;

import com.torsatra.function.signcontract.model.CompleteBean;
import com.torsatra.function.signcontract.model.ContractInfEntity;
import com.torsatra.function.signcontract.model.PersonnelEntity;
import com.torsatra.function.signcontract.model.TelrOrderInfo;
import com.torsatra.function.signcontract.model.TelrOrderObject;
import com.torsatra.function.signcontract.model.UserInformationBean;
import com.welvono.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 描述: Retrofit2网络请求接口
 */
public interface Service {


    /**
     * 签约-提交信息
     *
     * @param token
     * @return returns {@link CompleteBean}
     */
    @FormUrlEncoded
    @POST("member/addPurchaseInfo")
    Call<BaseCallModel<CompleteBean>> addPurchaseInfo(
            @Field("token") String token,
            @Field("id") String id,
            @Field("languageVersion") String languageVersion,
            @Field("memberName") String memberName,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("idCard") String idCard,
            @Field("nationality") String nationality,
            @Field("passportNumber") String passportNumber,
            @Field("passportImg") String passportImg,
            @Field("visaImg") String visaImg,
            @Field("eidImg") String eidImg,
            @Field("orderId") String orderId,
            @Field("customerAddress") String customerAddress,
            @Field("customerPostCode") String customerPostCode,
            @Field("customerTaxNumber") String customerTaxNumber,
            @Field("description") String description
    );


    /**
     * 签约-判断是否提交信息
     *
     * @param token
     * @return returns {@link PersonnelEntity}
     */
    @FormUrlEncoded
    @POST("member/getPurchaseInfo")
    Call<BaseCallModel<PersonnelEntity>> getPurchaseInfo(
            @Field("token") String token,
            @Field("orderId") String orderId
    );


    /**
     * 签约确认
     *
     * @param token 用户Token
     * @return BaseCallModel<Object>
     */
    @FormUrlEncoded
    @POST("order/confirmationContract")
    Call<BaseCallModel<Object>> confirmationContract(@Field("token") String token,
                                                     @Field("orderId") String orderId
    );


    /**
     * 获取协议
     *
     * @param token 用户Token
     * @return returns {@link ContractInfEntity}
     */
    @FormUrlEncoded
    @POST("order/getContract")
    Call<BaseCallModel<ContractInfEntity>> getContract(@Field("token") String token,
                                                       @Field("orderId") String orderId
    );

    /**
     * 获取发票
     *
     * @param token 用户Token
     * @return returns {@link UserInformationBean}
     */
    @FormUrlEncoded
    @POST("/exterior/order/getInvoiceInfoByOrderId")
    Call<BaseCallModel<UserInformationBean>> getInvoiceInfoByOrderId(@Field("token") String token,
                                                                     @Field("orderId") String orderId
    );

    /**
     * Telr支付获取到订单
     *
     * @param orderId         订单Id,非订单编号
     * @param ivp_method
     * @param ivp_test
     * @param ivp_currency
     * @param ivp_amount      支付金额
     * @param ivp_desc        描述
     * @param token           当前用户的Token
     * @param return_auth     授权回调地址
     * @param return_decl     拒绝回调地址
     * @param return_can      取消回调地址
     * @return returns {@link TelrOrderObject}
     */
    @FormUrlEncoded
    @POST("order/cancelAndCreateNewOnLinePay")
    Call<BaseCallModel<TelrOrderObject>> cancelAndCreateNewOnLinePay(@Field("orderId") int orderId,
                                                                     @Field("ivp_method") String ivp_method,
                                                                     @Field("ivp_test") int ivp_test,
                                                                     @Field("ivp_currency") String ivp_currency,
                                                                     @Field("ivp_amount") double ivp_amount,
                                                                     @Field("ivp_desc") String ivp_desc,
                                                                     @Field("token") String token,
                                                                     @Field("return_auth") String return_auth,
                                                                     @Field("return_decl") String return_decl,
                                                                     @Field("return_can") String return_can
    );


    /**
     * 获取发票文件
     *
     * @param token 当前用户的token
     * @return returns {@link CompleteBean}
     */
    @FormUrlEncoded
    @POST("/exterior/order/get/invoice/url")
    Call<BaseCallModel<CompleteBean>> getInvoiceUrl(@Field("token") String token,
                                                    @Field("orderId") String orderId
    );

    /**
     * 主动调用执行发送邮件
     * @return returns {@link Object}
     */
    @FormUrlEncoded
    @POST("order/sendInvoiceMail")
    Call<BaseCallModel<Object>> sendInvoiceMai(@Field("token") String token, @Field("orderId") String orderId
    );

    /**
     * Telr支付状态查询
     *
     * @param token  用户Token
     * @param ref    Telr支付参考号
     *
     * @return BaseCallModel<TelrOrderInfo>
     */
    @FormUrlEncoded
    @POST("order/checkPayStatus")
    Call<BaseCallModel<TelrOrderInfo>> checkPayStatus(@Field("token") String token,
                                                      @Field("ref") String ref
    );


    /**
     * 取消支付
     *
     * @param token   用户Token
     * @param orderId 订单Id
     *
     * @return BaseCallModel<Object>
     */
    @FormUrlEncoded
    @POST("order/cancelPay")
    Call<BaseCallModel<Object>> cancelPay(@Field("token") String token,
                                          @Field("orderId") String orderId
    );

}
