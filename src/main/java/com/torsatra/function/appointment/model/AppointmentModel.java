/*
 * Turns AppointmentService calls into callbacks for the presenter. Each method gets a service from
 * the RetrofitHelper singleton, builds the call and enqueues it. On success it casts the body's
 * dataSet to T and passes it to requestSuccess along with the request code. Failures go to
 * requestFaile with the message. Token expiry is handled differently per request, so check each
 * onTokenOverdue before relying on a failure callback.
 */
package com.torsatra.function.appointment.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.appointment.AppointmentService;
import com.torsatra.function.appointment.contract.AppointmentContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

/**
 * T is only a convenience type, because the payload is List<EditVisitEntity>, AppointmentEntity,
 * CreatAppointmentEntity or Object depending on the request. A subclass must use the requestCode
 * to decide what to cast data to.
 */
public abstract class AppointmentModel<T> implements AppointmentContract.Model {


    @Override
    public void getOwnerSettingData(final int requestCode, String houseId, String token) {
        RetrofitHelper.getInstance().getService(AppointmentService.class).getHouseSettingTime(token, houseId).enqueue(new BaseCallBack<BaseCallModel<List<EditVisitEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<EditVisitEntity>>> response) {
                BaseCallModel<List<EditVisitEntity>> baseCallModel = response.body();
                // The cast to T is unchecked, so no ClassCastException happens here. A type
                // mismatch only shows up where the subclass casts data for that requestCode, which
                // is a List for code 3 in the presenter.
                requestSuccess(requestCode, (T) baseCallModel.dataSet);
            }

            // Token expiry of this request is reported as a failure with an empty message.
            @Override
            public void onFailure(String message) {
                requestFaile(requestCode, message);
            }

            @Override
            public void onTokenOverdue() {
                requestFaile(requestCode, "");
            }
        });
    }

    @Override
    public void getAppointmentData(final int requestCode, String startApartmentTime, String houseId, String token) {
        RetrofitHelper.getInstance().getService(AppointmentService.class).getHouseAppointTime(startApartmentTime, houseId, token).enqueue(new BaseCallBack<BaseCallModel<AppointmentEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<AppointmentEntity>> response) {
                BaseCallModel<AppointmentEntity> baseCallModel = response.body();
                requestSuccess(requestCode, (T) baseCallModel.dataSet);
            }

            @Override
            public void onFailure(String message) {
                requestFaile(requestCode, message);
            }

            // When the token has expired on the history request, neither callback reaches the
            // subclass, so the receiver's requestFaile does not run for this case.
            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    public void addAppointmentData(final int requestCode, String token, String languageVersion, String startApartmentTime, String houseId, String appointmentType, String haveKey, String houseType, String isToSee) {
        RetrofitHelper.getInstance().getService(AppointmentService.class).addAppointmentLookHouse(token, languageVersion, startApartmentTime, houseId, appointmentType, haveKey, houseType, isToSee).enqueue(new BaseCallBack<BaseCallModel<CreatAppointmentEntity>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<CreatAppointmentEntity>> response) {
                BaseCallModel<CreatAppointmentEntity> baseCallModel = response.body();
                requestSuccess(requestCode, (T) baseCallModel.dataSet);
            }

            @Override
            public void onFailure(String message) {
                requestFaile(requestCode, message);
            }

            @Override
            public void onTokenOverdue() {
                // The empty message lets requestFaile run its cleanup while telling it there is no
                // text to show.
                requestFaile(requestCode, "");
            }
        });
    }

    @Override
    public void remindAppointment(String houseId, String appointmentTime, String token) {
        RetrofitHelper.getInstance().getService(AppointmentService.class).remindAppointment(houseId, appointmentTime, token).enqueue(new BaseCallBack<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                BaseCallModel<Object> baseCallModel = response.body();
                // This method takes no requestCode, so the reminder always reports code 4, and
                // receivers must keep that code free for it.
                requestSuccess(4, (T) baseCallModel.dataSet);
            }

            // Neither a failed reminder nor an expired token notifies the subclass.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }


    /**
     * Nothing is cancelled here, so enqueued calls can still call back after the screen is gone,
     * and receivers must check that their view still exists.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * 请求失败
     */
    public abstract void requestFaile(int requestCode, String message);

    /**
     * 成功请求
     */
    public abstract void requestSuccess(int requestCode, T data);


}
