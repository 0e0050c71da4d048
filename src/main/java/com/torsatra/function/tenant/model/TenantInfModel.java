/*
 * Sends an advanced-filter house search through SearchService and hands the outcome to subclass
 * callbacks. getAdvancedFilterList maps its arguments onto getSearchData and enqueues the call. On
 * success it calls getHouseListSuccess with the list, a has-next-page flag and the original page
 * index; on failure it calls getHouseListFailed with the error text. Subclasses supply both
 * callbacks.
 */
package com.torsatra.function.tenant.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.search.SearchService;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.tenant.contract.TenantFragmentContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class TenantInfModel implements TenantFragmentContract.Model {

    /**
     * Reads hasNextPage from the response's pageInfo, answering false when the body or its
     * pageInfo is null, so a missing page block counts as no further page.
     */
    private boolean isHasNextPage(BaseCallModel respModel) {
        if (null != respModel && null != respModel.pageInfo) {
            return respModel.pageInfo.hasNextPage;
        } else return false;
    }

    @Override
    public void getAdvancedFilterList(final boolean isLoadMore, int leaseType, final String pageIndex, String orderBy, String orderDirection, String address, String buildingName, String villageName, String city, String houseName, String longitude, String latitude, String communitys, String bedroomS, String bathroomS, String houseOrientationDictcode, String houseDecorationDictcode, String houseLabelDictcode, String houseFloorDictcode, String houseConfigDictcode, String housingTypeDictcode, String payNode, String bedroom) {

        // Arguments are placed by position into getSearchData, with null in the slots this model
        // does not fill; leaseType becomes a String by concatenation, e.g. 2 gives "2".
        Call<BaseCallModel<List<SearchEntity>>> call = RetrofitHelper.getInstance().getService(SearchService.class).getSearchData(leaseType + "", orderBy, orderDirection, address, longitude, latitude, communitys, bedroomS, bathroomS, houseOrientationDictcode, null, null, null, null, null, city, houseName, houseDecorationDictcode, null, null, null, null, null, null, null, buildingName, villageName, pageIndex, houseFloorDictcode, houseLabelDictcode, houseConfigDictcode, housingTypeDictcode, payNode, bedroom);
        call.enqueue(
                new BaseCallBack<BaseCallModel<List<SearchEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<SearchEntity>>> response) {
                        // isLoadMore and pageIndex are echoed back unchanged from the request, so
                        // the subclass can tell which page this result belongs to.
                        getHouseListSuccess(isLoadMore, response.body().dataSet, isHasNextPage(response.body()), pageIndex);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        getHouseListFailed(isLoadMore, errMsg);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取列表成功
     */
    public abstract void getHouseListSuccess(boolean isLoadMore, List<SearchEntity> list, boolean isHasNextPage, String pageIndex);

    /**
     * 请求列表失败
     */
    public abstract void getHouseListFailed(boolean isLoadMore, String str);
}
