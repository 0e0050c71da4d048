/*
 * Declares the owner and member HTTP calls as a Retrofit interface. Retrofit builds the
 * implementation, each method returns a Call that the caller must execute or enqueue, and the
 * reply is parsed into a BaseCallModel that wraps the named entity type. Every call except
 * getFavoriteList is a form-encoded POST whose @Field names become the form keys, and the token
 * travels as an ordinary form field rather than a header. Paged lists take pageIndex and pageSize
 * as strings, except getMemberHousingProgress, which takes ints, so callers do the number
 * formatting themselves.
 */
package com.torsatra.function.ownerchild.base;

import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.torsatra.function.ownerchild.entity.BaseEntity3;
import com.torsatra.function.ownerchild.entity.CompareInfEntity;
import com.torsatra.function.ownerchild.entity.DealsDoneListEntity;
import com.torsatra.function.ownerchild.entity.ExpenseCalendarEntity;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.torsatra.function.ownerchild.entity.MyHouseProgressEntity;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.ownerchild.entity.PriceRemindListEntity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Service {

    //获取我的房源
    @FormUrlEncoded
    @POST("member/getMemberHousing")
    Call<BaseCallModel<List<MyHousesEntity>>> getMyHouse(@Field("token") String token, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize, @Field("leaseType") String leaseType);

    //浏览历史
    @FormUrlEncoded
    @POST("member/getMemberBrowseHistory")
    Call<BaseCallModel<List<HousingContrastEntity>>> getBrowsingHistoryData(@Field("houseType") String houseType5,
                                                                            @Field("token") String token,
                                                                            @Field("pageIndex") String pageIndex,
                                                                            @Field("pageSize") String pageSize);


    /**
     * Posts to the same path as getVisitedListData but sends no isFinish key, and parses the rows
     * as AppointmentScheduleEntity.
     */
    @FormUrlEncoded
    @POST("member/getReservationOrSeenHouse")
        //预约约看
    Call<BaseCallModel<List<AppointmentScheduleEntity>>> getAppointmentScheduleData(
            @Field("token") String token,
            @Field("houseType") String houseType,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * Shares its path with getAppointmentScheduleData, adds the isFinish field and reads the rows
     * as HousingContrastEntity, so the two calls differ in both filter and result type.
     */
    @FormUrlEncoded
    @POST("member/getReservationOrSeenHouse")
        //已看列表
    Call<BaseCallModel<List<HousingContrastEntity>>> getVisitedListData(
            @Field("token") String token,
            @Field("houseType") String houseType,
            @Field("isFinish") String isFinish,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    /**
     * Adds languageVersion to the usual token, houseType and paging fields; the value is sent
     * exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("member/getMemberHousingSubscribe")
    //我的订阅消息
    Call<BaseCallModel<List<SubscriberEntity>>> getSubscriberData(@Field("token") String token, @Field("houseType") String houseType, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize,
                                                                  @Field("languageVersion") String languageVersion);


    /**
     * Takes exactly two house ids and returns the comparison as a list of CompareInfEntity rather
     * than as a fixed pair.
     */
    @FormUrlEncoded
    @POST("houses/getHousingCompare")
    Call<BaseCallModel<List<CompareInfEntity>>> getHouseCompareData(@Field("houseId1") String houseId1, @Field("houseId2") String houseId2,
                                                                    @Field("token") String token);


    /**
     * Here, and in getOwnerOrderList, pageSize comes before pageIndex, and Retrofit binds
     * arguments by position. A caller who passes (token, "1", "20") therefore sends
     * pageSize=1&pageIndex=20, and no error is raised.
     */
    @FormUrlEncoded
    @POST("order/getOrderList")
        //待支付订单?
    Call<BaseCallModel<List<OrderEntity>>> getOrderList(@Field("token") String token, @Field("pageSize") String pageSize, @Field("pageIndex") String pageIndex);

    /**
     * Takes the same parameters in the same order as getOrderList and returns the same type, but
     * posts to the owner order path.
     */
    @FormUrlEncoded
    @POST("member/ownerOrder/list")
        //待支付订单
    Call<BaseCallModel<List<OrderEntity>>> getOwnerOrderList(@Field("token") String token, @Field("pageSize") String pageSize, @Field("pageIndex") String pageIndex);

    @FormUrlEncoded
    @POST("member/info/update")
        //个人信息修改
    Call<BaseCallModel<Object>> infoUpdate(@Field("id") String id, @Field("nickname") String nickname, @Field("familyName") String familyName,
                                           @Field("name") String name, @Field("memberMoble") String memberMoble,
                                           @Field("memberLogo") String memberLogo, @Field("province") String province, @Field("city") String city,
                                           @Field("area") String area, @Field("address") String address, @Field("sex") String sex,
                                           @Field("isFere") String isFere, @Field("isPet") String isPet, @Field("token") String token,
                                           @Field("validateCode") String validateCode);


    /**
     * The reply payload is typed as Object, so callers get nothing parsed back beyond the
     * BaseCallModel wrapper.
     */
    @FormUrlEncoded
    @POST("member/addFeedback")
        //提交意见反馈
    Call<BaseCallModel<Object>> addFeedback(@Field("token") String token, @Field("feedbackType") String feedbackType,
                                            @Field("feedbackContent") String feedbackContent, @Field("mobile") String mobile);


    /**
     * Cancels by reservation id alone; cancelAppointment uses a different path and also sends
     * isOwner and standby1.
     */
    @FormUrlEncoded
    @POST("member/cancelReservation")
        //取消预约看房
    Call<BaseCallModel<Object>> cancelReservation(@Field("id") String id, @Field("token") String token);


    /**
     * Filters on isFinish and reservationStatus as well as houseType and paging, and returns the
     * same AppointmentScheduleEntity rows as getAppointmentScheduleData.
     */
    @FormUrlEncoded
    @POST("member/ownerReservationList")
        //业主我的约看？
    Call<BaseCallModel<List<AppointmentScheduleEntity>>> ownerReservationList(
            @Field("token") String token,
            @Field("houseType") String houseType,
            @Field("isFinish") String isFinish,
            @Field("reservationStatus") String reservationStatus,
            @Field("pageIndex") String pageIndex,
            @Field("pageSize") String pageSize
    );

    //我的账单
    @FormUrlEncoded
    @POST("member/expense/calendars")
    Call<BaseCallModel<List<ExpenseCalendarEntity>>> getExpenseCalendar(
            @Field("token") String token,
            @Field("pageIndex") String pageIndex
    );

    /**
     * Puts pageIndex first and sends no pageSize at all; orderType is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("member/myOrder/list")
        //已成交？
    Call<BaseCallModel<List<DealsDoneListEntity>>> getDealsDoneListData(@Field("pageIndex") String pageIndex, @Field("token") String token,
                                                                        @Field("orderType") String orderType);


    /**
     * Uses the common token, houseType, pageIndex and pageSize form, and parses each row as
     * PriceRemindListEntity.
     */
    @FormUrlEncoded
    @POST("member/getChangePriceHouse")
        //调价提醒
    Call<BaseCallModel<List<PriceRemindListEntity>>> getPriceRemindListData(@Field("token") String token, @Field("houseType") String houseType,
                                                                            @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);


    /**
     * Filters by city and leaseType and sends only pageIndex for paging, with no pageSize field.
     */
    @FormUrlEncoded
    @POST("houses/getTodayLookHouseList")
        //今日看房
    Call<BaseCallModel<List<HousingContrastEntity>>> getTodayLookHouseList(@Field("token") String token,
                                                                           @Field("city") String city,
                                                                           @Field("leaseType") String leaseType,
                                                                           @Field("pageIndex") String pageIndex);


    /**
     * The three image fields are separate keys, and any image argument passed as null is left out
     * of the form by Retrofit.
     */
    @FormUrlEncoded
    @POST("member/memberApplyWithdraw")
    Call<BaseCallModel<Object>> memberApplyWithdraw(@Field("houseId") String houseId,
                                                    @Field("token") String token,
                                                    @Field("obtainedType") String obtainedType,
                                                    @Field("content") String content,
                                                    @Field("obtainedImg1") String obtainedImg1,
                                                    @Field("obtainedImg2") String obtainedImg2,
                                                    @Field("obtainedImg3") String obtainedImg3
    );


    @FormUrlEncoded
    @POST("member/cancelAppointment")
    Call<BaseCallModel<Object>> cancelAppointment(@Field("id") String id,
                                                  @Field("token") String token,
                                                  @Field("isOwner") String isOwner,
                                                  @Field("standby1") String standby1
    );


    /**
     * The house id and salesman id identify the complaint, and the reason and explanation are sent
     * as free-text form fields.
     */
    @FormUrlEncoded
    @POST("member/complainSalesman")
    Call<BaseCallModel<Object>> complainSalesman(@Field("token") String token, @Field("houseId") String houseId,
                                                 @Field("salesmanId") String salesmanId, @Field("complainReason") String complainReason,
                                                 @Field("complainExplain") String complainExplain);

    /**
     * Deletes a subscription by its id; removeSubscribeConfig below posts to the update path
     * instead.
     */
    @FormUrlEncoded
    @POST("member/deleteMemberHousesSubscribe")
    Call<BaseCallModel<Object>> deleteMemberHousesSubscribe(@Field("id") String id, @Field("token") String token);


    /**
     * Posts to the update path, not the delete path. It sends the subscription id together with
     * every location, price, bedroom, house-area and bathroom bound as strings, and any bound
     * passed as null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("member/updateMemberHousesSubscribe")
    Call<BaseCallModel<Object>> removeSubscribeConfig(@Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("longitude") String longitude,
                                                      @Field("latitude") String latitude,
                                                      @Field("address") String address,
                                                      @Field("minPrice") String minPrice,
                                                      @Field("maxPrice") String maxPrice,
                                                      @Field("minBedroom") String minBedroom,
                                                      @Field("maxBedroom") String maxBedroom,
                                                      @Field("minHouseArea") String minHouseArea,
                                                      @Field("maxHouseArea") String maxHouseArea,
                                                      @Field("minBathroom") String minBathroom,
                                                      @Field("maxBathroom") String maxBathroom
    );


    /**
     * Sends the application id with longitude and latitude as strings, so the caller chooses their
     * precision.
     */
    @FormUrlEncoded
    @POST("member/punch")
    Call<BaseCallModel<Object>> punch(@Field("token") String token, @Field("applicationId") String applicationId,
                                      @Field("longitude") String longitude, @Field("latitude") String latitude);


    /**
     * The only JSON call: the caller builds the RequestBody, and the header marks it as UTF-8
     * JSON. The reply is a paged BaseEntity3 whose list holds HousingContrastEntity rows, not a
     * bare list.
     */
    @POST("member/favoriteList")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Call<BaseCallModel<BaseEntity3>> getFavoriteList(@Body RequestBody params);


    /**
     * Returns the favourites as a bare form-encoded list filtered by favoriteType, unlike the
     * paged BaseEntity3 from getFavoriteList.
     */
    @FormUrlEncoded
    @POST("member/getMemberFavorite")
    Call<BaseCallModel<List<HousingContrastEntity>>> getLoveListData(@Field("favoriteType") String favoriteType, @Field("token") String token,
                                                                     @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);


    /**
     * Sends only pageIndex for paging, with no pageSize field.
     */
    @FormUrlEncoded
    @POST("member/get/bargains/list")
        //议价中的房源
    Call<BaseCallModel<List<BargainingListEntity>>> getBargainingListData(
            @Field("token") String token,
            @Field("houseType") String houseType,
            @Field("pageIndex") String pageIndex);


    /**
     * The ints are converted to form strings, so pageIndex 2 and pageSize 20 go out as
     * pageIndex=2&pageSize=20.
     */
    @FormUrlEncoded
    @POST("member/getMemberHousingProgress")
    Call<BaseCallModel<List<MyHouseProgressEntity>>> getMemberHousingProgress(
            @Field("token") String token,
            @Field("leaseType") String leaseType,
            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

}
