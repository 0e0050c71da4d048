/*
 * Runs the filtered house-list search through SearchService and passes the result to two abstract
 * callbacks that a subclass supplies. getAdvancedFilterList builds the Retrofit call and enqueues
 * it, so it returns before any result exists. Later the callback sends either the loaded list or a
 * failure message on to getHouseListSuccess or getHouseListFailed, together with the caller's
 * isLoadMore flag and, on success, the requested page.
 */
package com.torsatra.function.buyer.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.buyer.contract.BuyerFragmentContract;
import com.torsatra.function.search.SearchService;
import com.torsatra.function.search.model.SearchEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

public abstract class BuyerModel implements BuyerFragmentContract.Model {


    @Override
    public void onDestroy() {

    }


    @Override
    public void getAdvancedFilterList(boolean isLoadMore, String page, String renterOrBuyer, String buyWay, String roomNum,
                                      String locationType, String sort, String houseArea,
                                      String houseCharacter, String space, String housingType
            , String interiorDictcode, String furnishDictcode, String lat, String lon
            , String token, String pageSize, String accurateSearchWord) {

        // The service is fetched from the RetrofitHelper singleton on every request and is not
        // kept in a field.
        SearchService searchService = RetrofitHelper.getInstance().getService(SearchService.class);
        // Arguments are positional, so each value must sit at the slot getSearchData expects, and
        // the nulls fill slots this request does not supply. The coordinates are passed as lon
        // then lat, the reverse of this method's own parameter order.
        searchService.getSearchData("1", renterOrBuyer, buyWay, roomNum, houseArea,
                houseCharacter, space, housingType, interiorDictcode, furnishDictcode,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                locationType, sort, page, lon, lat, token, pageSize, null, accurateSearchWord)
                .enqueue(new BaseCallBack<BaseCallModel<List<SearchEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<SearchEntity>>> response) {
                        // isLoadMore and page come from the enclosing call, so the subclass can
                        // tell a first load from an appended page; isHaveMore is passed as the
                        // constant true.
                        getHouseListSuccess(isLoadMore, response.body().dataSet, true, page);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures carry only the message text and the isLoadMore flag, and no
                        // page number.
                        getHouseListFailed(isLoadMore, msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                })
        ;
    }


    public abstract void getHouseListSuccess(boolean isLoadMore, List<SearchEntity> houseList, boolean isHaveMore, String page);

    public abstract void getHouseListFailed(boolean isLoadMore, String msg);

}
