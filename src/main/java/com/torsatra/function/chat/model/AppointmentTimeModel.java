/*
 * Makes the appointment requests through Retrofit and hands their results to a subclass. Each
 * method gets AppointmentService from RetrofitHelper and enqueues the call. On success it passes
 * the body's dataSet, cast unchecked to T, to getDataSuccess with the caller's request code; on
 * failure it passes the message to getDataFailure with the same code. The subclass must therefore
 * use the code to treat the value as the right type: a List of AppointmentMsgEntity for the
 * history call, and an Object for the other two.
 */
package com.torsatra.function.chat.model;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.chat.AppointmentService;
import com.torsatra.function.chat.contract.AppointmentTimeContract;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AppointmentTimeModel<T> implements AppointmentTimeContract.Model {

  @Override
  public void messageSendAppointment(final int request, String houseId, String groupId, String apartmentTime, String viewingPlace, String remark, int languageVersion) {
    AppointmentService appointmentService = RetrofitHelper.getInstance().getService(AppointmentService.class);
    // The int language version is sent as a string, e.g. 2 becomes "2".
    Call<BaseCallModel<Object>> listCall = appointmentService.sendReservationMessage(houseId, groupId, apartmentTime, viewingPlace, remark, languageVersion + "");
    listCall.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<Object>> response) {
        getDataSuccess(request, (T) response.body().dataSet);
      }

      @Override
      public void onFailure(String failure) {
        getDataFailure(request, failure);
      }

      // An expired token reaches neither abstract hook, so the subclass hears nothing for this
      // request code.
      @Override
      public void onTokenOverdue() {

      }
    });
  }

  @Override
  public void agreeAppointment(final int request, String chatGroupId, String ownerId, String memberId, String houseId, String startTime, int leaseDuration, String price, int payType, String payNode, String remark) {
    AppointmentService appointmentService = RetrofitHelper.getInstance().getService(AppointmentService.class);
    // Lease duration and pay type are sent as strings, e.g. 12 and 1 become "12" and "1".
    Call<BaseCallModel<Object>> listCall = appointmentService.agreeReservation(chatGroupId, ownerId, memberId, houseId, startTime, leaseDuration + "", price, payType + "", payNode, remark);
    listCall.enqueue(new BaseCallBack<BaseCallModel<Object>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<Object>> response) {
        getDataSuccess(request, (T) response.body().dataSet);
      }

      @Override
      public void onFailure(String failure) {
        getDataFailure(request, failure);
      }

      @Override
      public void onTokenOverdue() {

      }
    });
  }

  @Override
  public void getAppointmentRecord(final int request, String houseId, String groupId) {
    AppointmentService appointmentService = RetrofitHelper.getInstance().getService(AppointmentService.class);
    Call<BaseCallModel<List<AppointmentMsgEntity>>> listCall = appointmentService.getReservationHistory(houseId, groupId);
    listCall.enqueue(new BaseCallBack<BaseCallModel<List<AppointmentMsgEntity>>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<List<AppointmentMsgEntity>>> response) {
        getDataSuccess(request, (T) response.body().dataSet);
      }

      @Override
      public void onFailure(String failure) {
        getDataFailure(request, failure);
      }

      @Override
      public void onTokenOverdue() {

      }
    });

  }

  /**
   * No calls are held by this class, so destroy has nothing to release.
   */
  @Override
  public void onDestroy() {

  }

  protected abstract void getDataFailure(int request, String failure);

  protected abstract void getDataSuccess(int request, T object);

}
