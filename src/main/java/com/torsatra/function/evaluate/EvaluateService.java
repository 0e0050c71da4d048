/*
 * Retrofit interface for the evaluation screens' network calls; EvaluateModel and
 * EvaluateResultModel get its implementation from RetrofitHelper. Every method posts one
 * form-encoded field to login/doctorIndex and wraps the parsed reply in BaseCallModel, differing
 * only in the field sent and the data type expected.
 */
package com.torsatra.function.evaluate;

import com.torsatra.function.evaluate.model.AreaEntity;
import com.torsatra.function.evaluate.model.CommunityEntity;
import com.torsatra.function.evaluate.model.EvaluateEntity;
import com.torsatra.function.home.model.HouseInfEntity;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EvaluateService {

	/**
	 * 获取BannerUrl
	 */
	@FormUrlEncoded
	@POST("login/doctorIndex")
	Call<BaseCallModel<EvaluateEntity>> getBannerUrl(
			@Field("bannerId") String bannerId);

	/**
	 * 获取城区列表
	 */
	@FormUrlEncoded
	@POST("login/doctorIndex")
	Call<BaseCallModel<List<AreaEntity>>> getAreaList(
			@Field("city") String city);

	/**
	 * 获取楼盘列表
	 */
	@FormUrlEncoded
	@POST("login/doctorIndex")
	Call<BaseCallModel<List<CommunityEntity>>> getCommunityList(
			@Field("city") String city);

	/**
	 * Sends the city as the form field and expects a list of HouseInfEntity as the reply's data.
	 */
	@FormUrlEncoded
	@POST("login/doctorIndex")
	Call<BaseCallModel<List<HouseInfEntity>>> getHouseListInf(
			@Field("city") String city);

}
