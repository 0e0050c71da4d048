/*
 * Defines the view, model and presenter roles for the appointment screen in chat. The presenter
 * takes a MsgEntity to send, the model makes three server calls each tagged by an int request
 * code, and the view redraws from a list of MsgEntity and hides its loading dialog.
 */
package com.torsatra.function.chat.contract;

import com.torsatra.base.BaseModel;
import com.torsatra.base.BaseView;
import com.torsatra.base.IPresenter;
import com.torsatra.function.chat.model.MsgEntity;

import java.util.List;

public interface AppointmentTimeContract {
  interface View extends BaseView {
    void refreshView(List<MsgEntity> msgEntityList);

    void hideLoadDialog();
  }

  interface Model extends BaseModel {
    void messageSendAppointment(int request, String chatGroupId, String ownerId, String memberId, String houseId, String startTime, int status);

    void agreeAppointment(int request, String chatGroupId, String ownerId, String memberId, String houseId, String startTime, int leaseDuration, String price, int payType, String payNode, String remark);

    void getAppointmentRecord(int request, String userId, String groupId);
  }

  interface Presenter extends IPresenter<View, Model> {
    void sendMsgAppointment(MsgEntity msgEntity);
  }
}
