/*
 * Declares one Retrofit call that form-encodes a parameter map into a POST to
 * house/searchInMap/quartList and returns a wrapped list of QuartListObject.
 */
package com.torsatra.function.map;

import com.torsatra.function.map.bean.QuartListObject;
import com.welvono.http.BaseCallModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MapService {

    //取得在跟定座標中的所有租屋租售案件
    @FormUrlEncoded
    @POST("house/searchInMap/quartList")
    Call<BaseCallModel<List<QuartListObject>>> quartList(@FieldMap Map<String, Object> params);

}
