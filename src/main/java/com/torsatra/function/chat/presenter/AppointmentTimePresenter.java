/*
 * Presenter for an appointment chat room that turns proposing, agreeing to, rejecting or loading a
 * visit time into numbered requests on an anonymous AppointmentTimeModel, then reacts to each
 * reply by its request code. Every request method first stores its message in curMsgEntity, which
 * the reply handler reads later, so a reply is paired with whichever entity was stored last. A
 * code 2 reply sends a group text message through EMClient with the visit fields as attributes. A
 * code 6 reply turns loaded records into rows and may go on to send a new appointment. mContext
 * and mView are cast to AppointmentTimeRoomActivity, so the presenter must be hosted by that
 * activity.
 */
package com.torsatra.function.chat.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.chat.contract.AppointmentTimeContract;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.chat.model.AppointmentMsgEntity;
import com.torsatra.function.chat.model.AppointmentTimeModel;
import com.torsatra.function.chat.model.MsgEntity;
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity;
import com.welvono.until.ToastUtils;
import com.welvono.view.BottomListPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppointmentTimePresenter extends BasePresenter<AppointmentTimeContract.View, AppointmentTimeContract.Model>
        implements AppointmentTimeContract.Presenter {

    public String chatRoomId = "";

    /**
     * Set through setProprietor. It is sent both as the message body text and as the sender
     * attribute, as 1 or 0.
     */
    private boolean isProprietor;

    public int bargainId;

    /**
     * 会话名称
     */
    private String chatRoomName = "";

    /**
     * Shared between the request methods and the reply handler. Each request overwrites it, and
     * the code 2 and code 6 replies read it.
     */
    private MsgEntity curMsgEntity;

    /**
     * The model is an anonymous subclass whose callbacks run when the model reports a result.
     * mView can be null there, so each use of it is guarded.
     */
    public AppointmentTimePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new AppointmentTimeModel() {
            @Override
            protected void getDataSuccess(int requestCode, Object data) {
                if (mView != null) {
                    mView.hideLoadDialog();
                }
                switch (requestCode) {

                    // Reply to the code 2 request from setMessageToAliService. Codes 4 and 5 have
                    // no branch, so their success only hides the loading dialog.
                    case 2:
                        // The body is the text "isProprietor=true" or "isProprietor=false",
                        // addressed to the group id with the group chat type.
                        EMMessage message = EMMessage.createTxtSendMessage("isProprietor=" + isProprietor, curMsgEntity.groupId);
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("groupId", curMsgEntity.groupId);
                        message.setAttribute("visitData", curMsgEntity.visitData);
                        message.setAttribute("visitTime", curMsgEntity.visitTime);
                        message.setAttribute("operateStatus", curMsgEntity.operateStatus);
                        message.setAttribute("sender", isProprietor ? 1 : 0);
                        // The row takes its time from the local message object, so it can be shown
                        // as sent right away.
                        curMsgEntity.msgTime = message.getMsgTime();
                        curMsgEntity.msgTypeIsSend = true;
                        EMClient.getInstance().chatManager().sendMessage(message);
                        List<MsgEntity> localList = new ArrayList<>();
                        localList.add(curMsgEntity);
                        if (mView != null)
                            mView.refreshView(localList);
                        break;

                    // Reply to getAppointmentRecord: a list of stored appointment records that is
                    // mapped into chat rows.
                    case 6:
                        boolean isVoice = isProprietor;
                        List<AppointmentMsgEntity> dataList = (List<AppointmentMsgEntity>) data;
                        if (dataList != null) {
                            List<MsgEntity> list = new ArrayList<>();
                            for (AppointmentMsgEntity chatAllHistoryMsgEntity : dataList) {
                                MsgEntity msgEntity = new MsgEntity();
                                msgEntity.msgTime = chatAllHistoryMsgEntity.createTime;
                                // If no user info is loaded, msgTypeIsSend keeps its default
                                // value.
                                if (UserConstant.userInfEntity != null)
                                    msgEntity.msgTypeIsSend = (UserConstant.userInfEntity.id == chatAllHistoryMsgEntity.createBy);
                                msgEntity.sender = chatAllHistoryMsgEntity.sender;
                                // startApartmentTime is split on a single space into a date part
                                // and a time part. A value without a space throws
                                // ArrayIndexOutOfBoundsException on the second split.
                                msgEntity.visitData = chatAllHistoryMsgEntity.startApartmentTime.split(" ")[0];
                                msgEntity.visitTime = chatAllHistoryMsgEntity.startApartmentTime.split(" ")[1];
                                msgEntity.operateStatus = chatAllHistoryMsgEntity.operateStatus;
                                list.add(msgEntity);
                            }

                            if (mView != null)
                                mView.refreshView(list);

                            // A non-empty accessTime on the activity triggers one tracking event,
                            // chosen by houseType, and then sends the appointment held in
                            // curMsgEntity, which getAppointmentRecord stored.
                            if (((AppointmentTimeRoomActivity) mContext).accessTime != null && !((AppointmentTimeRoomActivity) mContext).accessTime.isEmpty()) {
                                if (((AppointmentTimeRoomActivity) mContext).houseType == 0) {
                                    Adjust.trackEvent(new AdjustEvent("gn4sim"));
                                } else {
                                    Adjust.trackEvent(new AdjustEvent("19bq3d"));
                                }
                                sendMsgAppointment(curMsgEntity);
                            }

                            // Posts a sticky ChatEvent with an empty list, so subscribers
                            // registered later still receive it.
                            EventBus.getDefault().postSticky(new ChatEvent(new ArrayList<>()));
                        }
                        break;
                }
            }

            @Override
            protected void getDataFailure(int requestCode, String message) {
                if (mView != null) {
                    mView.hideLoadDialog();
                }
                if (!TextUtils.isEmpty(message))
                    ToastUtils.showToast(message);
            }
        };
    }

    /**
     * 发送约看消息
     */
    @Override
    public void sendMsgAppointment(MsgEntity curMsgEntity) {
        // Proposing an appointment goes straight to the code 2 request; the group message is sent
        // only when that request succeeds.
        this.setMessageToAliService(curMsgEntity);
    }


    private void setMessageToAliService(MsgEntity curMsgEntity) {
        this.curMsgEntity = curMsgEntity;

        String visitTime = curMsgEntity.visitTime;
        // Pads hour-and-minute values to seconds. For example, "10:00" (length 5) becomes
        // "10:00:00", while "10:00:00" (length 8) is left as is. The date and time are joined with
        // one space.
        if (visitTime.length() <= 6) {
            visitTime = visitTime + ":00";
        }

        // Request code 2 routes the reply to the case 2 branch. sender is passed to the model as a
        // string.
        mModel.messageSendAppointment(2, UserConstant.curLanguageCode, MySelfInfo.get().getToken(), curMsgEntity.groupId, curMsgEntity.visitData + " " + visitTime, curMsgEntity.sender + "", curMsgEntity.operateStatus);
        // Swaps the input row for the service layout as soon as the request is issued, without
        // waiting for the reply.
        if (mView != null) {
            ((AppointmentTimeRoomActivity) mView).linInputContentAppointment.setVisibility(View.GONE);
            ((AppointmentTimeRoomActivity) mView).chatServiceLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Offers twelve whole-hour slots, "9:00" through "20:00". A chosen slot such as "9:00" (length
     * 4) is later padded to "9:00:00" before it is sent.
     */
    public void showTimePop(View view, final TextView tvVisiTime) {
        List<String> datas = new ArrayList<>();
        for (int i = 9; i < 21; i++) {
            datas.add(i + ":00");
        }
        BottomListPop areaListPop = new BottomListPop(mContext, datas) {
            @Override
            public void onItemOnClick(int position) {
                tvVisiTime.setText(datas.get(position));
            }
        };
        areaListPop.showPop(view);
    }

    /**
     * The date picker runs from now up to number days ahead. For example, number = 7 allows today
     * through the same time seven days later.
     */
    public void showSelectTimePop(View view, String visitDate, TextView tvDate, int number) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, number);
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCancelStringId(mContext.getString(R.string.cancel))
                .setSureStringId(mContext.getString(R.string.confirm))
                .setTitleStringId("")
                .setYearText(mContext.getString(R.string.year2))
                .setMonthText(mContext.getString(R.string.month2))
                .setDayText(mContext.getString(R.string.day2))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(calendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorTextMain))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(mContext, R.color.color_02a45c))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(mContext, R.color.colorTextMain))
                .setWheelItemTextSize(12)
                .setCallBack((timePickerView, millseconds) -> {

                    // The chosen date is written to the view as yyyy-MM-dd, which is the date part
                    // later joined with the time.
                    tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds)));
                })
                .build();
        // Shown through the hosting activity's fragment manager, so mContext must be that
        // activity.
        dialog.show(((AppointmentTimeRoomActivity) mContext).getSupportFragmentManager(), null);
    }

    /**
     * Agrees to an appointment with request code 4. The house id, house type, key flag and group
     * name are read from the hosting activity.
     */
    public void agreeAppointment(MsgEntity curMsgEntity) {
        this.curMsgEntity = curMsgEntity;

        String visitTime = curMsgEntity.visitTime;
        if (visitTime.length() <= 6) {
            visitTime = visitTime + ":00";
        }

        mModel.agreeAppointment(4, UserConstant.curLanguageCode, MySelfInfo.get().getToken(), curMsgEntity.groupId, curMsgEntity.visitData + " " + visitTime, curMsgEntity.sender + "", curMsgEntity.operateStatus, ((AppointmentTimeRoomActivity) mContext).houseId + "", ((AppointmentTimeRoomActivity) mContext).houseType, ((AppointmentTimeRoomActivity) mContext).haveKey, ((AppointmentTimeRoomActivity) mContext).groupName);
    }

    /**
     * Rejects an appointment with request code 5 on the same endpoint used for proposing. Its
     * reply has no branch of its own.
     */
    public void rejectAppointment(MsgEntity curMsgEntity) {
        this.curMsgEntity = curMsgEntity;

        String visitTime = curMsgEntity.visitTime;
        if (visitTime.length() <= 6) {
            visitTime = visitTime + ":00";
        }

        mModel.messageSendAppointment(5, UserConstant.curLanguageCode, MySelfInfo.get().getToken(), curMsgEntity.groupId, curMsgEntity.visitData + " " + visitTime, curMsgEntity.sender + "", curMsgEntity.operateStatus);
    }

    /**
     * Loads records with request code 6, passing the date and time without padding. The entity is
     * saved so that the code 6 reply can send it when accessTime is set.
     */
    public void getAppointmentRecord(String visitData, String visitTime, MsgEntity curMsgEntity) {
        this.curMsgEntity = curMsgEntity;

        mModel.getAppointmentRecord(6, visitData, visitTime);
    }

    /**
     * Must be called before sending, because the code 2 reply reads this flag into both the body
     * and the sender attribute.
     */
    public void setProprietor(boolean proprietor) {
        isProprietor = proprietor;
    }
}
