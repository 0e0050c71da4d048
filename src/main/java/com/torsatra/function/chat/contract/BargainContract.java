/*
 * Defines the view, model and presenter roles for the bargaining chat screen. The presenter turns
 * user input into model calls. The model sends, agrees to, rejects or assists a bargain, looks up
 * the chat room, the record and the existence of a bargain, and schedules a viewing reminder, each
 * call tagged by an int request code the caller uses to tell replies apart. The view then
 * refreshes from a MsgEntity list, creates a group id, sends a message or hides the loading
 * dialog.
 */
package com.torsatra.function.chat.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.chat.model.MsgEntity;

import java.util.List;

public interface BargainContract {
  interface View extends BaseView {

    void sendMsg();

    void hideLoadDialog();

    void createChatGroupId();

    void refreshView(List<MsgEntity> msgList);
  }

  interface Model extends BaseModel {
    void messageSend(int request, String groupId, String startTime, String rentDuration,
                     String price, String payNode, String bargainId, int give, String content, String transferDate, String remark);

    @Deprecated
    void getGroupId(int request, String userId, String targetOptions);

    void agreeBargain(int request, String groupId, String startTime, String rentDuration, String price, String operateStatus, String payNode, String bargainId, String transferDate, String payType, String remark);

    void rejectBargain(int request, String groupId, String startTime, String rentDuration, String price, String operateStatus, String payNode, String bargainId, String transferDate, String payType, String remark);

    void getChatRoomId(int request, String ownerId, String memberId, String houseId, String bargainId);

    void getBargainRecord(int request, String userId, String groupId);

    void getBargainExit(int request, String ownerId, String memberId);

    void remindAppointment(int request, String groupId, String enterpriseCode, String employeeNo, String houseId, String bargainId, String date, String time, String visitPlace);

    void getLastMsg();

    /**
     * Takes the widget that started the request so the implementation can restore it when the call
     * fails, as BargainModel does by making it clickable and fully opaque again.
     */
    void assistBargain(int request, String groupId, String startTime, String rentDuration, String price, String operateStatus, String payNode, String bargainId, String transferDate, String payType, String size, String remark, android.view.View view);
  }

  interface Presenter extends IPresenter<View, Model> {

    void sendMsg(int msg_null, String startTime, String rentDuration, String price, MsgEntity msgEntity);

    void remindAppointment(String enterpriseCode, String employeeNo, String houseId, String bargainId, String date, String time, String visitPlace);
  }
}
