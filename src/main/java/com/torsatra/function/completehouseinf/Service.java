/*
 * Declares the Retrofit HTTP endpoints for the house listing flow: a multipart file upload, a
 * form-encoded submission of a housing application, and two form-encoded lookups of application
 * progress. Retrofit generates the implementation from the annotations, so each method only builds
 * a Call, and nothing is sent until the caller executes or enqueues it. UploadHelp drives the
 * upload: it builds the parts list and reads the fid of the returned BaseUploadCallModel. The
 * other calls return BaseCallModel wrappers around the model types.
 */
package com.torsatra.function.completehouseinf;

import com.torsatra.function.completehouseinf.model.HouseProgressNodeEntity;
import com.torsatra.function.completehouseinf.model.ProgressEntity;
import com.torsatra.function.completehouseinf.model.SubmitHousingEntity;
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

public interface Service {


    //房屋上传文件
    @Multipart
    @POST("file/upload")
    Call<BaseUploadCallModel<String>> uploadFile(@Part List<MultipartBody.Part> files
            );



    // 提交房源信息
    @FormUrlEncoded
    @POST("houses/addOwnerHousingApply")
    Call<BaseCallModel<SubmitHousingEntity>> subimtHousingInf(@Field("token") String token,
                                                              @Field("timeCount") Long timeCount,
                                                              @Field("languageVersion") String languageVersion,

                                                              @Field("applicantType") String applicantType,
                                                              @Field("leaseType") String leaseType,
                                                              @Field("applyType") String applyType,

                                                              @Field("housingTypeDictcode") String housingTypeDictcode,
                                                              @Field("city") String city,
                                                              @Field("community") String community,
                                                              @Field("subCommunity") String subCommunity,
                                                              @Field("property") String property,

                                                              @Field("address") String address,
                                                              @Field("longitude") String longitude,
                                                              @Field("latitude") String latitude,
                                                              @Field("phoneNumber") String phoneNumber,

                                                              @Field("villageName") String villageName,
                                                              @Field("buildingName") String buildingName,
                                                              @Field("houseUnitNo") String houseUnitNo,
                                                              @Field("houseFloor") String houseFloor,
                                                              @Field("roomName") String roomName,

                                                              @Field("houseAcreage") String houseAcreage,
                                                              @Field("parkingSpace") String parkingSpace,
                                                              @Field("bathroomNum") String bathroomNum,
                                                              @Field("bedroomNum") String bedroomNum,
                                                              @Field("houseDecorationDictcode") String houseDecorationDictcode,
                                                              @Field("houseConfigDictcode") String houseConfigDictcode,
                                                              @Field("housingStatus") String housingStatus,
                                                              @Field("payNode") String payNode,

                                                              @Field("isPromissoryBuild") String isPromissoryBuild,
                                                              @Field("startRentDate") String startRentDate,
                                                              @Field("isHouseLoan") String isHouseLoan,
                                                              @Field("houseRent") String houseRent,
                                                              @Field("minHouseRent") String minHouseRent,
                                                              @Field("contacts") String contacts,
                                                              @Field("email") String email,
                                                              @Field("facebook") String facebook,

                                                              @Field("twitter") String twitter,
                                                              @Field("instagram") String instagram,
                                                              @Field("rentCustomerName") String rentCustomerName,
                                                              @Field("rentCustomerPhone") String rentCustomerPhone,
                                                              @Field("haveKey") String haveKey,

                                                              @Field("appointmentLookTime") String appointmentLookTime,
                                                              @Field("isCustomerServiceRelation") String isCustomerServiceRelation,
                                                              @Field("advanceReservationDay") String advanceReservationDay,
                                                              @Field("bargainHouseDate") String bargainHouseDate,
                                                              @Field("remarks") String remarks,

                                                              @Field("mandataryCopiesImg1") String mandataryCopiesImg1,
                                                              @Field("mandataryCopiesImg2") String mandataryCopiesImg2,
                                                              @Field("mandataryCopiesImg3") String mandataryCopiesImg3,
                                                              @Field("mandataryCopiesImg4") String mandataryCopiesImg4,
                                                              @Field("mandataryCopiesImg5") String mandataryCopiesImg5,
                                                              @Field("mandataryCopiesImg6") String mandataryCopiesImg6,
                                                              @Field("mandataryCopiesImg7") String mandataryCopiesImg7,
                                                              @Field("mandataryCopiesImg8") String mandataryCopiesImg8,
                                                              @Field("mandataryCopiesImg9") String mandataryCopiesImg9,
                                                              @Field("mandataryCopiesImg10") String mandataryCopiesImg10,

                                                              @Field("mandataryPassportImg1") String mandataryPassportImg1,
                                                              @Field("mandataryPassportImg2") String mandataryPassportImg2,
                                                              @Field("mandataryPassportImg3") String mandataryPassportImg3,

                                                              @Field("mandataryVisaImg1") String mandataryVisaImg1,
                                                              @Field("mandataryVisaImg2") String mandataryVisaImg2,
                                                              @Field("mandataryVisaImg3") String mandataryVisaImg3,

                                                              @Field("mandataryIdcardImg1") String mandataryIdcardImg1,
                                                              @Field("mandataryIdcardImg2") String mandataryIdcardImg2,
                                                              @Field("mandataryIdcardImg3") String mandataryIdcardImg3,
                                                              @Field("mandataryIdcardImg4") String mandataryIdcardImg4,

                                                              @Field("letterAuthorization") String letterAuthorization,
                                                              @Field("letterAuthorization2") String letterAuthorization2,

                                                              @Field("rentAuthorizationSignImg1") String rentAuthorizationSignImg1,
                                                              @Field("rentAuthorizationSignImg2") String rentAuthorizationSignImg2,
                                                              @Field("rentAuthorizationSignImg3") String rentAuthorizationSignImg3,

                                                              @Field("formaConfirmImg1") String formaConfirmImg1,
                                                              @Field("formaConfirmImg2") String formaConfirmImg2,
                                                              @Field("formaConfirmImg3") String formaConfirmImg3,

                                                              @Field("pocImg1") String pocImg1,
                                                              @Field("pocImg2") String pocImg2,
                                                              @Field("pocImg3") String pocImg3,

                                                              @Field("reoPassportImg1") String reoPassportImg1,
                                                              @Field("reoPassportImg2") String reoPassportImg2,
                                                              @Field("reoPassportImg3") String reoPassportImg3,

                                                              @Field("houseRentContractImg1") String houseRentContractImg1,
                                                              @Field("houseRentContractImg2") String houseRentContractImg2,
                                                              @Field("houseRentContractImg3") String houseRentContractImg3,
                                                              @Field("houseRentContractImg4") String houseRentContractImg4,

                                                              @Field("houseHoldImg1") String houseHoldImg1,
                                                              @Field("houseHoldImg2") String houseHoldImg2,
                                                              @Field("houseHoldImg3") String houseHoldImg3,
                                                              @Field("houseHoldImg4") String houseHoldImg4,
                                                              @Field("houseHoldImg5") String houseHoldImg5,
                                                              @Field("houseHoldImg6") String houseHoldImg6,
                                                              @Field("houseHoldImg7") String houseHoldImg7,
                                                              @Field("houseHoldImg8") String houseHoldImg8,
                                                              @Field("houseHoldImg9") String houseHoldImg9,
                                                              @Field("houseHoldImg10") String houseHoldImg10,
                                                              @Field("houseSelfContainedDictcode") String houseSelfContainedDictcode,
                                                              @Field("areaCode") String areaCode);


    /**
     * Posts the type and the token as form fields and expects a list of progress nodes inside the
     * wrapper. getHousingStatusDetail below sends its houseId argument under the form key id, so
     * the Java parameter name differs from the key the server receives.
     */
    @FormUrlEncoded
    @POST("houses/findProgressList")
    Call<BaseCallModel<List<HouseProgressNodeEntity>>> findProgressList(
            @Field("type") String type,
            @Field("token") String token);

    //服务申请的详情信息
    @FormUrlEncoded
    @POST("houses/getHousingStatusDetail")
    Call<BaseCallModel<ProgressEntity>> getHousingStatusDetail(@Field("id") String houseId,
                                                               @Field("token") String token,
                                                               @Field("applyId") String applyId);


}
