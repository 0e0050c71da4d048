/*
 * Issues the house-detail requests (loading a house's full details, adding it to favorites, and
 * changing its rent) and reports each result to a subclass through requestSuccess or
 * requestFailed, keyed by the requestCode the caller supplied. Each call is enqueued on the shared
 * Retrofit service and returns at once. The detail response arrives as a HouseDetailedInfEntity,
 * the collect response as a FavoriteRsp and the rent update as a plain Object, all passed on under
 * the single type T.
 */
package com.torsatra.function.houseinf.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.houseinf.contract.HouseInfContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.Response;

public abstract class HouseInfModel<T> implements HouseInfContract.Model {

    @Override
    public void getHouseInf(final int requestCode, String id, String memberId, String city) {
        // Two city values go out: the current city read from MySelfInfo at the moment of the call,
        // and the city argument. Both are sent even when they match.
        Call<BaseCallModel<HouseDetailedInfEntity>> getHouseInf = RetrofitHelper.getInstance().getService(HouseInfService.class).getHouseDetailedInf(id, memberId, MySelfInfo.get().getCurCity(), city);
        getHouseInf.enqueue(new BaseCallBack<BaseCallModel<HouseDetailedInfEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<HouseDetailedInfEntity>> response) {
                // The cast is unchecked because of erasure, so a subclass whose T does not match
                // the response type only fails where it uses data.
                requestSuccess(requestCode, (T) response.body().dataSet);
            }

            @Override
            public void onFailure(String errorMessage) {
                requestFailed(requestCode, errorMessage);
            }

            // Nothing is reported on an expired token, so neither abstract hook runs for that
            // requestCode.
            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void addCollect(final int requestCode, String houseId, String memberId, String memberIds, String rentCustomerIds) {
        // houseId, memberId, memberIds and rentCustomerIds go through unchanged, and the result
        // comes back as a FavoriteRsp.
        Call<BaseCallModel<FavoriteRsp>> delCollect = RetrofitHelper.getInstance().getService(HouseInfService.class).addCollect(houseId, memberId, memberIds, rentCustomerIds);
        delCollect.enqueue(new BaseCallBack<BaseCallModel<FavoriteRsp>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FavoriteRsp>> response) {
                requestSuccess(requestCode, (T) response.body().dataSet);
            }

            @Override
            public void onFailure(String errorMessage) {
                requestFailed(requestCode, errorMessage);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    public void updateHousingRent(final int requestCode, String houseId, String houseRent, String city) {
        // houseRent is sent as a string, while HousesBean keeps the rent as a BigDecimal. The
        // caller must convert the value before passing it.
        Call<BaseCallModel<Object>> getBookingZoneString = RetrofitHelper.getInstance().getService(HouseInfService.class).updateHousingRent(houseId, houseRent, city);
        getBookingZoneString.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                requestSuccess(requestCode, (T) response.body().dataSet);
            }

            @Override
            public void onFailure(String errorMessage) {
                requestFailed(requestCode, errorMessage);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    public abstract void requestSuccess(int requestCode, T data);

    public abstract void requestFailed(int requestCode, String error);
}
