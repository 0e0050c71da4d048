package com.torsatra.function.buyer;

import com.torsatra.function.buyer.model.BuyerHouseEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every form field, including page index and page size, is sent as a String, so callers convert
 * numbers before calling. The response wraps a list of BuyerHouseEntity.
 */
@Deprecated
public interface BuyerService {
    /**
     * Get the rent or buy list
     *
     * @param renterOrBuyer lease type
     * @param page          page index
     * @param pageSize      quantity
     * @param token         token
     */
    @FormUrlEncoded
    @POST("houses/getRenterOrBuyersHousing")
    Call<BaseCallModel<List<BuyerHouseEntity>>> getBuyerHouseList(@Field("leaseType") String renterOrBuyer,
                                                                  @Field("pageIndex") String page,
                                                                  @Field("pageSize") String pageSize,
                                                                  @Field("token") String token);
}
