/*
 * Runs a rental house list screen: it pages search results into one shared list that backs a list
 * adapter, and it drives two popups, a two-level city selector and a sort menu.
 * getAdvancedFilterDataV3 sets the page number and hands the search conditions to the model. The
 * model's success callback merges the results through refreshAdapter, and its failure callback
 * rolls back the page. initAdapter has to run before any search, because both the search and the
 * merge paths use the adapter. Picking a city or a sort order updates shared state and then calls
 * autoRefresh on the view's refresh layout.
 */
package com.torsatra.function.tenant.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.tenant.contract.TenantFragmentContract3;
import com.torsatra.function.tenant.model.SearchConditionEntity;
import com.torsatra.function.tenant.model.TenantInfModel3;
import com.torsatra.function.tenant.ui.HouseListAdapter3;
import com.torsatra.function.tenant.ui.TenantFragment3;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.help.CityEntity;
import com.welvono.Activity.help.RequestService;
import com.welvono.help.ListDataEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;
import com.welvono.view.SelectListPop3;
import com.welvono.view.selectorview.SelectView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Every view access casts mView to TenantFragment3 to reach its public widgets, so the attached
 * view has to be that fragment.
 */
public class TenantFragmentPresenter3 extends BasePresenter<TenantFragmentContract3.View, TenantFragmentContract3.Model> implements TenantFragmentContract3.Presenter {


    /**
     * This same list object is given to HouseListAdapter3. It is only changed in place with clear
     * and addAll, never replaced, so the adapter always shows its current contents.
     */
    public List<SearchEntity> mHouseList;
    private HouseListAdapter3 houseListAdapter;
    private SelectListPop3 selectListPop;

    private List<ListDataEntity> listSortEntityList;

    private SelectView selectView;
    public String city;

    /**
     * The 1-based page sent with each request. A load-more moves it from 3 to 4 before sending; if
     * that request fails it goes back to 3, so the next load-more asks for page 4 again.
     */
    private int curPage = 1;

    public TenantFragmentPresenter3(Context mContext) {
        this.mContext = mContext;

        mHouseList = new ArrayList<>();

        // The anonymous model reports results through these callbacks. isEnd is true for load-more
        // calls, which append, and false for refreshes, which replace.
        mModel = new TenantInfModel3() {

            @Override
            public void getHouseListSuccess(boolean isEnd, List<SearchEntity> list, boolean more, String msg, int totalNum) {
                // A null list is treated as empty, so a refresh still clears the old rows and
                // shows the no-result panel.
                if (list != null) {
                    refreshAdapter(isEnd, list, more, totalNum);
                } else {
                    refreshAdapter(isEnd, new ArrayList<SearchEntity>(), more, totalNum);
                }
            }

            @Override
            public void getHouseListFailed(boolean isEnd, String msg) {
                // 失败curPage 不能加1
                if (isEnd) {
                    TenantFragmentPresenter3.this.curPage--;
                }

                ToastUtils.showToast(R.string.load_fail);
                // The refresh or load-more indicator is stopped on failure as well, so the gesture
                // does not stay spinning.
                if (mView != null) {
                    finishRefresh(((TenantFragment3) mView).smartRefreshLayout);
                }
            }
        };
    }


    /**
     * When more is false, setNoMoreData(true) turns off further load-more. Only a refresh updates
     * the no-result panel; an appended page never changes it. If no view is attached, the results
     * are dropped and mHouseList stays unchanged.
     */
    private void refreshAdapter(boolean isEnd, List<SearchEntity> list, boolean more, int totalNum) {
        if (mView != null) {
            if (!more) {
                ((TenantFragment3) mView).smartRefreshLayout.setNoMoreData(true);
            } else {
                ((TenantFragment3) mView).smartRefreshLayout.setNoMoreData(false);
            }

            if (isEnd) {
                mHouseList.addAll(list);
            } else {
                mHouseList.clear();
                mHouseList.addAll(list);

                if (mHouseList.size() == 0) {
                    ((TenantFragment3) mView).linNoResult.setVisibility(View.VISIBLE);
                } else {
                    ((TenantFragment3) mView).linNoResult.setVisibility(View.GONE);
                }
            }


            // totalNum goes to the adapter on every response, whether the page was appended or
            // replaced.
            houseListAdapter.setTotal(totalNum);
            houseListAdapter.notifyDataSetChanged();
            finishRefresh(((TenantFragment3) mView).smartRefreshLayout);
        }
    }


    /**
     * Ends whichever gesture is active, the pull-to-refresh header or the load-more footer. If
     * neither is running, nothing happens.
     */
    private void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * On a refresh the list is cleared and the adapter notified before the request is sent, so old
     * rows disappear at once. The request uses curPage instead of any page in the entity, and it
     * adds the signed-in user's token from MySelfInfo.
     */
    @Override
    public void getAdvancedFilterDataV3(boolean isEnd, SearchConditionEntity searchConditionEntity) {
        Log.e("GG2", "searchConditionEntity = " + searchConditionEntity.toString());
        if (isEnd) {
            curPage++;
        } else {
            curPage = 1;
            mHouseList.clear();
            houseListAdapter.notifyDataSetChanged();
        }

        mModel.getAdvancedFilterListV3(isEnd, searchConditionEntity.city, searchConditionEntity.community, searchConditionEntity.subCommunity, searchConditionEntity.buildingName,
                searchConditionEntity.longitude, searchConditionEntity.latitude, searchConditionEntity.searchDistance, searchConditionEntity.minPrice, searchConditionEntity.maxPrice,
                searchConditionEntity.minArea, searchConditionEntity.maxArea, searchConditionEntity.leaseType, searchConditionEntity.housingTypeDictcode, searchConditionEntity.greaterThanBedroom, searchConditionEntity.greaterThanBathrooms,
                searchConditionEntity.isToday, curPage, searchConditionEntity.pageSize, searchConditionEntity.select_communitys, MySelfInfo.get().getToken()
                , searchConditionEntity.orderBy, searchConditionEntity.houseCode, searchConditionEntity.communitys, searchConditionEntity.housingTypeDictcodes, searchConditionEntity.address, searchConditionEntity.orderDirection);
    }

    @Override
    public void initAdapter(int type, Context context, ListView listView) {
        // The adapter wraps mHouseList itself, so later changes to the list only need
        // notifyDataSetChanged.
        houseListAdapter = new HouseListAdapter3(type, context, mHouseList);
        listView.setAdapter(houseListAdapter);
        houseListAdapter.notifyDataSetChanged();
    }




    //地理位置选择器
    @Override
    public void showSelectoerPositionView(View view, ImageView imageView, TextView textView) {
        // Works as a toggle. With no selector, one is built from the cached cities and shown; a
        // hidden selector is shown again; a visible one is hidden and dropped, so the next open
        // rebuilds it from the cache.
        if (selectView == null) {
            // LinkedHashMap keeps the cached city order as the order of the selector's groups.
            Map<String, List<String>> map = new LinkedHashMap<>();

            Gson gson = new Gson();
            // Gson returns null when no string is stored under "cityies", which sends the call
            // down the fetch path.
            List<CityEntity> list = gson.fromJson(SharedPreferencesHelper.getString(view.getContext(), "cityies"), new TypeToken<List<CityEntity>>() {
            }.getType());
            // With no cached city list, the list is fetched and stored under "cityies"; the
            // selector is built when it arrives.
            if (list == null) {
                initData(view, imageView, textView);
                return;
            } else {
                // Each top-level city becomes a group keyed by its cityNameCn, and the names of
                // its sub entries become the group's children.
                for (CityEntity cityEntity : list) {
                    List<String> listLeve1 = new ArrayList<>();
                    for (CityEntity.CityLeve1 cityLeve1 : cityEntity.sub) {
                        listLeve1.add(cityLeve1.cityNameCn);
                    }
                    map.put(cityEntity.cityNameCn, listLeve1);
                }
            }
            // Any pick, from either level, stores the chosen name in city and refreshes the list.
            // The arrow and text colour are reset only for a level-one pick.
            selectView = new SelectView(mContext, map) {
                @Override
                public void onChildItemClick(int groupP, String str, boolean isLevelOne) {
                    TenantFragmentPresenter3.this.city = str;

                    ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();

                    if (isLevelOne) {
                        imageView.setImageResource(R.mipmap.icon_dropdown);
                        textView.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    }
                }

                @Override
                public void popDismiss() {
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    imageView.setImageResource(R.mipmap.icon_dropdown);
                }
            };
            selectView.showView(true, view);
            // The arrow and text stay highlighted while the selector is open.
            imageView.setImageResource(R.mipmap.icon_dropdown_selected);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            if (!selectView.isShow) {
                selectView.showView(true, view);
                imageView.setImageResource(R.mipmap.icon_dropdown_selected);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                selectView.showView(false, view);
                selectView = null;
                imageView.setImageResource(R.mipmap.icon_dropdown);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
            }
        }
    }

    /**
     * Fetches the city list with an empty argument and stores the JSON of dataSet under "cityies".
     * It then calls showSelectoerPositionView again, which now finds the cache and builds the
     * selector. On failure or token expiry the callbacks do nothing, so the selector is not
     * opened.
     */
    private void initData(View view, ImageView imageView, TextView textView) {
        RequestService requestService = RetrofitHelper.getInstance().getService(RequestService.class);
        requestService.getCity("").enqueue(new BaseCallBack<BaseCallModel<List<CityEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<CityEntity>>> response) {
                String s = new Gson().toJson(response.body().dataSet);
                SharedPreferencesHelper.putString(view.getContext(), "cityies", s);
                showSelectoerPositionView(view, imageView, textView);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }


    //排序选择器
    @Override
    public void showSortView(View view) {
        // The sort entries are built once. Their order matters, because the click handler maps
        // positions 0 to 4 to sort fields.
        if (listSortEntityList == null) {
            listSortEntityList = new ArrayList<>();
            ListDataEntity recommend = new ListDataEntity(mContext.getString(R.string.sort_recommend));
            ListDataEntity lowHeigh = new ListDataEntity(mContext.getString(R.string.sort_low_heigh));
            ListDataEntity heighLow = new ListDataEntity(mContext.getString(R.string.sort_heigh_low));
            ListDataEntity ne = new ListDataEntity(mContext.getString(R.string.sort_size_low_heigh));
            ListDataEntity sh = new ListDataEntity(mContext.getString(R.string.sort_size_heigh_low));
            listSortEntityList.add(recommend);
            listSortEntityList.add(lowHeigh);
            listSortEntityList.add(heighLow);
            listSortEntityList.add(ne);
            listSortEntityList.add(sh);
        }
        // Same toggle pattern as the city selector: create and show, reshow if hidden, or hide and
        // drop.
        if (selectListPop == null) {
            selectListPop = new SelectListPop3(mContext, listSortEntityList) {
                @Override
                public void onChildItemClick(int p, ListDataEntity listDataEntity) {
                    // Changes the fragment's own searchConditionEntity in place, so the refresh
                    // that follows uses the new order. The sort button gets its selected style for
                    // every click, before the position is checked.
                    SearchConditionEntity searchConditionEntity = ((TenantFragment3) mView).searchConditionEntity;
                    ((TenantFragment3) mView).tvSort.setBackground(mContext.getResources().getDrawable(R.drawable.bg_rect_green2));
                    ((TenantFragment3) mView).tvSort.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    // 0 is fraction descending, 1 houseRent ascending, 2 houseRent descending, 3
                    // houseAcreage ascending and 4 houseAcreage descending. For example, picking
                    // the third entry sets houseRent and desc, then refreshes.
                    switch (p) {
                        case 0:
                            FirebaseAnalyticsUtils.logEvent(mContext, FirebaseAnalyticsUtils.Event.SORT_RENT_RECOMMEND);
                            searchConditionEntity.orderBy = "fraction";
                            searchConditionEntity.orderDirection = "desc";
                            ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 1:
                            FirebaseAnalyticsUtils.logEvent(mContext, FirebaseAnalyticsUtils.Event.SORT_PRICE_LOW_RENT);
                            searchConditionEntity.orderBy = "houseRent";
                            searchConditionEntity.orderDirection = "asc";
                            ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 2:
                            FirebaseAnalyticsUtils.logEvent(mContext, FirebaseAnalyticsUtils.Event.SORT_PRICE_HIGH_RENT);
                            searchConditionEntity.orderBy = "houseRent";
                            searchConditionEntity.orderDirection = "desc";
                            ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 3:
                            FirebaseAnalyticsUtils.logEvent(mContext, FirebaseAnalyticsUtils.Event.SORT_SIZE_LOW_RENT);
                            searchConditionEntity.orderBy = "houseAcreage";
                            searchConditionEntity.orderDirection = "asc";
                            ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 4:
                            FirebaseAnalyticsUtils.logEvent(mContext, FirebaseAnalyticsUtils.Event.SORT_SIZE_HIGH_RENT);
                            searchConditionEntity.orderBy = "houseAcreage";
                            searchConditionEntity.orderDirection = "desc";
                            ((TenantFragment3) mView).smartRefreshLayout.autoRefresh();
                            break;
                    }
                }

                @Override
                public void popDismiss() {

                }
            };
            selectListPop.showView(true, view);
        } else {
            if (!selectListPop.isShow) {
                selectListPop.showView(true, view);
            } else {
                selectListPop.showView(false, view);
                // Dropping the popup makes the next tap build a new one, while listSortEntityList
                // is kept and reused.
                selectListPop = null;
            }
        }
    }
}
