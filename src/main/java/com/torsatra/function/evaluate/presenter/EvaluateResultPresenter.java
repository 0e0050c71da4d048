/*
 * Connects the evaluation result screen to EvaluateResultModel: getHouseList starts the request,
 * and the model hooks pass the returned list to the view or show the error.
 */
package com.torsatra.function.evaluate.presenter;

import android.content.Context;

import com.torsatra.base.BasePresenter;
import com.torsatra.function.evaluate.contract.EvaluateResultContract;
import com.torsatra.function.evaluate.model.EvaluateResultModel;
import com.torsatra.function.home.model.HouseInfEntity;
import com.torsatra.until.ToastUtils;

import java.util.List;

public class EvaluateResultPresenter extends
		BasePresenter<EvaluateResultContract.View, EvaluateResultContract.Model>
		implements EvaluateResultContract.Presenter {

	public EvaluateResultPresenter(Context mContext) {
		this.mContext = mContext;

		mModel = new EvaluateResultModel() {

			@Override
			protected void getDataSuccess(List<HouseInfEntity> hostList) {
				if (mView != null) {
					mView.loadDataToView(hostList);
				}
			}

			@Override
			protected void getDataFailure(String msg) {
				// The toast appears even when no view is attached, whereas the success path checks
				// mView first.
				ToastUtils.showToast(msg);
			}

		};

	}

	public void getHouseList(String cityName) {
		mModel.getHouseListInf(cityName);
	}

}
