/*
 * Groups the model, view and presenter interfaces of the house evaluation screen;
 * EvaluatePresenter implements the presenter side and supplies an EvaluateModel for the model
 * side.
 */
package com.torsatra.function.evaluate.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;

/**
 * 房源评估的接口管理类
 * 
 */
public interface EvaluateContract {

	interface Model extends BaseModel {
		void getBannerUrl(String companyId);

		void getAreaList(String companyId);

		void getCommunityList(String companyId);
	}

	interface View extends BaseView {
		void onClickEvaluate();

		void showHouseType();

		void showHouseOrientationPop();
	}

	interface Presenter extends IPresenter<View, Model> {

	}

}
