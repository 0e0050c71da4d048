/*
 * Declares the Retrofit call that posts a house id and login token as form fields to
 * houses/getHousesImg and returns image entities wrapped in BaseCallModel.
 */
package com.torsatra.function.houseimage;

import com.torsatra.function.houseimage.entity.GetImgsEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Service {
    @FormUrlEncoded
    @POST("houses/getHousesImg")
    Call<BaseCallModel<List<GetImgsEntity>>> getImgList(@Field("houseId") String houseId,
                                                        @Field("token")String token);
}
