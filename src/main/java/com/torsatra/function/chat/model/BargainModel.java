/*
 * Makes the bargain-related requests through Retrofit and routes the replies to abstract hooks
 * that a subclass supplies. Each method gets Service from RetrofitHelper, enqueues one call, and
 * passes either the body's dataSet, cast unchecked to T, to getDataSuccess with the caller's
 * request code, or the failure text to getDataFailure. Some calls answer through BaseCallBack's
 * 7002 and 7003 hooks instead of plain success. Agree delivers data only on 7003 and reject only
 * on 7002, while send turns 7003 into sendMessage and 7002 into a toast.
 */
package com.torsatra.function.chat.model;

import android.view.View;

import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.function.chat.Service;
import com.torsatra.function.chat.contract.BargainContract;
import com.torsatra.function.message.entity.MsgListEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.List;

import retrofit2.Response;

public abstract class BargainModel<T> implements BargainContract.Model {

  @Override
  public void messageSend(final int request, String apartmentId, String groupId, String startTime, String rentDuration,
                          String presetPrice, String payNode, int overdue, String cancelWords, String type,
                          String position) {
    RetrofitHelper.getInstance().getService(Service.class)
            .messageSend(apartmentId, groupId, startTime, rentDuration, presetPrice, payNode, overdue + "", cancelWords, type, position)
            .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<Object>> response) {
                getDataSuccess(request, (T) response.body().dataSet);
              }

              @Override
              public void onFailure(String failure) {
                getDataFailure(request, failure);
              }

              // A 7002 reply only shows the HTTP status message as a toast and delivers no data to
              // either hook.
              @Override
              public void on7002(Response<BaseCallModel<Object>> response) {
                ToastUtils.showToast(response.message());
              }

              // A 7003 reply never reaches getDataSuccess; it hands control to the subclass's
              // sendMessage instead.
              @Override
              public void on7003(Response<BaseCallModel<Object>> response) {
                sendMessage();
              }

              @Override
              public void onTokenOverdue() {

              }
            });
  }

  @Override
  public void getGroupId(final int request, String apartmentId, String userId) {
    // Asks for the message list of this apartment and user, so the dataSet reaching getDataSuccess
    // is a List of MsgListEntity rather than a single group id.
    RetrofitHelper.getInstance().getService(Service.class)
            .getMessageList(apartmentId, userId)
            .enqueue(new BaseCallBack<BaseCallModel<List<MsgListEntity>>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<List<MsgListEntity>>> response) {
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
  public void agreeBargain(final int request, String chatGroupId, String presetPrice, String rentDuration, String bargainId,
                           String operateStatus, String floor, String apartmentId, String size, String rentJudge, String type) {
    RetrofitHelper.getInstance().getService(Service.class)
            .agreeBargain(chatGroupId, presetPrice, rentDuration, bargainId, operateStatus, floor, apartmentId, size, rentJudge, type)
            .enqueue(new BaseCallBack<BaseCallModel<AgreenBargainEntity>>() {
              // Plain success only hides the loading indicator; the reply data reaches
              // getDataSuccess only through the 7003 hook below.
              @Override
              public void onSuccess(Response<BaseCallModel<AgreenBargainEntity>> response) {
                hideLoading();
              }

              @Override
              public void onFailure(String failure) {
                getDataFailure(request, failure);
              }

              // This is the only path that delivers an agree reply's AgreenBargainEntity, so a
              // subclass waiting on this request code gets no data after a plain success.
              @Override
              public void on7003(Response<BaseCallModel<AgreenBargainEntity>> response) {
                getDataSuccess(request, (T) response.body().dataSet);
              }

              @Override
              public void onTokenOverdue() {

              }
            });
  }

  @Override
  public void rejectBargain(final int request, String chatGroupId, String startTime, String rentDuration, String bargainId, String operateStatus,
                            String payNode, String cancelWords, String apartmentId, String size, String type) {
    RetrofitHelper.getInstance().getService(Service.class)
            .refuseBargain(chatGroupId, startTime, rentDuration, bargainId, operateStatus, payNode, cancelWords, apartmentId, size, type)
            .enqueue(new BaseCallBack<BaseCallModel<AgreenBargainEntity>>() {
              // Plain success does nothing here; the reject result is delivered only through the
              // 7002 hook below.
              @Override
              public void onSuccess(Response<BaseCallModel<AgreenBargainEntity>> response) {
              }


              @Override
              public void on7002(Response<BaseCallModel<AgreenBargainEntity>> response) {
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
  public void getLastMsg() {

  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void getChatRoomId(final int request, String enterpriseCode, String employeeNo, String houseId, String apartmentId) {
    // The dataSet reaching getDataSuccess is a GetChatRoomEntity holding the group id, group name
    // and bargain id.
    RetrofitHelper.getInstance().getService(Service.class)
            .getChatRoomId(enterpriseCode, employeeNo, houseId, apartmentId)
            .enqueue(new BaseCallBack<BaseCallModel<GetChatRoomEntity>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<GetChatRoomEntity>> response) {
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
  public void getBargainRecord(final int request, String topic, String role) {
    // Delivers a List of BargainRecordEntity in the order the server sends it;
    // BargainRecordEntity's compareTo lets the caller sort it by creation time.
    RetrofitHelper.getInstance().getService(Service.class)
            .getBargainRecord(topic, role)
            .enqueue(new BaseCallBack<BaseCallModel<List<BargainRecordEntity>>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<List<BargainRecordEntity>>> response) {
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
  public void getBargainExit(final int request, String topic, String role) {
    // Delivers a BargainExists, whose int isExist field carries the lookup result alongside the
    // group and bargain ids.
    RetrofitHelper.getInstance().getService(Service.class)
            .getBargainExists(topic, role)
            .enqueue(new BaseCallBack<BaseCallModel<BargainExists>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<BargainExists>> response) {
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
  public void assistBargain(final int request, String chatGroupId, String presetPrice, String rentDuration, String bargainId, String operateStatus, String floor, String apartmentId, String size, String aupportProfessionalJudge, String remark, String languageVersion, final View view) {
    RetrofitHelper.getInstance().getService(Service.class)
            .assistBargain(chatGroupId, presetPrice, rentDuration, bargainId, operateStatus, floor, apartmentId, size, aupportProfessionalJudge, remark, languageVersion)
            .enqueue(new BaseCallBack<BaseCallModel<AgreenBargainEntity>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<AgreenBargainEntity>> response) {
                getDataSuccess(request, (T) response.body().dataSet);
              }

              @Override
              public void onFailure(String failure) {
                getDataFailure(request, failure);
                // The widget is restored only on failure, so on success it stays as the caller
                // left it; a null view means there is nothing to restore.
                if (view != null) {
                  view.setClickable(true);
                  // The view becomes fully opaque and clickable again so the user can retry after
                  // the failed call.
                  view.setAlpha(1.0f);
                }
              }

              @Override
              public void onTokenOverdue() {

              }
            });
  }

  @Override
  public void remindAppointment(final int request, String groupId, String enterpriseCode, String employeeNo, String houseId, String bargainId, String date, String time, String visitPlace) {
    // The service takes these arguments in a different order than this method does, with
    // employeeNo first and groupId last, so the two signatures must change together.
    RetrofitHelper.getInstance().getService(Service.class)
            .remindAppointment(employeeNo, houseId, bargainId, date, time, visitPlace, enterpriseCode, groupId)
            .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
              @Override
              public void onSuccess(Response<BaseCallModel<Object>> response) {
                getDataSuccess(request, (T) response.body().dataSet);
              }

              @Override
              public void onFailure(String failure) {
              }

              @Override
              public void onTokenOverdue() {

              }
            });
  }

  /**
   * Receives the request code of the failed call, so one subclass can serve all of this class's
   * requests.
   */
  protected abstract void getDataFailure(int request, String failure);

  protected abstract void getDataSuccess(int request, T object);

  /**
   * Called on plain success of agreeBargain, which on that path delivers nothing to
   * getDataSuccess.
   */
  protected abstract void hideLoading();

  /**
   * Called when the send request gets a 7003 reply, in place of getDataSuccess.
   */
  protected abstract void sendMessage();
}
