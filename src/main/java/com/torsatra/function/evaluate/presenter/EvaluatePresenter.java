/*
 * Drives the house evaluation screen: it asks EvaluateModel for banner, district and community
 * data, and its anonymous model subclass writes the replies into lists this presenter owns. The
 * four show...Pop methods open a bottom selection list over one of those lists, and a tap marks
 * the tapped item as the only selected one. Because the fetches are asynchronous, a pop-up opened
 * before its reply arrives shows whatever the list holds then, which is empty at first for
 * districts and communities.
 */
package com.torsatra.function.evaluate.presenter;

import android.content.Context;

import com.torsatra.base.BasePresenter;
import com.torsatra.function.evaluate.contract.EvaluateContract;
import com.torsatra.function.evaluate.model.AreaEntity;
import com.torsatra.function.evaluate.model.CommunityEntity;
import com.torsatra.function.evaluate.model.EvaluateEntity;
import com.torsatra.function.evaluate.model.EvaluateModel;
import com.welvono.help.ListDataEntity;
import com.welvono.until.DisplayUtil;
import com.welvono.view.SelectConditionsListView;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePresenter extends
		BasePresenter<EvaluateContract.View, EvaluateContract.Model> implements
		EvaluateContract.Presenter {

	/**
	 * Set from each successful banner reply.
	 */
	private String bannerUrl;
	private List<CommunityEntity> communityEntities;
	private List<AreaEntity> areaEntities;
	private List<ListDataEntity> houseTypes;
	private List<ListDataEntity> orientations;

	public EvaluatePresenter(Context mContext) {
		this.mContext = mContext;
		// These lists are created only here; afterwards they are only cleared or appended to,
		// never replaced.
		communityEntities = new ArrayList<>();
		areaEntities = new ArrayList<>();
		houseTypes = new ArrayList<>();
		orientations = new ArrayList<>();

		mModel = new EvaluateModel() {

			@Override
			protected void getDataSuccess(EvaluateEntity body) {
				bannerUrl = body.bannerUrl;
				// The view may be detached when a reply arrives, so each hook checks mView before
				// hiding the loading indicator.
				if (mView != null) {
					mView.hideLoading();
				}
			}

			@Override
			protected void getDataFailure(String msg) {
				if (mView != null) {
					mView.hideLoading();
				}
			}

			@Override
			protected void getAreaSuccess(List<AreaEntity> data) {
				// Clearing first makes a successful reply replace the previous districts instead
				// of adding to them.
				areaEntities.clear();
				areaEntities.addAll(data);
				if (mView != null) {
					mView.hideLoading();
				}
			}

			@Override
			protected void getAreaFailure(String msg) {
				if (mView != null) {
					mView.hideLoading();
				}
				// On failure 15 generated names, 淡水===》0 to 淡水===》14, are appended without
				// clearing, so two failures in a row leave 30 entries.
				for (int i = 0; i < 15; i++) {
					AreaEntity areaEntity = new AreaEntity();
					areaEntity.name = "淡水===》" + i;
					areaEntities.add(areaEntity);
				}

			}

			@Override
			protected void getCommunitySuccess(List<CommunityEntity> data) {
				communityEntities.clear();
				communityEntities.addAll(data);
				if (mView != null) {
					mView.hideLoading();
				}
			}

			@Override
			protected void getCommunityFailure(String msg) {
				if (mView != null) {
					mView.hideLoading();
				}

				// Same failure handling as districts, but with 25 entries named 东莞===》0 to
				// 东莞===》24.
				for (int i = 0; i < 25; i++) {
					CommunityEntity communityEntity = new CommunityEntity();
					communityEntity.name = "东莞===》" + i;
					communityEntities.add(communityEntity);
				}
			}

		};

	}

	/**
	 * 获取房屋城区
	 */
	public void showAreaPop(int type) {
		SelectConditionsListView mListPopView = new SelectConditionsListView(
				mContext, areaEntities) {
			@Override
			public void onClickItem(int position) {
				// Clearing every flag before setting the tapped one leaves exactly one district
				// selected after a tap.
				for (AreaEntity titleEntity : areaEntities) {
					titleEntity.isSelect = false;
				}
				areaEntities.get(position).isSelect = true;
			}
		};
		// The district list gets a height of 450 dp converted to pixels; the house type and
		// orientation pop-ups set no height.
		mListPopView.setViewHeigh(DisplayUtil.dp2px(mContext, 450));
		mListPopView.showViewAtBottom(true, type);
	}

	/**
	 * 获取房屋户型
	 */
	public void showHouseTypePop(int type) {
		// Filled only on the first call, so later calls reuse the same entries and their
		// selection; i from 0 to 3 gives names 三室0厅 to 三室3厅.
		if (houseTypes.size() == 0) {
			for (int i = 0; i < 4; i++) {
				ListDataEntity areaEntity = new ListDataEntity();
				areaEntity.name = "三室" + i + "厅";
				houseTypes.add(areaEntity);
			}
		}
		SelectConditionsListView mListPopView = new SelectConditionsListView(
				mContext, houseTypes) {
			@Override
			public void onClickItem(int position) {
				for (ListDataEntity titleEntity : houseTypes) {
					titleEntity.isSelect = false;
				}
				houseTypes.get(position).isSelect = true;
			}
		};
		mListPopView.showViewAtBottom(true, type);
	}

	/**
	 * 获取房屋朝向
	 */
	public void showOrientationsPop(int type) {
		// Built once in east, south, west, north order, so position 1 passed to onClickItem
		// selects south.
		if (orientations.size() == 0) {
			ListDataEntity east = new ListDataEntity();
			east.name = "东";
			ListDataEntity south = new ListDataEntity();
			south.name = "南";
			ListDataEntity west = new ListDataEntity();
			west.name = "西";
			ListDataEntity north = new ListDataEntity();
			north.name = "北";
			orientations.add(east);
			orientations.add(south);
			orientations.add(west);
			orientations.add(north);
		}
		SelectConditionsListView mListPopView = new SelectConditionsListView(
				mContext, orientations) {
			@Override
			public void onClickItem(int position) {
				for (ListDataEntity titleEntity : orientations) {
					titleEntity.isSelect = false;
				}
				orientations.get(position).isSelect = true;
			}
		};
		mListPopView.showViewAtBottom(true, type);
	}

	/**
	 * 获取楼盘名称
	 */
	public void showHouseCommunitPop(int type) {
		SelectConditionsListView mListPopView = new SelectConditionsListView(
				mContext, communityEntities) {
			@Override
			public void onClickItem(int position) {
				for (CommunityEntity titleEntity : communityEntities) {
					titleEntity.isSelect = false;
				}
				communityEntities.get(position).isSelect = true;
			}
		};
		// Communities get the same 450 dp height as districts.
		mListPopView.setViewHeigh(DisplayUtil.dp2px(mContext, 450));
		mListPopView.showViewAtBottom(true, type);
	}

	/**
	 * Only starts the request; bannerUrl changes later, when getDataSuccess runs.
	 */
	public void getBannerUrl(String bannerId) {
		mModel.getBannerUrl(bannerId);
	}

	public void getAreaList(String cityName) {
		mModel.getAreaList(cityName);
	}

	public void getCommunityList(String cityName) {
		mModel.getCommunityList(cityName);
	}
}
