/*
 * Drives a rental listing screen: it keeps the current page of house results, turns a filter
 * entity into query parameters for the model, and runs the drop-down selectors for area, sort
 * order and price. A query starts in getAdvancedFilterData, which updates curPage and calls the
 * model. The model's success and failure callbacks, overridden in the constructor, update
 * houseList, notify the adapter and stop the refresh or load-more animation on the fragment's
 * layout. The area selector, the sort list and the range-price slider change city,
 * sortType/sortState or the view's subscriberEntity, then call autoRefresh on that layout.
 * initAdapter must run before any result arrives, since refreshAdapter and changeView use the
 * adapter it creates, and mView is cast to TenantFragment throughout.
 */
package com.torsatra.function.tenant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.advancedfilter.RadioButtonEntity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.tenant.contract.TenantFragmentContract;
import com.torsatra.function.tenant.model.TenantInfModel;
import com.torsatra.function.tenant.ui.HouseListAdapter;
import com.torsatra.function.tenant.ui.TenantFragment;
import com.torsatra.until.ToastUtils;
import com.welvono.Activity.help.CityEntity;
import com.welvono.Activity.help.RequestService;
import com.welvono.help.ListDataEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;
import com.welvono.view.DoubleSildSeekPop;
import com.welvono.view.SelectListPop;
import com.welvono.view.selectorview.SelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * mModel is replaced in the constructor by an anonymous model whose two result callbacks feed data
 * back into this presenter's list and view.
 */
public class TenantFragmentPresenter extends BasePresenter<TenantFragmentContract.View, TenantFragmentContract.Model> implements TenantFragmentContract.Presenter {
    /**
     * Rows shown in the list; initAdapter passes this list to the adapter's constructor, and every
     * update changes it in place rather than assigning a new list, so notifyDataSetChanged sees
     * the new rows.
     */
    public List<SearchEntity> houseList;
    private HouseListAdapter houseListAdapter;
    /**
     * Page number sent with each query: set to 1 on a fresh query, incremented for a load-more,
     * and decremented again when a load-more fails, so the next attempt asks for the same page.
     */
    private int curPage = 1;
    private SelectView selectView;
    /**
     * One popup field is reused by both the sort list and the fixed price list; null means neither
     * is currently built.
     */
    private SelectListPop selectListPop;
    /**
     * Range slider for price, built by the first showPriceView2 call and kept afterwards, so its
     * leaseType-specific range is fixed by that first call.
     */
    private DoubleSildSeekPop doubleSildSeekPop;
    //排序状态  走mode查询时候用
    public String sortType = "updateTime";
    /**
     * sortType and sortState are sent with every query; they start as updateTime/desc and only the
     * sort popup changes them, and its first entry uses createTime rather than updateTime.
     */
    public String sortState = "desc";
    /**
     * Entries for the two list popups, built lazily on first use and kept for later openings.
     */
    private List<ListDataEntity> listSortEntityList;
    private List<ListDataEntity> listPriceEntityList;
    /**
     * Area picked in the area selector; while it is empty, the cityEnName passed to
     * getAdvancedFilterData is sent instead.
     */
    public String city;

    public TenantFragmentPresenter(Context mContext) {
        this.mContext = mContext;
        houseList = new ArrayList<>();
        mModel = new TenantInfModel() {
            @Override
            public void getHouseListSuccess(boolean refresh, List<SearchEntity> data, boolean isEnd, String message) {
                if (data != null){
                    // removeAll with a singleton of null deletes every null element, not just the
                    // first, e.g. [a, null, null, b] becomes [a, b].
                    data.removeAll(Collections.singleton(null)); //移除空数据
                    refreshAdapter(refresh, data, isEnd);
                }else {
                    // A null payload is treated as an empty page, so a fresh query still clears
                    // the list and shows the empty view.
                    refreshAdapter(refresh, new ArrayList<>(), isEnd);
                }

            }

            @Override
            public void getHouseListFailed(boolean refresh, String errorMsg) {
                if (refresh){
                    // Only a load-more advanced curPage, so only that case rolls it back; a failed
                    // fresh query leaves it at 1.
                    curPage--;
                }
                ToastUtils.showToast(R.string.load_fail);
                // The view may be detached by the time the callback runs, so the layout is touched
                // only while mView is set.
                if (mView != null){
                    finishRefresh(((TenantFragment) mView).smartRefreshLayout);
                }
            }
        };
    }

    /**
     * 下拉刷新 上拉加载 刷新适配器
     * @param refresh
     * @param data
     * @param isEnd
     */
    private void refreshAdapter(boolean refresh, List<SearchEntity> data, boolean isEnd){
        // Results that arrive after the view is gone are dropped entirely, including the list
        // update.
        if (mView != null){
            // refresh true marks a load-more here, so the page is appended; otherwise the list is
            // cleared first and a fresh query replaces all rows.
            if (refresh) {
                houseList.addAll(data);
            } else {
                houseList.clear();
                houseList.addAll(data);
            }
            houseListAdapter.notifyDataSetChanged();
            finishRefresh(((TenantFragment) mView).smartRefreshLayout);
            // Load-more is switched on only when isEnd is true and off otherwise, so this flag
            // from the model alone decides whether the user can pull for another page.
            if(!isEnd){
                ((TenantFragment)mView).smartRefreshLayout.setEnableLoadMore(false);
            }else {
                ((TenantFragment)mView).smartRefreshLayout.setEnableLoadMore(true);
            }
        }
    }
    /**
     * 终止刷新
     * @param smartRefreshLayout
     */
    private void finishRefresh(SmartRefreshLayout smartRefreshLayout){
        // Only the animation currently running is ended; if neither is running nothing is
        // finished, but the empty view is still shown or hidden from houseList.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        ((TenantFragment) mView).linearEmpty.setVisibility(houseList.isEmpty() ? View.VISIBLE : View.GONE); //显示空
    }

    /**
     * Joins the ids of the selected pay-node and house-type entries into comma-separated strings
     * on the entity, e.g. ids 3 and 7 give "3,7"; a null or empty selection gives null instead of
     * an empty string.
     */
    private void resetMultiSelectStr(SubscriberEntity subscriberEntity) {
        List<RadioButtonEntity> payNodeList;
        if(subscriberEntity.payNodeList == null){
            payNodeList = new ArrayList<>();
        }else {
            payNodeList = subscriberEntity.payNodeList;
        }

        List<RadioButtonEntity> houseTypeDictcodeList;
        if(subscriberEntity.houseTypeDictcodeList == null){
            houseTypeDictcodeList = new ArrayList<>();
        }else {
            houseTypeDictcodeList = subscriberEntity.houseTypeDictcodeList;
        }

        StringBuilder payNode = new StringBuilder();
        for (RadioButtonEntity entity: payNodeList) {
            payNode.append(entity.id + ",");
        }
        if(payNodeList != null && payNodeList.size() > 0){
            // substring drops the comma appended after the last id; this branch is reached only
            // when at least one id was appended, so the length is at least 1.
            subscriberEntity.payNode = payNode.substring(0, payNode.length() - 1);
        }else {
            subscriberEntity.payNode = null;
        }

        StringBuilder houseType = new StringBuilder();
        for (RadioButtonEntity entity: houseTypeDictcodeList) {
            houseType.append(entity.id + ",");
        }
        if(houseTypeDictcodeList != null && houseTypeDictcodeList.size() > 0){
            subscriberEntity.housingTypeDictcode = houseType.substring(0, houseType.length() - 1);
        }else {
            subscriberEntity.housingTypeDictcode = null;
        }
    }

    /**
     * Normalises the filter entity, sets curPage and calls the model's getAdvancedFilterList; the
     * entity is changed in place, so its range fields and joined strings stay changed after the
     * call.
     */
    public void getAdvancedFilterData(boolean refresh, int pageSize, String cityEnName, SubscriberEntity subscriberEntity) {
        // A min/max pair with both values 0 means no limit and becomes -1/-1, which is later sent
        // as null; if either is non-zero both are kept, so min 0 with max 5000 sends "0" and
        // "5000".
        if(subscriberEntity.minPrice != 0 || subscriberEntity.maxPrice != 0){

        }else {
            subscriberEntity.minPrice = -1;
            subscriberEntity.maxPrice = -1;
        }

        if(subscriberEntity.minHouseArea != 0 || subscriberEntity.maxHouseArea != 0){

        }else {
            subscriberEntity.minHouseArea = -1;
            subscriberEntity.maxHouseArea = -1;
        }

        if(subscriberEntity.minBedroom != 0 || subscriberEntity.maxBedroom != 0){

        }else {
            subscriberEntity.minBedroom = -1;
            subscriberEntity.maxBedroom = -1;
        }

        if(subscriberEntity.minBathroom != 0 || subscriberEntity.maxBathroom != 0){

        }else {
            subscriberEntity.minBathroom = -1;
            subscriberEntity.maxBathroom = -1;
        }
        resetMultiSelectStr(subscriberEntity);
        // refresh true advances to the next page for a load-more; false restarts at page 1.
        if (refresh) {  //loadMore
            this.curPage++;
        } else {    //refresh
            this.curPage = 1;
        }
        // The area chosen in the selector overrides the caller's city name.
        String cityNameCn = TextUtils.isEmpty(city) ? cityEnName : city;
        // -1 maps to null and any other value to its decimal text, e.g. 1500 becomes "1500".
        String minPrice = subscriberEntity.minPrice == -1? null : ""+subscriberEntity.minPrice;
        String maxPrice = subscriberEntity.maxPrice == -1? null : ""+subscriberEntity.maxPrice;

        String minHouseArea = subscriberEntity.minHouseArea == -1? null : ""+subscriberEntity.minHouseArea;
        String maxHouseArea = subscriberEntity.maxHouseArea == -1? null : ""+subscriberEntity.maxHouseArea;

        String minBedroom = subscriberEntity.minBedroom == -1? null : ""+subscriberEntity.minBedroom;
        String maxBedroom = subscriberEntity.maxBedroom == -1? null : ""+subscriberEntity.maxBedroom;

        String minBathroom = subscriberEntity.minBathroom == -1? null : ""+subscriberEntity.minBathroom;
        String maxBathroom = subscriberEntity.maxBathroom == -1? null : ""+subscriberEntity.maxBathroom;
        String bedRooms = TextUtils.isEmpty(subscriberEntity.bedrooms) ? null : subscriberEntity.bedrooms;
        String bathRooms = TextUtils.isEmpty(subscriberEntity.bathrooms) ? null : subscriberEntity.bathrooms;
        // An empty token is sent as null, the same way empty room counts are handled above.
        String token = TextUtils.isEmpty(MySelfInfo.get().getToken()) ? null : MySelfInfo.get().getToken();
        // curPage goes out as its decimal text, so page 3 is sent as "3".
        mModel.getAdvancedFilterList(refresh, pageSize, curPage+"",
                subscriberEntity.keyWord,
                minPrice, maxPrice,
                sortType, sortState,
                subscriberEntity.housingTypeDictcode, subscriberEntity.payNode,
                minHouseArea, maxHouseArea, minBedroom, maxBedroom, minBathroom, maxBathroom,
                cityNameCn, subscriberEntity.latitude, subscriberEntity.longitude,
                bathRooms, bedRooms,
                token, subscriberEntity.parkingSpace);
    }

    /**
     * 初始化适配器
     *
     * @param adapterItemType
     * @param context
     * @param listView
     */
    public void initAdapter(int adapterItemType, Context context, ListView listView) {
        // The adapter is built over houseList, so the model callbacks only have to change that
        // list and notify; it has to exist before the first result, since refreshAdapter calls it
        // directly.
        houseListAdapter = new HouseListAdapter(adapterItemType, context, houseList);
        listView.setAdapter(houseListAdapter);
        houseListAdapter.notifyDataSetChanged();
    }

    /**
     * 切换房源布局加载模式
     */
    public void changeView(ImageView icon_view) {
        // Toggles between item types 0 and 1 and shows the icon for the other layout; any type
        // other than 0 switches back to 0.
        if (houseListAdapter.getAdapterItemType() == 0) {
            houseListAdapter.setAdapterItemType(1);
            icon_view.setImageResource(R.mipmap.icon_view);
        } else {
            houseListAdapter.setAdapterItemType(0);
            icon_view.setImageResource(R.mipmap.xiaotu);
        }
        houseListAdapter.notifyDataSetChanged();
    }

    /**
     * The area popup has three states: not built, built but hidden, or showing; tapping while it
     * shows hides and discards it, so the next tap rebuilds it from the cached city data.
     */
    public void showSelectoerPositionView(final View view, final ImageView imgArea, final TextView tvArea) {
        if (selectView == null) {
            Map<String, List<String>> data = new LinkedHashMap<String, List<String>>();
            //区域选择使用
            String json = SharedPreferencesHelper.getString(view.getContext(), "cityies");
            Type type = new TypeToken<List<CityEntity>>() {
            }.getType();
            //解析数据
            List<CityEntity> cityies = new Gson().fromJson(json, type);
            // When no city list can be parsed, initData downloads it, caches it and calls this
            // method again, so the popup opens once the download succeeds.
            if (cityies == null) {
                initData(view, imgArea, tvArea);
                return;
            } else {
                List<String> cities;
                // Keys are top-level city names and values the names listed under each;
                // LinkedHashMap keeps the order of the cached list.
                for (CityEntity city : cityies) {
                    cities = new ArrayList<String>();
                    for (CityEntity.CityLeve1 cityInfo : city.sub) {
                        cities.add(cityInfo.cityNameCn);
                    }
                    data.put(city.cityNameCn, cities);
                }
            }
            selectView = new SelectView(mContext, data) {
                @Override
                public void onChildItemClick(int position, String cityName, boolean isShowing) {
                    // The chosen name becomes the city sent with later queries, and autoRefresh on
                    // the layout starts a reload.
                    TenantFragmentPresenter.this.city = cityName;
                    ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                    if (isShowing) {
                        imgArea.setImageResource(R.mipmap.icon_dropdown);
                        tvArea.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    }
                }

                @Override
                public void popDismiss() {
                    tvArea.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    imgArea.setImageResource(R.mipmap.icon_dropdown);
                }
            };

            // A newly built popup opens at once, so the tap that triggered a download still shows
            // it afterwards.
            selectView.showView(true, view);
            imgArea.setImageResource(R.mipmap.icon_dropdown_selected);
            tvArea.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (!selectView.isShow) {
            selectView.showView(true, view);
            imgArea.setImageResource(R.mipmap.icon_dropdown_selected);
            tvArea.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        } else {
            selectView.showView(false, view);
            selectView = null;
            imgArea.setImageResource(R.mipmap.icon_dropdown);
            tvArea.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
        }

    }

    private void initData(final View view, final ImageView imgArea, final TextView area) {
        // On success the body's dataSet is stored as JSON and the popup is tried again; the
        // token-expiry and failure callbacks do nothing, so the popup stays closed in those cases.
        RetrofitHelper.getInstance().getService(RequestService.class)
                .getCity("")
                .enqueue(new BaseCallBack<BaseCallModel<List<CityEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CityEntity>>> response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body().dataSet);
                        SharedPreferencesHelper.putString(view.getContext(), "cityies", json);
                        showSelectoerPositionView(view, imgArea, area);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    /*
      展示排序list弹出框
     */
    public void showSortView(final TextView tvSort, final ImageView imgSrot, LinearLayout linearVirtual) {

        // The three sort labels are built once; their order must match positions 0 to 2 handled in
        // onChildItemClick.
        if(listSortEntityList == null){
            listSortEntityList = new ArrayList<>();
            ListDataEntity h =new ListDataEntity(mContext.getString(R.string.sort_new)); //最新
            ListDataEntity l2h =new ListDataEntity(mContext.getString(R.string.sort_low_heigh));
            ListDataEntity h2l =new ListDataEntity( mContext.getString(R.string.sort_heigh_low));
            listSortEntityList.add(h);
            listSortEntityList.add(l2h);
            listSortEntityList.add(h2l);
        }


        // selectListPop is shared with showPriceView. It is cleared when its popup is dismissed, so
        // each method builds it again with its own entries.
        if (selectListPop == null) {
            selectListPop = new SelectListPop(mContext, listSortEntityList) {
                @Override
                public void onChildItemClick(int position, ListDataEntity selEntity) {
                    tvSort.setText(selEntity.name);
                    // Each position sets the field and direction for the next query: 0 is
                    // createTime desc, 1 houseRent asc, 2 houseRent desc; any other position
                    // changes only the label.
                    switch (position){
                        case 0: //最新
                            sortType = "createTime";
                            sortState = "desc";
                            ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 1://price asc 最便宜
                            sortType = "houseRent";
                            sortState = "asc";
                            ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                            break;
                        case 2://price desc 最贵
                            sortType = "houseRent";
                            sortState = "desc";
                            ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                            break;
                    }

                }

                @Override
                public void popDismiss() {
                    // The identity check keeps a popup dismissed late from clearing a newer one
                    // that a later call already stored in the shared field.
                    if (TenantFragmentPresenter.this.selectListPop == this) {
                        TenantFragmentPresenter.this.selectListPop = null;
                    }
                    tvSort.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    imgSrot.setImageResource(R.mipmap.icon_dropdown);
                }
            };

            selectListPop.showView(true, linearVirtual);

            imgSrot.setImageResource(R.mipmap.icon_dropdown_selected);
            tvSort.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (!selectListPop.isShow) {


            selectListPop.showView(true, linearVirtual);
            imgSrot.setImageResource(R.mipmap.icon_dropdown_selected);
            tvSort.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        } else {
            // Tapping while open closes the popup and drops it, so the next tap builds a fresh one
            // with the sort entries.
            selectListPop.showView(false, linearVirtual);
            selectListPop = null;
            imgSrot.setImageResource(R.mipmap.icon_dropdown);
            tvSort.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
        }

    }
    /*
      展示price list弹出框
     */
    public void showPriceView(final TextView tvPrice, final ImageView imgPrice, View linearVirtual) {
        // Eight fixed price bands with the unlimited entry first; here they serve only as labels.
        if(listPriceEntityList == null){
            listPriceEntityList = new ArrayList<>();
            ListDataEntity noLimit =new ListDataEntity(mContext.getString(R.string.unlimited)); //不限
            ListDataEntity e1 =new ListDataEntity( "≤1000AED");
            ListDataEntity e2 =new ListDataEntity( "1000-1500AED");
            ListDataEntity e3 =new ListDataEntity("1500-2000AED");
            ListDataEntity e4 =new ListDataEntity( "2000-3000AED");
            ListDataEntity e5 =new ListDataEntity( "3000-5000AED");
            ListDataEntity e6 =new ListDataEntity( "5000-8000AED");
            ListDataEntity e7 =new ListDataEntity("≥8000AED");
            listPriceEntityList.add(noLimit);
            listPriceEntityList.add(e1);
            listPriceEntityList.add(e2);
            listPriceEntityList.add(e3);
            listPriceEntityList.add(e4);
            listPriceEntityList.add(e5);
            listPriceEntityList.add(e6);
            listPriceEntityList.add(e7);
        }
        if (selectListPop == null) {
            selectListPop = new SelectListPop(mContext, listPriceEntityList) {
                @Override
                public void onChildItemClick(int position, ListDataEntity selEntity) {
                    // Choosing a band only sets the label; no price field or sort value is changed
                    // and no refresh starts.
                    tvPrice.setText(selEntity.name);
                }

                @Override
                public void popDismiss() {
                    if (TenantFragmentPresenter.this.selectListPop == this) {
                        TenantFragmentPresenter.this.selectListPop = null;
                    }
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
                    imgPrice.setImageResource(R.mipmap.icon_dropdown);
                }
            };

            selectListPop.showView(true, linearVirtual);

            imgPrice.setImageResource(R.mipmap.icon_dropdown_selected);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (!selectListPop.isShow) {

            selectListPop.showView(true, linearVirtual);
            imgPrice.setImageResource(R.mipmap.icon_dropdown_selected);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        } else {
            selectListPop.showView(false, linearVirtual);
            selectListPop = null;
            imgPrice.setImageResource(R.mipmap.icon_dropdown);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
        }
    }

    /**
     * Opens a two-thumb price slider whose unit depends on leaseType: 0 means thousands (K, range
     * 0 to 500) and any other value millions (M, range 0 to 10); the chosen range is written to
     * the fragment's subscriberEntity in whole currency units.
     */
    public void showPriceView2(final TextView tvPrice, final ImageView imgPrice, final int leaseType,  View linearVirtual) {
        if (doubleSildSeekPop == null) {
            doubleSildSeekPop = new DoubleSildSeekPop(mContext, UserConstant.curLanguageCode) {
                @Override
                public void popDismiss() {
                    imgPrice.setImageResource(R.mipmap.icon_dropdown);
                }

                @Override
                public void onRangeBar(float lValue, float rValue) {
                    Log.d("monty", "low->" + lValue + ",big->" + rValue);
                    // The label shows the rounded thumb values with the unit, e.g. 12.4 and 80.6
                    // with leaseType 0 show "12 - 81K".
                    tvPrice.setText(String.format("%.0f", lValue) + " - " + String.format("%.0f", rValue) + (leaseType == 0 ? "K" : "M"));
                }

                @Override
                public void confirmOnClick(float lValue, float rValue) {
                    // Thumb values are scaled back to currency units: with leaseType 0 a right
                    // thumb of 250 gives 250000, and with any other type 2.5 gives 2500000.
                    float max;
                    float min;
                    if (leaseType == 0) {
                        max = rValue * 1000.0F;
                        min = lValue * 1000.0F;
                    } else {
                        max = rValue * 1000.0F * 1000.0F;
                        min = lValue * 1000.0F * 1000.0F;
                    }
                    // %.0f rounds to whole units before parsing, so a scaled value of 1234.6 is
                    // stored as 1235.
                    if (mView != null) {
                        ((TenantFragment) mView).subscriberEntity.maxPrice = Integer.parseInt(String.format("%.0f", max));
                        ((TenantFragment) mView).subscriberEntity.minPrice = Integer.parseInt(String.format("%.0f", min));
                        ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                        // 移除金额tag
                        ((TenantFragment) mView).removePriceTag();
                    }
                }

                @Override
                public void resetOnClick() {
                    // Reset stores 0/0, which getAdvancedFilterData turns into no price limit.
                    if (mView != null) {
                        ((TenantFragment) mView).subscriberEntity.maxPrice = 0;
                        ((TenantFragment) mView).subscriberEntity.minPrice = 0;
                        ((TenantFragment) mView).smartRefreshLayout.autoRefresh();
                        tvPrice.setText(R.string.price);
                    }
                }
            };
            // The range is set only when the popup is first built, so a later call with another
            // leaseType reuses the first range.
            if(leaseType == 0){ //租金
                doubleSildSeekPop.setRange(0, 500.0F);
                doubleSildSeekPop.setTickMarkTextArray(mContext.getResources().getTextArray(R.array.priceArray2));
                doubleSildSeekPop.setCurValue(0, 500);
            }else {
                doubleSildSeekPop.setRange(0, 10.0F);
                doubleSildSeekPop.setCurValue(0, 10);
            }
        }
        // Each call shows the popup, then syncs the label with the price range already stored on
        // the fragment's entity.
        doubleSildSeekPop.showView(true, linearVirtual, imgPrice);
        if(mView != null){
            int minPrice = ((TenantFragment) mView).subscriberEntity.minPrice;
            int maxPrice = ((TenantFragment) mView).subscriberEntity.maxPrice;
            // 按K(千)或M(百万)换算显示单位
            if(leaseType != 0){
                // Stored prices are divided back into the slider's unit with integer division,
                // e.g. 2500000 becomes 2 when leaseType is not 0, and 250000 becomes 250 when it
                // is 0.
                maxPrice = (maxPrice/1000)/1000;
                minPrice = (minPrice/1000)/1000;
            }else {
                maxPrice = maxPrice/1000;
                minPrice = minPrice/1000;
            }
            // Zero or less means no limit, so the label falls back to the full range: 500 or 10
            // for the maximum and 0 for the minimum; a stored -1 also lands here, since -1/1000 is
            // 0.
            maxPrice = maxPrice > 0 ? maxPrice : (leaseType == 0 ? 500 : 10);
            minPrice = minPrice > 0 ? minPrice : 0;

            // When the slider's maximum differs from the stored one, the thumbs are reset to the
            // full range.
            if(doubleSildSeekPop.getMaxProgress() != maxPrice){
                doubleSildSeekPop.setCurValue(0, leaseType == 0 ? 500 : 10);
            }
            // %d prints whole numbers, e.g. 0 and 500 with leaseType 0 give "0 - 500K".
            tvPrice.setText(String.format("%d", minPrice) + " - " + String.format("%d", maxPrice) + (leaseType == 0 ? "K" : "M"));
        }
    }

}
