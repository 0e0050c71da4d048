/*
 * Presents the appointment screen by handling results in an anonymous AppointmentModel. Code 1 is
 * the history result: it may trigger the owner-times request and then loads the data into the
 * view. Code 2 is the submission result: it shows a closing prompt or opens the group chat. Code 3
 * passes the owner times to the view. getHouseAppointTime stores houseId and haveKey for the code
 * 1 handler to read, so it must run before that result arrives. mView is cast to
 * AppointmentActivity throughout, so the presenter only works with that view.
 */
package com.torsatra.function.appointment.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.appointment.contract.AppointmentContract;
import com.torsatra.function.appointment.model.AppointmentModel;
import com.torsatra.function.appointment.model.CreatAppointmentEntity;
import com.torsatra.function.appointment.ui.AppointmentActivity;
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity;
import com.torsatra.until.ToastUtils;
import com.welvono.view.PromptDialog;

/**
 * 看房预约界面的presenter
 */

public class AppointmentPresenter extends BasePresenter<AppointmentContract.View, AppointmentContract.Model> implements AppointmentContract.Presenter {
    /**
     * These fields keep the values from the latest getHouseAppointTime call. If two history
     * requests overlap, both results are handled with the newer values.
     */
    private String haveKey;
    private String houseId;
    private String curWeek;

    public AppointmentPresenter(final Context context) {
        mContext = context;
        // The raw AppointmentModel makes T Object here, so each case casts data to the type its
        // request returns.
        mModel = new AppointmentModel() {
            @Override
            public void requestSuccess(int requestCode, Object data) {
                // Results can arrive after the view is detached, and returning early here avoids
                // casting or touching a null view.
                if (mView == null) {
                    return;
                }
                ((AppointmentActivity) mView).hideLoadingDialog();
                switch (requestCode) {
                    case 1://查询预约列表数据
                        if (mView != null) {
                            //看房预约列表
                            if ("0".equals(haveKey)) {
                                //没有钥匙的情况下查询业主预约时间
                                if (((AppointmentActivity) mView).editVisitEntities == null) {
                                    // The owner's times are fetched only when there is no key and
                                    // the activity's editVisitEntities is still null. For example,
                                    // a history result with haveKey "0" and a null list sends
                                    // getOwnerSettingData with code 3, and that result comes back
                                    // through case 3.
                                    getOwerSettingTime(houseId);
                                }
                            }
                            // data is the AppointmentEntity from the history request, passed
                            // through uncast.
                            mView.loadDataToView(data);
                        }
                        break;
                    case 2://提交预约时间返回结果
                        if (mView != null) {
                            ((AppointmentActivity) mView).hideLoadingDialog();
                        }
                        //预约成功显示
                        CreatAppointmentEntity chatRoomEntity = (CreatAppointmentEntity) data;
                        // A null dataSet is still treated as success and shows the reservation
                        // prompt for today.
                        if (chatRoomEntity != null) {
                            // The check is a string comparison, so only the exact text "3"
                            // matches. Both this prompt and the null-result prompt close the
                            // activity when the user taps OK.
                            if ("3".equals(chatRoomEntity.applicationType)) {
                                //没有可预约时间
                                showSuccess(R.string.information_appointment_service);
                            } else {
                                //群聊已创建，跳转到聊天界面
                                if (!TextUtils.isEmpty(chatRoomEntity.groupId) && mView != null) {
                                    Intent intent2 = null;
                                    intent2 = new Intent(context, AppointmentTimeRoomActivity.class);
                                    // accessTime is the activity's strCurDate, a space and the
                                    // time chosen in selectVisitTimeView, for example "<date>
                                    // <time>". These are read from the view when the result
                                    // arrives, not when the request was sent.
                                    intent2.putExtra("accessTime", ((AppointmentActivity) mView).strCurDate + " " + ((AppointmentActivity) mView).selectVisitTimeView.getTime());
                                    intent2.putExtra("groupId", chatRoomEntity.groupId);
                                    intent2.putExtra("groupName", chatRoomEntity.groupName);
                                    intent2.putExtra("houseInf", ((AppointmentActivity) mView).housesBean);
                                    context.startActivity(intent2);
                                }
                            }
                        } else {
                            // The chat room only opens when groupId is non-empty. Otherwise a
                            // non-"3" result ends with no message at all.
                            showSuccess(R.string.reservation_successful_today);
                        }
                        break;
                    case 3://业主期望时间返回结果
                        if (mView != null) {
                            // data is the List<EditVisitEntity> from the code 3 request.
                            mView.setOwerSettingData(data);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFaile(int requestCode, String message) {
                // An empty message, as sent on token expiry, skips the toast but still hides the
                // loading dialog.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
                if (mView != null) {
                    ((AppointmentActivity) mView).hideLoadingDialog();
                }
            }
        };
    }

    /**
     * Shows a one-button prompt whose OK finishes AppointmentActivity. The right button is hidden,
     * so onClickRight has nothing to do, and the dialog is not cancelable.
     */
    private void showSuccess(int resultDialogId) {
        if (mView == null) {
            return;
        }
        PromptDialog promptDialog = new PromptDialog(mContext, R.style.MyDialog) {

            @Override
            public void onClickLeft() {
                ((AppointmentActivity) mView).finish();
            }

            @Override
            public void onClickRight() {

            }
        };
        promptDialog.setRightBtVisible(false);
        promptDialog.setLeftBtString(R.string.ok);
        promptDialog.setTitle(R.string.hint);
        promptDialog.setCancelable(false);
        promptDialog.setContentString(resultDialogId);
        promptDialog.showDialog();
    }

    /**
     * 得到业主期望时间
     */
    private void getOwerSettingTime(String houseId) {
        // The token is read from MySelfInfo at call time, so it reflects the current login and not
        // one captured earlier.
        mModel.getOwnerSettingData(3, houseId, MySelfInfo.get().getToken());
    }

    /**
     * 设置历史看房请求内容
     */
    public void getHouseAppointTime(String startApartmentTime, String houseId, String haveKey, String curWeek) {
        // The values are stored before the request is enqueued so the code 1 handler can read them
        // when the result comes back.
        this.curWeek = curWeek;
        this.houseId = houseId;
        this.haveKey = haveKey;
        mModel.getAppointmentData(1, startApartmentTime, houseId, MySelfInfo.get().getToken());
    }

    /**
     * 提交预约看房时间
     */
    public void addHouseAppointTime(String languageVersion, String startApartmentTime, String houseId, String appointmentType, String haveKey, String houseType, String isToSee) {
        // Nothing is sent without a view. Once a request starts, requestSuccess or requestFaile
        // hides the loading dialog, except for an expired token on the history request.
        if (mView != null) {
            ((AppointmentActivity) mView).showLoadingDialog();
            mModel.addAppointmentData(2, MySelfInfo.get().getToken(), languageVersion, startApartmentTime, houseId, appointmentType, haveKey, houseType, isToSee);
        }
    }

    /**
     * 提醒预约
     */
    public void remindAppointment(String houseId, String appointmentTime) {
        if (mView != null) {
            // The reminder result comes back as code 4, which the switch ignores, and its failures
            // are not reported.
            mModel.remindAppointment(houseId, appointmentTime, MySelfInfo.get().getToken());
        }
    }
}
