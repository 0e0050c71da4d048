/*
 * Fetches the house list for the result screen through EvaluateService and passes the reply's
 * dataSet or the failure message to abstract hooks, which a subclass such as the one in
 * EvaluateResultPresenter supplies.
 */
package com.torsatra.function.evaluate.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.evaluate.EvaluateService;
import com.torsatra.function.evaluate.contract.EvaluateResultContract;
import com.torsatra.function.home.model.HouseInfEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

/**
 * 房源评估结果的逻辑管理层
 * 
 */
public abstract class EvaluateResultModel implements EvaluateResultContract.Model {

	@Override
	public void getHouseListInf(String cityName) {
		RetrofitHelper.getInstance().getService(EvaluateService.class)
				.getHouseListInf(cityName).enqueue(new BaseCallBack<BaseCallModel<List<HouseInfEntity>>>() {

					@Override
					public void onSuccess(Response<BaseCallModel<List<HouseInfEntity>>> response) {
						getDataSuccess(response.body().dataSet);
					}

					@Override
					public void onFailure(String msg) {
						getDataFailure(msg);
					}

					// An expired token calls neither hook, so the caller receives no result for
					// this request.
					@Override
					public void onTokenOverdue() {

					}
				});
	}

	protected abstract void getDataFailure(String msg);

	protected abstract void getDataSuccess(List<HouseInfEntity> hostList);

	@Override
	public void onDestroy() {

	}

}
