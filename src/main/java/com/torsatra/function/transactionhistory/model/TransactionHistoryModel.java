/*
 * Sends the listing request and hands its outcome to two abstract hooks, so a concrete subclass
 * decides what to do with the data or the error message.
 */
package com.torsatra.function.transactionhistory.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.transactionhistory.TransactionHistoryService;
import com.torsatra.function.transactionhistory.contract.TransactionHistoryContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

/**
 * 交易历史界面Model实现类
 */

public abstract class TransactionHistoryModel implements TransactionHistoryContract.Model {




    /**
     * 获取房源列表信息
     *
     * @param userToken userToken
     */
    @Override
    public void getHouseList(String userToken) {
        // The call is queued asynchronously and returns at once; the token passed in goes out as
        // the userId form field.
        RetrofitHelper.getInstance().getService(TransactionHistoryService.class).getHouseListData(userToken).enqueue(new BaseCallBack<BaseCallModel<List<HouseEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HouseEntity>>> response) {
                // Only the dataSet list of the parsed body reaches the subclass; the rest of the
                // wrapper is discarded.
                getHouseListSuccess(response.body().dataSet);
            }

            @Override
            public void onFailure(String message) {
                getHouseListFailed(message);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    public abstract void getHouseListFailed(String message);

    public abstract void getHouseListSuccess(List<HouseEntity> houseEntityList);

    @Override
    public void onDestroy() {

    }
}
