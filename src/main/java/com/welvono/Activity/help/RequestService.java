/*
 * Retrofit declaration of a form-encoded POST to support/cities whose response wraps the top-level
 * CityEntity list in BaseCallModel.
 */
package com.welvono.Activity.help;

import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestService {

    @POST("support/cities")
    @FormUrlEncoded
    Call<BaseCallModel<List<CityEntity>>> getCity(@Field("") String param);
}
