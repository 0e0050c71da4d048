/*
 * Declares the Retrofit endpoint that POSTs form-encoded lease-type and paging fields to
 * houses/getRenterOrBuyersHousing and returns a BaseCallModel wrapping a list of
 * RentHouseInfEntity.
 */
package com.torsatra.function.tenant;

import com.torsatra.function.tenant.model.RentHouseInfEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TenantService {

    @FormUrlEncoded
    @POST("houses/getRenterOrBuyersHousing")
    Call<BaseCallModel<List<RentHouseInfEntity>>> getRentHouseList(@Field("leaseType") String leaseType, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    /**
     * Sends the same request as the overload above plus a token field; paging values travel as
     * strings, e.g. "1" and "10".
     */
    @FormUrlEncoded
    @POST("houses/getRenterOrBuyersHousing")
    Call<BaseCallModel<List<RentHouseInfEntity>>> getRentHouseList(@Field("leaseType") String leaseType, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize, @Field("token") String token);

}
