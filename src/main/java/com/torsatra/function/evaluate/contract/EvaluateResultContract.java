/*
 * Groups the model, view and presenter interfaces of the evaluation result screen, which
 * EvaluateResultPresenter and EvaluateResultModel implement.
 */
package com.torsatra.function.evaluate.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

/**
 * 房源评估结果的接口管理类
 * 
 */
public interface EvaluateResultContract {

	interface Model extends BaseModel {
		void getHouseListInf(String cityName);
	}

	interface View extends BaseView {

		void moreSaleHistory();

		void moreDealHistory();

		void sellHouse();
	}

	interface Presenter extends IPresenter<View, Model> {

	}

}
