/*
 * Runs the V3 advanced-filter search and reports the outcome to subclass callbacks.
 * getAdvancedFilterListV3 forwards its arguments to SearchService.getSearchDataV3 and enqueues the
 * call. On success it calls getHouseListSuccess with the list, a has-next-page flag, the page
 * index as text and the total count. On failure it calls getHouseListFailed.
 */
package com.torsatra.function.tenant.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.search.SearchService;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.tenant.contract.TenantFragmentContract3;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class TenantInfModel3 implements TenantFragmentContract3.Model {

    /**
     * Returns pageInfo.hasNextPage, or false when the body or pageInfo is null.
     */
    private boolean isHasNextPage(BaseCallModel respModel) {
        if (null != respModel && null != respModel.pageInfo) {
            return respModel.pageInfo.hasNextPage;
        } else return false;
    }

    /**
     * Parameters follow the order declared in TenantFragmentContract3.Model, and boxed values may
     * be null and are passed on as given. pageIndex must be non-null, because the success path
     * calls toString on it.
     */
    @Override
    public void getAdvancedFilterListV3(final boolean isLoadMore,
                                        String buildingName,//楼盘
                                        String villageName,//区域
                                        String city,//城市
                                        String communitys,
                                        String address,
                                        String orderBy,
                                        Integer leaseType,
                                        Integer minPrice,
                                        Integer maxPrice,
                                        Integer minArea,
                                        Integer maxArea,
                                        Integer bathrooms,
                                        String bedrooms,
                                        String houseFloor,
                                        String houseConfig,
                                        Integer haveKey,
                                        final Integer pageIndex,
                                        Integer pageSize,
                                        String distance,//半径
                                        String houseDecoration,
                                        String housingType,
                                        String longitude,
                                        String latitude,
                                        String isToday,
                                        String orderDirection,
                                        String isPromissoryBuild
    ) {
        // Each argument goes to getSearchDataV3 at the same position it arrives in, so the two
        // signatures must keep matching orders. Swapping minPrice and maxPrice here, for example,
        // would silently send the wrong bounds, since both are Integer.
        Call<BaseCallModel<List<SearchEntity>>> call = RetrofitHelper.getInstance().getService(SearchService.class).getSearchDataV3(
                buildingName,
                villageName,
                city,
                communitys,
                address,
                orderBy,
                leaseType,
                minPrice,
                maxPrice,
                minArea,
                maxArea,
                bathrooms,
                bedrooms,
                houseFloor,
                houseConfig,
                haveKey,
                pageIndex,
                pageSize,
                distance,
                houseDecoration,
                housingType,
                longitude,
                latitude,
                isToday,
                orderDirection,
                isPromissoryBuild
        );
        // enqueue returns at once and the result arrives later through BaseCallBack, so callers
        // get nothing back from this method.
        call.enqueue(new BaseCallBack<BaseCallModel<List<SearchEntity>>>() {
            @Override
            public void onTokenOverdue() {

            }

            @Override
            public void onSuccess(Response<BaseCallModel<List<SearchEntity>>> response) {
                // Without a pageInfo block, the total is reported as 0 and isHasNextPage gives
                // false. With one, the total comes from pageInfo.total; e.g. total 37 on page 2
                // yields callback arguments ending in "2", 37.
                if (response.body().pageInfo == null) {
                    getHouseListSuccess(isLoadMore, response.body().dataSet, isHasNextPage(response.body()), pageIndex.toString(), 0);
                } else {
                    getHouseListSuccess(isLoadMore, response.body().dataSet, isHasNextPage(response.body()), pageIndex.toString(), response.body().pageInfo.total);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // The error text is passed on with isLoadMore, so the subclass knows whether a
                // fresh search or a further page failed.
                getHouseListFailed(isLoadMore, errMsg);
            }
        });
    }

    /**
     * The class holds no fields, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 获取列表成功
     */
    public abstract void getHouseListSuccess(boolean isLoadMore, List<SearchEntity> list, boolean isHasNextPage, String pageIndex, int total);

    /**
     * 请求列表失败
     */
    public abstract void getHouseListFailed(boolean isLoadMore, String str);
}
