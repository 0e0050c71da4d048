/*
 * Retrofit endpoint declarations for the home screen, each a form-encoded POST whose result is
 * wrapped in BaseCallModel: one loads home-page data for a city, the other loads the house
 * dictionary.
 */
package com.torsatra.function.home;

import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.welvono.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    @FormUrlEncoded
    @POST("index/load")
    Call<BaseCallModel<HomePageInfEntity>> getHomeData(@Field("city") String city);

    @FormUrlEncoded
    @POST("houses/getHouseDictcode")
    Call<BaseCallModel<HouseDisposalEntity>> getHouseInfDictcode(@Field("") String city);
}
