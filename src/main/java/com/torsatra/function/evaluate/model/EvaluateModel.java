/*
 * Runs the evaluation screen's three requests asynchronously through EvaluateService and hands
 * each reply to an abstract success or failure hook. A subclass, such as the anonymous one in
 * EvaluatePresenter, must supply all six hooks. The model keeps no state of its own, so the
 * requests may be started in any order and each reply arrives independently.
 */
package com.torsatra.function.evaluate.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.evaluate.EvaluateService;
import com.torsatra.function.evaluate.contract.EvaluateContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

/**
 * 房源评估的逻辑管理层
 * 
 */
public abstract class EvaluateModel implements EvaluateContract.Model {

	@Override
	public void getCommunityList(String cityName) {
		// Enqueue returns at once; on success only the reply's dataSet reaches
		// getCommunitySuccess, and on failure the message goes to getCommunityFailure.
		RetrofitHelper.getInstance()
				.getService(EvaluateService.class).getCommunityList(cityName)
				.enqueue(new BaseCallBack<BaseCallModel<List<CommunityEntity>>>() {
					@Override
					public void onSuccess(
							Response<BaseCallModel<List<CommunityEntity>>> response) {
						getCommunitySuccess(response.body().dataSet);
					}

					@Override
					public void onFailure(String msg) {
						getCommunityFailure(msg);
					}

					// If BaseCallBack reports an expired token, neither hook runs, so the subclass
					// gets no callback for this request.
					@Override
					public void onTokenOverdue() {

					}
				});

	}

	@Override
	public void getAreaList(String cityName) {
		RetrofitHelper.getInstance().getService(EvaluateService.class)
				.getAreaList(cityName)
				.enqueue(new BaseCallBack<BaseCallModel<List<AreaEntity>>>() {
					@Override
					public void onSuccess(
							Response<BaseCallModel<List<AreaEntity>>> response) {
						getAreaSuccess(response.body().dataSet);
					}

					@Override
					public void onFailure(String msg) {
						getAreaFailure(msg);
					}

					@Override
					public void onTokenOverdue() {

					}
				});
	}

	@Override
	public void getBannerUrl(String bannerId) {
		RetrofitHelper.getInstance().getService(EvaluateService.class)
				.getBannerUrl(bannerId)
				.enqueue(new BaseCallBack<BaseCallModel<EvaluateEntity>>() {

					@Override
					public void onSuccess(Response<BaseCallModel<EvaluateEntity>> response) {
						// Unlike the list requests, the banner reply's dataSet is a single
						// EvaluateEntity.
						getDataSuccess(response.body().dataSet);
					}

					@Override
					public void onFailure(String msg) {
						getDataFailure(msg);
					}

					@Override
					public void onTokenOverdue() {

					}
				});
	}

	protected abstract void getDataFailure(String msg);

	protected abstract void getDataSuccess(EvaluateEntity body);

	protected abstract void getCommunityFailure(String msg);

	protected abstract void getCommunitySuccess(List<CommunityEntity> data);

	protected abstract void getAreaFailure(String msg);

	protected abstract void getAreaSuccess(List<AreaEntity> data);

	@Override
	public void onDestroy() {

	}

}
