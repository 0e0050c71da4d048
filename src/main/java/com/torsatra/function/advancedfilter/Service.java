/*
 * Declares two form-encoded POST endpoints that save a member's house-search conditions.
 * editSubscribe sends the subscription id and every filter value as its own field, while
 * addSubscribe sends only the token and houseType plus whatever entries the caller puts in the
 * map. Both responses are typed as BaseCallModel<Object>, so callers get no typed payload back.
 */
package com.torsatra.function.advancedfilter;

import com.welvono.http.BaseCallModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Service {


    /**
     * 保存或更新找房条件
     */
    @FormUrlEncoded
    @POST("member/updateMemberHousesSubscribe")
    Call<BaseCallModel<Object>> editSubscribe(@Field("token") String token,
                                              @Field("id") long id,
                                              @Field("houseType") int houseType,
                                              @Field("longitude") String Longitude,
                                              @Field("latitude") String Latitude,
                                              @Field("address") String address,
                                              @Field("minPrice") String minPrice,
                                              @Field("maxPrice") String maxPrice,
                                              @Field("minBedroom") int minBedroom,
                                              @Field("maxBedroom") int maxBedroom,
                                              @Field("minBathroom") int minBathroom,
                                              @Field("maxBathroom") int maxBathroom,
                                              @Field("minHouseArea") String minHouseArea,
                                              @Field("maxHouseArea") String maxHouseArea,
                                              @Field("payNode") String payNode,
                                              @Field("housingTypeDictcode") String housingTypeDictcode,
                                              @Field("city") String city,
                                              @Field("bathrooms") String bathrooms,
                                              @Field("bedrooms") String bedrooms,
                                              @Field("parkingSpace")String parkingSpace
    );

    /**
     * 新增修改后的找房订阅信息
     */
    @FormUrlEncoded
    @POST("member/addHousingSubscribe")
    Call<BaseCallModel<Object>> addSubscribe(@Field("token") String token,
                                             @Field("houseType") int houseType,
                                             @FieldMap Map<String, Object> stringObjectMap);


}
