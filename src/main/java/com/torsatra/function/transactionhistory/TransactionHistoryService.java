/*
 * Declares the Retrofit calls for the transaction history screen. Both send the user id as a form
 * field in a POST to the same relative path. They differ only in the type the converter parses the
 * body into: a list of listings or a list of areas.
 */
package com.torsatra.function.transactionhistory;

import com.torsatra.function.transactionhistory.model.AreaEntity;
import com.torsatra.function.transactionhistory.model.HouseEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransactionHistoryService {
    /**
     * 请求housing列表
     *
     * @param userId 用户ID
     * @return BaseCallModel<List<HouseEntity>>
     */
    @FormUrlEncoded
    @POST("login/doctorIndex")
    Call<BaseCallModel<List<HouseEntity>>> getHouseListData(@Field("userId") String userId);

    /**
     * 请求区域数据
     *
     * @param userId 用户ID
     * @return BaseCallModel<List<AreaEntity>>
     */
    @FormUrlEncoded
    @POST("login/doctorIndex")
    Call<BaseCallModel<List<AreaEntity>>> getAreaData(@Field("userId") String userId);
}
