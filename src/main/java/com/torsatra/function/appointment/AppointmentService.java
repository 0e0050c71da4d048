/*
 * Declares five form-encoded POST endpoints for house-viewing appointments. They fetch the owner's
 * expected visit times as a list of EditVisitEntity, fetch the appointment history for a start
 * time as an AppointmentEntity, submit a viewing appointment and get back a
 * CreatAppointmentEntity, send a reminder, and update the owner's viewing time. Every parameter is
 * a String, so callers turn numbers and flags into text before calling, and AppointmentModel
 * enqueues the calls and unwraps BaseCallModel.dataSet.
 */
package com.torsatra.function.appointment;

import com.torsatra.function.appointment.model.AppointmentEntity;
import com.torsatra.function.appointment.model.CreatAppointmentEntity;
import com.torsatra.function.appointment.model.EditVisitEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The position of token changes between methods: it comes first in getHouseSettingTime and
 * addAppointmentLookHouse, last in getHouseAppointTime and remindAppointment, and third in
 * updateHousingLookTime. Positional callers must match each declaration exactly, because swapping
 * two String arguments still compiles and sends the values under the wrong field names.
 */
public interface AppointmentService {

    /**
     * 获取业主期望时间
     */
    @FormUrlEncoded
    @POST("houses/getHouseSettingTime")
    Call<BaseCallModel<List<EditVisitEntity>>> getHouseSettingTime(@Field("token") String token,
                                                                   @Field("houseId") String houseId);


    /**
     * 获取看房预约历史时间
     */
    @FormUrlEncoded
    @POST("member/getHouseAppointTime")
    Call<BaseCallModel<AppointmentEntity>> getHouseAppointTime(@Field("startApartmentTime") String startApartmentTime,
                                                               @Field("houseId") String houseId,
                                                               @Field("token") String token);


    /**
     * 房源预约保存看房时间
     */
    @FormUrlEncoded
    @POST("member/addAppointmentLookHouse")
    Call<BaseCallModel<CreatAppointmentEntity>> addAppointmentLookHouse(@Field("token") String token,
                                                                @Field("languageVersion") String languageVersion,
                                                                @Field("startApartmentTime") String startApartmentTime,
                                                                @Field("houseId") String houseId,
                                                                @Field("appointmentType") String appointmentType,
                                                                @Field("haveKey") String haveKey,
                                                                @Field("houseType") String houseType,
                                                                @Field("isToSee") String isToSee);

    /**
     * 提醒预约看房
     */
    @FormUrlEncoded
    @POST("remind/appointment")
    Call<BaseCallModel<Object>> remindAppointment(@Field("houseId") String houseId,
                                                  @Field("appointmentTime") String appointmentTime,
                                                  @Field("token") String token);

    /**
     * 修改业主的看房时间
     */
    @FormUrlEncoded
    @POST("member/updateHousingLookTime")
    Call<BaseCallModel<Object>> updateHousingLookTime(@Field("id") String id,
                                                      @Field("appointmentLookTime") String appointmentLookTime,
                                                      @Field("token") String token,
                                                      @Field("isCustomerServiceRelation") String isCustomerServiceRelation,
                                                      @Field("advanceReservationDay") String advanceReservationDay);


}
