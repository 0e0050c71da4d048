/*
 * Declares the Retrofit endpoints used by the message screens and a few other features: ad clicks,
 * message lists of several kinds, delete and mark-as-read, home rent data, the expense calendar,
 * message settings and paged chat history. Every method is a form-encoded POST that returns a
 * Call, which the caller enqueues. Every response is wrapped in BaseCallModel; the list screens
 * read its dataSet and pageInfo fields. All fields are declared as String, so callers send numeric
 * ids and page numbers as text, for example curPage + "" becomes "2" for the second page.
 */
package com.torsatra.function.message;

import com.torsatra.function.home.model.HomeData;
import com.torsatra.function.message.entity.AppointmentMsgEntity;
import com.torsatra.function.message.entity.CurMessageSetting;
import com.torsatra.function.message.entity.InformMessageEntity;
import com.torsatra.function.message.entity.MessageListEntity;
import com.torsatra.function.message.entity.MessageSettingEntity;
import com.torsatra.function.message.entity.NegotiationsMsgEntity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.message.entity.SystemMessageEntity;
import com.torsatra.function.ownerchild.entity.ExpenseCalendarEntity;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit基础网络框架接口
 */

public interface Service {

    /**
     * Reports a click on an ad, identified only by its id, with no token.
     */
    @FormUrlEncoded
    @POST("index/ad/click")
    Call<BaseCallModel<String>> adClick(@Field("id") String id);


    /** =====================消息===================== */


    @FormUrlEncoded
    @POST("msg/cfg/get")
    Call<BaseCallModel<List<MessageSettingEntity>>> getMsgType(@Field("token") String token);

    /**
     * Unlike the paged list calls below, this takes no pageIndex and returns one MessageListEntity
     * for the token and visitorId. The system and notification lists also send visitorId, while
     * the negotiation and appointment lists send only the token and page.
     */
    @FormUrlEncoded
    @POST("msg/getAppMsgList")
    Call<BaseCallModel<MessageListEntity>> getMsgList(@Field("token") String token, @Field("visitorId") String visitorId);

    /**系统消息 上传visitorId**/
    @FormUrlEncoded
    @POST("msg/sys/list")
    Call<BaseCallModel<ArrayList<SystemMessageEntity>>> getSystemMsgList(@Field("token") String token, @Field("visitorId") String visitorId, @Field("pageIndex") String pageIndex);

    /**通知消息 上传visitorId**/
    @FormUrlEncoded
    @POST("msg/notify/list")
    Call<BaseCallModel<ArrayList<NotifyInfoMsgEntity>>> getNotifyMsgList(@Field("token") String token, @Field("visitorId") String visitorId, @Field("pageIndex") String pageIndex);

    /**协商消息**/
    @FormUrlEncoded
    @POST("msg/bargain/list")
    Call<BaseCallModel<ArrayList<NegotiationsMsgEntity>>> getNegotiationsMsgList(@Field("token") String token, @Field("pageIndex") String pageIndex);

    /**看房消息**/
    @FormUrlEncoded
    @POST("msg/appointment/list")
    Call<BaseCallModel<ArrayList<AppointmentMsgEntity>>> getAppointmentMsgList(@Field("token") String token, @Field("pageIndex") String pageIndex);

    /**删除消息**/
    @FormUrlEncoded
    @POST("msg/remove")
    Call<BaseCallModel<ArrayList<NegotiationsMsgEntity>>> deleteMsg(@Field("token") String token, @Field("msg_type") String msg_type, @Field("id") String id);

    /**已读消息**/
    @FormUrlEncoded
    @POST("msg/read")
    Call<BaseCallModel<Object>> readMsg(@Field("token") String token, @Field("msg_type") String msg_type, @Field("id") String id);



    /**
     * Returns HomeData for the given token, with no other parameters.
     */
    @FormUrlEncoded
    @POST("index/rent/load")
    Call<BaseCallModel<HomeData>> rentLoad(@Field("token") String token);




    /** ===================== 账单详情===================== */
    @FormUrlEncoded
    @POST("member/expense/calendar")
    Call<BaseCallModel<ExpenseCalendarEntity>> getOrderInfo(@Field("token") String token, @Field("orderId") String orderId);


    /** ===================== 消息设置，获取、改变开关   ===================== */
    @FormUrlEncoded
    @POST("msg/getMemMsgSetting")
    Call<BaseCallModel<CurMessageSetting>> getMemMsgSetting(@Field("token") String token, @Field("platform") String platform);

    /**
     * Paired with getMemMsgSetting above. The setting is read with the token and a platform value,
     * but it is changed by posting only the token and openCode to the disable path.
     */
    @FormUrlEncoded
    @POST("msg/cfg/disable")
    Call<BaseCallModel<Object>> setMemMsgSetting(@Field("token") String token, @Field("openCode") String openCode);




    /** ===================== 分页获取历史聊天数据 ===================== */
    @FormUrlEncoded
    @POST("msg/getMsgHistory")
    Call<BaseCallModel<List<InformMessageEntity.CommonChatBean>>> getMsgHistory(@Field("token") String token, @Field("msgCode") String msgCode,
                                                                                @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
}
