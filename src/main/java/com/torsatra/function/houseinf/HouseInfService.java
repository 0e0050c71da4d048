/*
 * Declares the Retrofit endpoints for house details, favourites, complaints, automatic-reply
 * settings, withdrawal, rent updates and file upload. Every call except uploadFile posts
 * form-encoded fields, and each of those sends the session token as a field named token, not as a
 * header. uploadFile posts multipart parts instead. Responses arrive wrapped in BaseCallModel, or
 * in BaseUploadCallModel for the upload, so callers unwrap the payload type named in the generic.
 */
package com.torsatra.function.houseinf;

import com.torsatra.function.houseinf.model.AutoAnswerEntity;
import com.torsatra.function.houseinf.model.FavoriteRsp;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.welvono.http.BaseCallModel;
import com.welvono.http.BaseUploadCallModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HouseInfService {

    /**
     * 获取房源信息
     * @param id         房源id
     * @param houseType  房源类型
     * @param city       城市名
     */
    @FormUrlEncoded
    @POST("houses/getHouseDetail")
    Call<BaseCallModel<HouseDetailedInfEntity>> getHouseDetailedInf(@Field("id") String id, @Field("houseType") String houseType, @Field("city") String city, @Field("token") String token);

    /**
     * 收藏房源
     * @param favoriteId    房源ID
     * @param favoriteType  收藏类型
     * @param isFavorite    是否收藏
     */
    @FormUrlEncoded
    @POST("member/addMemberFavorite")
    Call<BaseCallModel<FavoriteRsp>> addCollect(@Field("favoriteId") String favoriteId, @Field("favoriteType") String favoriteType, @Field("token") String token, @Field("isFavorite") String isFavorite);

    /**
     * Sends up to three proof pictures as separate fields. Retrofit leaves out any field whose
     * value is null, so unused picture slots can be passed as null.
     */
    @FormUrlEncoded
    @POST("houses/addHousingComplain")
    Call<BaseCallModel<String>> addHousingComplain(@Field("houseId") String houseId,
                                                   @Field("complainReason")String complainReason,
                                                   @Field("complainExplain")String complainExplain,
                                                   @Field("token")String token,
                                                   @Field("complainProofPic1")String complainProofPic1,
                                                   @Field("complainProofPic2")String complainProofPic2,
                                                   @Field("complainProofPic3")String complainProofPic3);

    /**
     * All eleven values go out as strings, so the caller must format prices, dates and flags
     * itself. The setting's id and the houseId are separate fields.
     */
    @FormUrlEncoded
    @POST("houses/addAutoReplySetting")
    Call<BaseCallModel<Object>> addAutoReplySetting(@Field("id")String id,@Field("token")String token,
                                                    @Field("isOpen")String isOpen,
                                                    @Field("houseId")String houseId,@Field("rentTime")String rentTime,
                                                    @Field("houseRentPrice")String houseRentPrice,
                                                    @Field("inexpensiveHouseRentPrice")String inexpensiveHouseRentPrice,
                                                    @Field("payNode")String payNode,@Field("beginRentDate")String beginRentDate,
                                                    @Field("payType")String payType,
                                                    @Field("hasExpectApprove")String hasExpectApprove);
    /**
     * Removes a reply setting by its own id, not by house.
     */
    @FormUrlEncoded
    @POST("houses/deleteAutoReply")
    Call<BaseCallModel<Object>> deleteAutoReply(@Field("token")String token,@Field("autoReplyId")String autoReplyId);

    /**
     * Looks the setting up by house and returns it as an AutoAnswerEntity.
     */
    @FormUrlEncoded
    @POST("houses/getAutoReplySetting")
    Call<BaseCallModel<AutoAnswerEntity>> getAutoReplySetting(@Field("token")String token,@Field("houseId")String houseId);

    /**
     * Sends the same three fields as updateHousingRent but to a different path.
     */
    @FormUrlEncoded
    @POST("member/memberApplyWithdraw")
    Call<BaseCallModel<Object>> memberApplyWithdraw(@Field("token")String token,@Field("id")String id,@Field("houseRent")String houseRent);


    /**
     * Each MultipartBody.Part in the list becomes one part of a single request, so several files
     * go up in one call.
     */
    @Multipart
    @POST("file/upload")
    Call<BaseUploadCallModel<String>> uploadFile(@Part List<MultipartBody.Part> files);

    /**
     * Takes the same token, id and houseRent fields as memberApplyWithdraw, but posts them to the
     * rent-update path.
     */
    @FormUrlEncoded
    @POST("member/updateHousingRent")
    Call<BaseCallModel<Object>> updateHousingRent(@Field("token")String token,@Field("id")String id,@Field("houseRent")String houseRent);
    
    
}
