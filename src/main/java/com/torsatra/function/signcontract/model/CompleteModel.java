/*
 * Sends purchase-info and invoice requests through the shared Retrofit Service and reports each
 * result back through two abstract hooks that a subclass supplies. Every request method takes a
 * caller-chosen requestCode and enqueues an asynchronous call. On completion it passes that same
 * code either to getDataSuccess with the response's dataSet or to getDataFailure with an error
 * message, so one subclass can tell concurrent requests apart. Results arrive as Object and must
 * be cast by the subclass to the bean type of that request.
 */
package com.torsatra.function.signcontract.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.signcontract.Service;
import com.torsatra.function.signcontract.contract.CompleteClientContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import retrofit2.Response;

/**
 * 描述: 签约信息
 */
public abstract class CompleteModel implements CompleteClientContract.Model {

    @Override
    public void submitData(final int requestCode, String token,
                           String id,
                           String languageVersion,
                           String memberName,
                           String phone,
                           String email,
                           String idCard,
                           String nationality,
                           String passportNumber,
                           String passportImg,
                           String visaImg,
                           String eidImg,
                           String orderId,
                           String customerAddress,
                           String customerPostCode,
                           String customerTaxNumber,
                           String description) {
        // Arguments go to addPurchaseInfo by position, in the same order as its form fields. All
        // seventeen are Strings, so swapping two here or in Service still compiles but sends
        // values under the wrong keys, for example a phone number sent as email.
        RetrofitHelper.getInstance().getService(Service.class)
                .addPurchaseInfo(token, id, languageVersion, memberName, phone, email, idCard,
                        nationality, passportNumber, passportImg, visaImg, eidImg, orderId, customerAddress,
                        customerPostCode, customerTaxNumber, description)
                .enqueue(new BaseCallBack<BaseCallModel<CompleteBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<CompleteBean>> response) {
                        // dataSet here is a CompleteBean, and the requestCode captured as final
                        // lets the subclass match it to the submitData call that started it.
                        getDataSuccess(requestCode, response.body().dataSet);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Failures carry the same requestCode, so the subclass sees which of its
                        // requests failed.
                        getDataFailure(requestCode, errorMessage);
                    }

                    // An overdue token reaches neither abstract hook, so the subclass gets no
                    // success or failure for this requestCode.
                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    @Override
    public void getPageInf(final int requestCode, String token, String orderId) {
        // Looks up purchase info already stored for orderId; on success the subclass receives a
        // PersonnelEntity.
        RetrofitHelper.getInstance().getService(Service.class).getPurchaseInfo(token, orderId)
                .enqueue(new BaseCallBack<BaseCallModel<PersonnelEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<PersonnelEntity>> response) {
                        getDataSuccess(requestCode, response.body().dataSet);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getDataFailure(requestCode, errorMessage);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    @Override
    public void getInvoiceInfoByOrderId(final int requestCode, String token, String orderId) {
        // Fetches invoice details for orderId; the subclass receives a UserInformationBean keyed
        // by requestCode, and an overdue token is likewise not passed on.
        RetrofitHelper.getInstance().getService(Service.class).getInvoiceInfoByOrderId(token, orderId)
                .enqueue(new BaseCallBack<BaseCallModel<UserInformationBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserInformationBean>> response) {
                        getDataSuccess(requestCode, response.body().dataSet);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getDataFailure(requestCode, errorMessage);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * 成功的回调
     */
    protected abstract void getDataSuccess(int requestCode, Object result);

    /**
     * 失败的回调
     */
    protected abstract void getDataFailure(int requestCode, String errorMsg);


    @Override
    public void onDestroy() {

    }

}
