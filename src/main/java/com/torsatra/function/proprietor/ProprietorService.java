/*
 * Retrofit interface with one form-encoded POST to member/getOwnerIndexData that returns the owner
 * landing data wrapped in BaseCallModel, as a Call the caller must enqueue or execute.
 */
package com.torsatra.function.proprietor;

import com.torsatra.function.proprietor.model.ProprietorEntity;
import com.welvono.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProprietorService {
    /**
     * 首页房东服务
     */
    @FormUrlEncoded
    @POST("member/getOwnerIndexData")
    Call<BaseCallModel<ProprietorEntity>> getOwnerQuestion(@Field("")String s);
}
