/*
 * Runs the search requests asynchronously and hands each result to an abstract hook that a
 * subclass implements. Each public method builds a SearchService call through RetrofitHelper and
 * enqueues it. On success it passes the body's dataSet along with a has-next-page flag; on failure
 * it passes the error message. Some request values are fixed here: the city Dubai for community
 * and keyword searches, and lease type 0 with page size 10 for suggestions. No method returns data
 * directly, so callers must wait for the hooks.
 */
package com.torsatra.function.search.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.search.SearchService;
import com.torsatra.function.search.contract.SearchContrat;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

public abstract class SearchModel implements SearchContrat.Model {
    @Override
    public void getSearchResult(String leaseType, String keywords, String minPrice, String maxPrice, String minArea, String maxArea, String minBedroom, String maxBedroom, String minBathroom, String maxBathroom, String houseOrientationDictcode, String houseDecorationDictcode, String houseLabelDictcode, String houseFloorDictcode, String houseConfigDictcode, String housingTypeDictcode, String city, String community, String subCommunity, String property, String address, String houseName, String buildingName, String villageName, String orderBy, String orderDirection, String pageIndex, String latitude, String longitude, String bathrooms, String bedrooms, String token, String parkingSpace) {
        // Forwards arguments by position to SearchService.getSearchData. null goes in the payNode
        // slot, so that field is omitted from the form. longitude is passed before latitude to
        // match the service order, even though this method takes latitude first.
        RetrofitHelper.getInstance().getService(SearchService.class).getSearchData(
                leaseType,
                keywords,
                minPrice, maxPrice, minArea, maxArea, minBedroom, maxBedroom, minBathroom, maxBathroom, houseOrientationDictcode, houseDecorationDictcode, houseLabelDictcode, houseFloorDictcode, houseConfigDictcode, housingTypeDictcode, null, city, community, subCommunity, property, address, houseName, buildingName, villageName, orderBy, orderDirection, pageIndex, longitude, latitude, bathrooms, bedrooms, token, parkingSpace
        ).enqueue(new BaseCallBack<BaseCallModel<List<SearchEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<SearchEntity>>> response) {
                // The same body supplies the results and, via isHasNextPage, whether paging should
                // continue.
                getSearchDataSuccess(response.body().dataSet, isHasNextPage(response.body()));
            }

            @Override
            public void onFailure(String msg) {
                getSeachDataFailure(msg);
            }

            // Nothing happens when the token is reported overdue; neither hook is called, so the
            // subclass gets no result for that request.
            @Override
            public void onTokenOverdue() {

            }
        });
    }


    /**
     * Returns false when the body or its pageInfo is missing, so a response without paging data is
     * treated as the last page.
     */
    private boolean isHasNextPage(BaseCallModel body) {
        if(body!=null&&body.pageInfo!=null){
            return body.pageInfo.hasNextPage;
        }else {
            return false;
        }
    }

    @Override
    public void getSearchHotAndHistory(String userId) {
        RetrofitHelper.getInstance().getService(SearchService.class)
                .getHotHistoryData(userId)
                .enqueue(new BaseCallBack<BaseCallModel<HistroyEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<HistroyEntity>> response) {
                        getHistroyDataSuccess(response.body().dataSet);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getHistroyDataFailure(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    @Override
    public void getSearchCommunity(int leaseType, String keyword, int pageIndex) {
        // The page number is turned into text, so 2 becomes "2", and the city is always Dubai
        // whatever the caller passes elsewhere.
        RetrofitHelper.getInstance().getService(SearchService.class).getSearchCommunity(
                leaseType,
                keyword,
                pageIndex+"",
                "Dubai"
                )
                .enqueue(new BaseCallBack<BaseCallModel<List<SearchCommunity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<SearchCommunity>>> response) {
                        // Applies the same paging check as the house search, here to the community
                        // list.
                        getSearchCommunitySuccess(response.body().dataSet, isHasNextPage(response.body()));
                    }

                    @Override
                    public void onFailure(String msg) {
                        getSearchCommunityFailure(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSearchResultNew(String keyword,  String pageIndex) {
        // Sends the keyword with city Dubai, leaseType "0" and pageSize "10", so each request asks
        // for ten suggestions per page.
        RetrofitHelper.getInstance().getService(SearchService.class).getSearchResultByKeyword(
                keyword,
                "Dubai",
                "0",
                pageIndex,
                "10"
        ).enqueue(new BaseCallBack<BaseCallModel<List<SearchEntity3>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<SearchEntity3>>> response) {
                getSearchResultSuccess(response.body().dataSet,isHasNextPage(response.body()));
            }

            @Override
            public void onFailure(String msg) {
                getSearchResultFailure(msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * These hooks are called from the request callbacks above; subclasses decide how to show
     * results and errors.
     */
    protected abstract void getSearchResultSuccess(List<SearchEntity3>searchEntity3List,boolean hasNextPage);
    protected abstract void getSearchResultFailure(String msg);
    protected abstract void getSearchDataSuccess(List<SearchEntity>SearchEntityList, Boolean hasNextPage);

    protected abstract void getSeachDataFailure(String msg);

    protected abstract void getHistroyDataSuccess(HistroyEntity dataSet);

    protected abstract void getHistroyDataFailure(String msg);

    protected abstract void getSearchCommunitySuccess(List<SearchCommunity> dataSet, boolean hasNextPage);

    protected abstract void getSearchCommunityFailure(String msg);
}
