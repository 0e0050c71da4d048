/*
 * Declares Retrofit calls for reservations inside a chat group: sending a proposed start time,
 * accepting a reservation, and loading the group's reservation history. Each method is a
 * form-encoded POST against the Retrofit base URL, and each String argument is sent as the form
 * field named in its @Field. The reply is unwrapped through BaseCallModel, with Object used where
 * no typed data is read.
 */
package com.torsatra.function.chat;

import com.torsatra.function.chat.model.AppointmentMsgEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppointmentService {


    @FormUrlEncoded
    @POST("member/sendReservationMessage")
    Call<BaseCallModel<Object>> sendReservationMessage(@Field("languageVersion") String languageVersion,
                                                          @Field("token") String token,
                                                          @Field("groupId") String groupId,
                                                          @Field("startApartmentTime") String startApartmentTime,
                                                          @Field("sender") String sender,
                                                          @Field("operateStatus") String operateStatus);

    /**
     * Takes the same six fields as sendReservationMessage, plus the house id, house type, haveKey
     * and group name that accompany an acceptance.
     */
    @FormUrlEncoded
    @POST("member/agreeReservation")
    Call<BaseCallModel<Object>> agreeReservation(@Field("languageVersion") String languageVersion,
                                                          @Field("token") String token,
                                                          @Field("groupId") String groupId,
                                                          @Field("startApartmentTime") String startApartmentTime,
                                                          @Field("sender") String sender,
                                                          @Field("operateStatus") String operateStatus,
                                                          @Field("houseId") String houseId,
                                                          @Field("houseType") String houseType,
                                                          @Field("haveKey") String haveKey,
                                                          @Field("groupName") String groupName);

    /**
     * Needs only the group and the token, with groupId first, and returns the group's reservations
     * as a list of AppointmentMsgEntity.
     */
    @FormUrlEncoded
    @POST("member/getReservationHistory")
    Call<BaseCallModel<List<AppointmentMsgEntity>>> getReservationHistory(@Field("groupId") String groupId, @Field("token") String token);
}
