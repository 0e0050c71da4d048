package com.torsatra;

import com.torsatra.base.net.bean.ResultModel;
import com.torsatra.entity.OrderCountdownEntity;
import com.torsatra.entity.OrderDetail;
import com.torsatra.entity.OrderStatus;
import com.torsatra.entity.RelationCount;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.signcontract.model.AppStartBean;
import com.torsatra.function.signcontract.model.TelrOrderObject;
import com.welvono.http.BaseCallModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * App-wide calls (start-up, orders, payment, invitations, subscriptions), relative to /exterior/.
 */
public interface API {

    /**
     * Registers the device on start; client "0" is Android.
     */
    @FormUrlEncoded
    @POST("app/start")
    Call<BaseCallModel<AppStartBean>> start(@Field("fcmToken") String fcmToken, @Field("client") String client, @Field("xgToken") String xgToken);

    @FormUrlEncoded
    @POST("order/countdown")
    Call<BaseCallModel<OrderCountdownEntity>> getOrderCountdown(@Field("token") String token, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/status/list")
    Observable<ResultModel<List<OrderStatus>>> getOrderStatus(@Field("token") String token);

    @FormUrlEncoded
    @POST("member/logout")
    Observable<ResultModel<Object>> logout(@Field("token") String token);

    @FormUrlEncoded
    @POST("order/detail")
    Call<BaseCallModel<OrderDetail>> getOrderInfo(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * Creates the card payment page of an order.
     */
    @FormUrlEncoded
    @POST("order/telr/create")
    Call<BaseCallModel<TelrOrderObject>> getTelrOrder(@Field("orderId") int orderId, @Field("method") String method, @Field("test") int test,
                                                      @Field("currency") String currency, @Field("amount") double amount, @Field("desc") String desc,
                                                      @Field("payWay") int payWay, @Field("token") String token, @Field("returnUrl") String returnUrl,
                                                      @Field("abortUrl") String abortUrl, @Field("declineUrl") String declineUrl);

    @FormUrlEncoded
    @POST("member/invite/relationCount")
    Observable<ResultModel<RelationCount>> getRelationCount(@Field("memberId") int memberId, @Field("token") String token);

    /**
     * More houses of one subscription; the map holds the subscription's filter fields.
     */
    @FormUrlEncoded
    @POST("member/getMemberHousingSubscribeMore")
    Observable<ResultModel<List<SearchEntity>>> getMemberHousingSubscribeMore(@Field("token") String token, @Field("subscribeId") long subscribeId,
                                                                                  @Field("houseType") int houseType, @Field("pageIndex") int pageIndex,
                                                                                  @Field("pageSize") int pageSize, @FieldMap Map<String, Object> param);
}
