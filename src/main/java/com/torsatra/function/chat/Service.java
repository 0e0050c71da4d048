/*
 * Declares the Retrofit endpoints behind a house negotiation chat. They obtain a chat room for a
 * house, check whether a bargain exists, list a member's chat groups, send and record offers,
 * accept or refuse them, remind the owner, and assign a salesman to assist. Every method is a
 * form-encoded POST that returns an unexecuted Call whose data is wrapped in BaseCallModel.
 * messageSend, agreeBargain and refuseBargain share the same lease terms (duration, price, start
 * date, transfer date, pay type and pay node) plus operateStatus and sender, all sent as strings.
 * Most paths are relative to the base URL, but assistBargain's path begins with a slash, so
 * Retrofit resolves it from the host root instead.
 */
package com.torsatra.function.chat;

import com.torsatra.function.chat.model.AgreenBargainEntity;
import com.torsatra.function.chat.model.BargainExists;
import com.torsatra.function.chat.model.BargainRecordEntity;
import com.torsatra.function.chat.model.GetChatRoomEntity;
import com.torsatra.function.message.entity.MsgListEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Service {

	/**
	 * Posts the house, owner and client ids with the token to houses/bargain and reads the room
	 * details from the GetChatRoomEntity in the reply.
	 */
	@FormUrlEncoded
	@POST("houses/bargain")
	public Call<BaseCallModel<GetChatRoomEntity>> getChatRoomId(@Field("houseId") String houseId,
																 @Field("ownerId") String ownerId,
																 @Field("clientId") String clientId,
																 @Field("token") String token);

	/**
	 * houses/whether/bargain/exists
	 */
	@FormUrlEncoded
	@POST("houses/whether/bargain/exists")
	public Call<BaseCallModel<BargainExists>> getBargainExists(@Field("houseId") String houseId, @Field("token") String token);

	/**
	 * Returns the chat groups for a member code as MsgListEntity items; the token is the first
	 * argument here, while in getBargainExists it is the last.
	 */
	@FormUrlEncoded
	@POST("houses/getGroupsByMemberCode")
	public Call<BaseCallModel<List<MsgListEntity>>> getMessageList(@Field("token") String token, @Field("memberCode") String memberCode);

	/**
	 * member/bargain/message/send
	 */
	@FormUrlEncoded
	@POST("member/bargain/message/send")
	public Call<BaseCallModel<Object>> messageSend(@Field("token") String token, @Field("bargainId") String bargainId, @Field("leaseDurationYear") String leaseDurationYear,
												   @Field("leasePrice") String leasePrice,  @Field("payNode") String payNode,
												   @Field("leaseStartDate") String leaseStartDate, @Field("operateStatus") String operateStatus,
												   @Field("sender") String sender, @Field("transferDate") String transferDate, @Field("payType") String payType);

	/**
	 * /member/bargain/record
	 */
	@FormUrlEncoded
	@POST("member/bargain/record")
	public Call<BaseCallModel<List<BargainRecordEntity>>> getBargainRecord(@Field("bargainId") String bargainId, @Field("token") String token);


	/**
	 * 	/member/bargain/agreeBargain
	 */
	@FormUrlEncoded
	@POST("member/bargain/agreeBargain")
	public Call<BaseCallModel<AgreenBargainEntity>> agreeBargain(@Field("bargainId") String bargainId, @Field("token") String token, @Field("operateStatus") String operateStatus,
																 @Field("payNode") String payNode, @Field("sender") String sender, @Field("leaseDurationYear") String leaseDurationYear,
																 @Field("leasePrice") String leasePrice, @Field("leaseStartDate") String leaseStartDate,
																 @Field("transferDate") String transferDate, @Field("payType") String payType);

	/**
	 * 	/member/bargain/refuseBargain
	 */
	@FormUrlEncoded
	@POST("member/bargain/refuseBargain")
	public Call<BaseCallModel<AgreenBargainEntity>> refuseBargain(@Field("bargainId") String bargainId, @Field("token") String token, @Field("operateStatus") String operateStatus,
																  @Field("payNode") String payNode, @Field("sender") String sender, @Field("leaseDurationYear") String leaseDurationYear,
																  @Field("leasePrice") String leasePrice, @Field("leaseStartDate") String leaseStartDate,
																  @Field("transferDate") String transferDate, @Field("payType") String payType);

    /**
     * 提醒Owner签约
     * remind/bargain
     */
    @FormUrlEncoded
    @POST("remind/bargain")
    public Call<BaseCallModel<Object>> remindAppointment(@Field("leaseStartDate") String leaseStartDate,
                                                             @Field("leaseDurationYear") String leaseDurationYear,
                                                             @Field("leasePrice") String leasePrice,
                                                             @Field("payNode") String payNode,
                                                             @Field("transferDate") String transferDate,
                                                             @Field("payType") String payType,
                                                             @Field("houseId") String houseId,
                                                             @Field("token") String token);


	/**
	 * assign/salesman 协助签约
	 */
	@FormUrlEncoded
	@POST("/exterior/member/assign/salesman")
	public Call<BaseCallModel<AgreenBargainEntity>> assistBargain(@Field("houseId") String houseId,
																  @Field("memberId") String memberId,
																  @Field("bargainId") String bargainId,
																  @Field("ownerId") String ownerId,
																  @Field("token") String token,
																  @Field("leaseStartDate") String leaseStartDate,
																  @Field("leaseDurationYear") String leaseDurationYear,
																  @Field("leasePrice") String leasePrice,
																  @Field("transferDate") String transferDate,
																  @Field("payType") String payType,
																  @Field("payNode") String payNode);

}
