/*
 * Sends the auto-reply settings requests for a house (fetch, create, delete and update) through
 * the shared Retrofit service, and reports each outcome back to a subclass. Every method enqueues
 * its call and returns at once. Later the callback hands either the response's dataSet to
 * requestSuccess or an error message to requestFailed, tagged with the caller's requestCode so
 * that one subclass can tell its requests apart. The class keeps no fields, so nothing is shared
 * between calls.
 */
package com.torsatra.function.houseinf.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.houseinf.contract.AutoAnswerContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One T covers all four requests. A subclass therefore receives an AutoAnswerEntity from the fetch
 * and a plain Object from the other three, all under the same type parameter.
 */
public abstract class AutoAnswerModel<T> implements AutoAnswerContract.Model {

    @Override
    public void getAutoAnswerData(final int requestCode, String houseId, String leaseType) {

        Call<BaseCallModel<AutoAnswerEntity>> sessionListEntity = RetrofitHelper.getInstance().getService(HouseInfService.class).getAutoReplySetting(houseId, leaseType);

        // enqueue returns before the request completes, so the outcome reaches the subclass only
        // later, through this callback.
        sessionListEntity.enqueue(new BaseCallBack<BaseCallModel<AutoAnswerEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<AutoAnswerEntity>> response) {
                // The cast to T is unchecked because of erasure. A subclass whose T is not
                // AutoAnswerEntity only fails at the point where it uses data.
                requestSuccess(requestCode, (T) response.body().dataSet);
            }

            @Override
            public void onFailure(String errorMessage) {
                requestFailed(requestCode, errorMessage);
            }

            // No hook is called here, so for an expired token the subclass hears neither success
            // nor failure for this requestCode.
            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    public void addAutoAnswerData(final int requestCode,String startRentTime, String paymentCycle, String payType, String appointmentHouse,String houseRentPrice,String houseMaxRentPrice,String unableContact,String houseId,String leaseType,String status) {
        // Create and update share addAutoReplySetting. Creation passes an empty string in the
        // first slot, where upAutoAnswerData passes its id, and the other ten arguments go through
        // in the same order.
        Call<BaseCallModel<Object>> sessionListEntity = RetrofitHelper.getInstance().getService(HouseInfService.class).addAutoReplySetting("",startRentTime,paymentCycle,payType,appointmentHouse,houseRentPrice,houseMaxRentPrice,unableContact,houseId,leaseType,status);
        sessionListEntity.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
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

    @Override
    public void delAutoAnswerData(final int requestCode,String houseId,String leaseType) {
        // Deletion is keyed only by houseId and leaseType; no reply id is sent.
        Call<BaseCallModel<Object>> sessionListEntity = RetrofitHelper.getInstance().getService(HouseInfService.class).deleteAutoReply(houseId,leaseType);
        sessionListEntity.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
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

    @Override
    public void upAutoAnswerData(final int requestCode,String id,String startRentTime, String paymentCycle, String payType, String appointmentHouse,String houseRentPrice,String houseMaxRentPrice,String unableContact,String houseId,String leaseType,String status) {
        // Identical to addAutoAnswerData except for the id in the first slot. Any change to the
        // argument order of addAutoReplySetting must therefore be made in both methods.
        Call<BaseCallModel<Object>> sessionListEntity = RetrofitHelper.getInstance().getService(HouseInfService.class).addAutoReplySetting(id,startRentTime,paymentCycle,payType,appointmentHouse,houseRentPrice,houseMaxRentPrice,unableContact,houseId,leaseType,status);
        sessionListEntity.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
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

    @Override
    public void onDestroy() {

    }

    public abstract void requestSuccess(int requestCode, T data);

    public abstract void requestFailed(int requestCode, String error);

}
