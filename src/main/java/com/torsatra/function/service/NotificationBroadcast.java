/*
 * Handles a broadcast about a pushed notification and routes the user to a screen. onReceive acts
 * only when the MSG_FROM extra is MESSAGE_FROM_GOOGLE, which is also the default when the extra is
 * absent. It parses the CONTENT extra with Gson into a details entity and sends an asynchronous
 * read-mark request for that message. It then picks a destination from the entity's jump string,
 * filling one shared new-task intent with the extras each screen reads. The branch does not wait
 * for the read request, so navigation and the read-mark run independently.
 */
package com.torsatra.function.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.torsatra.API;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderDetail;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.appointment.ui.EditVisitActivity;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.chat.ui.AppointmentTimeRoomActivity;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.houseinf.ui.AutoAnswerActivity2;
import com.torsatra.function.message.MessageDetailActivity;
import com.torsatra.function.message.Service;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.ownerchild.ConsumptionRecordInfActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;
import com.torsatra.function.signcontract.ui.SignedContractActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.http.RetrofitHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Receives intents whose extras use the EXTRA_KEY_* names below as keys, with MSG_FROM holding one
 * of the MESSAGE_FROM_* codes.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    private static final String TAG = NotificationBroadcast.class.getCanonicalName();
    //消息接收时间
    public static final String EXTRA_KEY_TIME = "TIME";
    //消息内容
    public static final String EXTRA_KEY_MSG = "MSG";
    //消息接收来源
    public static final String EXTRA_KEY_MSG_FROM = "MSG_FROM";
    /**
     * Key of the title extra, which is read in the Google branch and forwarded to
     * MessageDetailActivity.
     */
    public static final String EXTRA_KEY_TITLE = "TITLE";
    //消息附加内容
    public static final String EXTRA_KEY_CONTENT = "CONTENT";
    //消息响应动作
    public static final String EXTRA_KEY_ACTION = "ACTION";

    //用户响应行为
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    public static final int EXTRA_ACTION_NOT_EXIST = -1;
    //消息来源 友盟
    public static final int MESSAGE_FROM_UMENG = 1001;
    //消息来源 Google
    public static final int MESSAGE_FROM_GOOGLE = 1002;

    /**
     * Any MSG_FROM value other than MESSAGE_FROM_GOOGLE, for example MESSAGE_FROM_UMENG (1001),
     * leaves this method without any effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing MSG_FROM extra falls back to MESSAGE_FROM_GOOGLE (1002), so a sender that sets
        // no source is still routed.
        int msgFrom = intent.getIntExtra(EXTRA_KEY_MSG_FROM, MESSAGE_FROM_GOOGLE);
        if (msgFrom == MESSAGE_FROM_GOOGLE) {
            String title = intent.getStringExtra(EXTRA_KEY_TITLE); //消息标题
            String time = intent.getStringExtra(EXTRA_KEY_TIME);
            String msg = intent.getStringExtra(EXTRA_KEY_MSG);
            String content = intent.getStringExtra(EXTRA_KEY_CONTENT);
            Gson gson = new Gson();
            // CONTENT is a JSON object whose fields (jump, msg_type, msg_id, orderId, houseId and
            // others) drive both the read request and the routing below. Gson does not assign
            // fields that are absent from the JSON.
            NotifyInfoMsgEntity.DetailsEntity1 detailsEntity = gson.fromJson(content, NotifyInfoMsgEntity.DetailsEntity1.class);
            String jump = detailsEntity.jump;
            // One intent is shared by every branch, including the pay callback that captures it.
            // Each branch sets its own component and extras before starting it.
            Intent jumpIntent = new Intent();
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //已读消息状态批量接口
            RetrofitHelper.getInstance().createService(Service.class)
                    .readMsg(MySelfInfo.get().getToken(), detailsEntity.msg_type, detailsEntity.msg_id + "")
                    .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                        // A successful read-mark posts refresh events: a LoginEvent through
                        // EventBusUtil, the plain string "refreshName", a ChatEvent with an empty
                        // list and a CityEvent with an empty city.
                        @Override
                        public void onSuccess(Response<BaseCallModel<Object>> response) {
                            EventBusUtil.post(new LoginEvent());
                            EventBus.getDefault().post("refreshName");
                            ChatEvent chatEvent = new ChatEvent(new ArrayList<>());
                            // Sticky posts stay in EventBus after delivery, so a subscriber that
                            // registers after this callback still gets the latest ChatEvent and
                            // CityEvent.
                            EventBus.getDefault().postSticky(chatEvent);
                            EventBus.getDefault().postSticky(new CityEvent(""));
                        }

                        // Failure and token expiry are ignored, and the navigation below happens
                        // whatever the read-mark outcome.
                        @Override
                        public void onFailure(String msg) {
                        }

                        @Override
                        public void onTokenOverdue() {
                        }
                    });
            // JSON without a jump field opens the plain message detail, using the entity's
            // fcmCreateTime as the time. From here on jump is non-null, and a value that matches
            // no branch starts nothing.
            if (jump == null) {
                jumpIntent.setComponent(new ComponentName(context, MessageDetailActivity.class));
                jumpIntent.putExtra("title", title);
                jumpIntent.putExtra("msgTime", detailsEntity.fcmCreateTime);
                jumpIntent.putExtra("msgDetailContent", msg);
                context.startActivity(jumpIntent);
            } else if (jump.equals("contract")) {
                jumpIntent.setComponent(new ComponentName(context, CompleteClientInfActivity.class));
                jumpIntent.putExtra("orderType", detailsEntity.orderType);
                jumpIntent.putExtra("orderId", detailsEntity.orderId);
                context.startActivity(jumpIntent);
            } else if (jump.equals("noticeList")) {
                // noticeList opens the same detail screen as a missing jump, but takes the TIME
                // extra as the message time instead of fcmCreateTime.
                jumpIntent.setComponent(new ComponentName(context, MessageDetailActivity.class));
                jumpIntent.putExtra("title", title);
                jumpIntent.putExtra("msgTime", time);
                jumpIntent.putExtra("msgDetailContent", msg);
                context.startActivity(jumpIntent);
            } else if (jump.equals("pay")) {
                // Order info is fetched before routing, so a screen opens only when the response
                // arrives, and never on failure or token expiry.
                RetrofitHelper.getInstance().createService(API.class)
                        .getOrderInfo(MySelfInfo.get().getToken(), detailsEntity.orderId + "")
                        .enqueue(new BaseCallBack<BaseCallModel<OrderDetail>>() {
                            @Override
                            public void onSuccess(Response<BaseCallModel<OrderDetail>> response) {
                                OrderEntity.OrderPayInfo orderPayInfo = response.body().dataSet.orderPayInfo;
                                // A null orderPayInfo opens PaymentActivity. Otherwise payStatus
                                // decides: 3 shows a single-button dialog saying the order is
                                // already paid, and any other value opens PaymentStatusActivity.
                                if (orderPayInfo == null) {
                                    jumpIntent.setComponent(new ComponentName(context, PaymentActivity.class));
                                    jumpIntent.putExtra("orderId", detailsEntity.orderId);
                                    context.startActivity(jumpIntent);
                                } else {
                                    //如果是支付成功
                                    if (orderPayInfo.payStatus == 3) {
                                        DialogUtils.INSTANCE.getSingleButtonDialog(context, "", "" + context.getString(R.string.the_order_has_been_paid_successfully_and_please_do_not_repay), "", true, new DialogUtils.DialogOnClickListener() {
                                            @Override
                                            public void onClickSure() {
                                            }

                                            @Override
                                            public void onClickDismiss() {
                                            }
                                        });
                                    } else {
                                        // Passes the order id to PaymentStatusActivity's own start
                                        // helper instead of using jumpIntent.
                                        PaymentStatusActivity.start(context, detailsEntity.orderId, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                            }

                            @Override
                            public void onTokenOverdue() {
                            }
                        });
            } else if (jump.equals("consumer_record_view")) {
                jumpIntent.setComponent(new ComponentName(context, ConsumptionRecordInfActivity.class));
                jumpIntent.putExtra("orderId", detailsEntity.orderId);
                context.startActivity(jumpIntent);
            } else if (jump.equals("house_info_view")) {
                // userId stays empty when no user info is held. For houseId 42 and user id 7 the
                // URL becomes newBaseHtmlUrl + "/detail/42?userId=7", and with no user it ends in
                // "?userId=".
                String userId = "";
                if (UserConstant.userInfEntity != null) {
                    userId = "" + UserConstant.userInfEntity.id;
                }

                FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                String url = Config.newBaseHtmlUrl + "/detail/" + detailsEntity.houseId + "?userId=" + userId;

                // The receiver's context is no Activity: the page opens through jumpIntent, which
                // carries the new-task flag, with the extras that start(Context, ..., false) sets.
                jumpIntent.setComponent(new ComponentName(context, CommonWebViewActivity.class));
                jumpIntent.putExtra("url", url);
                jumpIntent.putExtra("title", context.getString(R.string.housing_details));
                jumpIntent.putExtra("showTitleBar", false);
                context.startActivity(jumpIntent);
            } else if (jump.equals("contract_view")) {
                jumpIntent.setComponent(new ComponentName(context, SignedContractActivity.class));
                jumpIntent.putExtra("orderType", detailsEntity.orderType);
                jumpIntent.putExtra("orderId", detailsEntity.orderId);
                // isOwner is true when ownerId is zero or below. For example, ownerId 0 gives true
                // and ownerId 15 gives false.
                jumpIntent.putExtra("isOwner", detailsEntity.ownerId <= 0);
                jumpIntent.putExtra("isMsgJumpTo", true);
                context.startActivity(jumpIntent);
            } else if (jump.equals("appointment_time_view")) {
                // This jump starts MainActivity carrying only the order id, not a dedicated
                // screen.
                jumpIntent.setComponent(new ComponentName(context, MainActivity.class));
                jumpIntent.putExtra("orderId", detailsEntity.orderId);
                context.startActivity(jumpIntent);
            } else if (jump.equals("appointment_time_view_owner_by_house")) {
                Gson myEx = new Gson();
                // hsMainHouse is a JSON string nested inside CONTENT and is parsed a second time
                // into a HousesBean. Only the bean's id is forwarded, as a string.
                HouseDetailedInfEntity.HousesBean houseInf = myEx.fromJson(detailsEntity.hsMainHouse, HouseDetailedInfEntity.HousesBean.class);
                jumpIntent.setComponent(new ComponentName(context, EditVisitActivity.class));
                jumpIntent.putExtra("houseId", houseInf.id + "");
                context.startActivity(jumpIntent);
            }
            else if (jump.equals("bargain_trade_list")) {
                jumpIntent.setComponent(new ComponentName(context, BaseOwnerFragmentActivity.class));
                jumpIntent.putExtra(KeyConstant.BEAN_CODE, 11);
                context.startActivity(jumpIntent);
            } else if (jump.equals("house_info_autosetting")) {

                jumpIntent.setComponent(new ComponentName(context, AutoAnswerActivity2.class));
                jumpIntent.putExtra("leaseType", detailsEntity.leaseType);
                jumpIntent.putExtra("houseId", detailsEntity.houseId);

                jumpIntent.putExtra("beginRentDate", detailsEntity.beginRentDate);

                // houseRent goes through String.valueOf, so the receiving screen reads price as a
                // String, while the other extras keep their entity types.
                jumpIntent.putExtra("price", String.valueOf(detailsEntity.houseRent));
                context.startActivity(jumpIntent);
            } else if (jump.equals("advertList")) {
                // A null actionUrl starts nothing. Otherwise the link opens through
                // CommonWebViewActivity's start helper with an empty title.
                if (detailsEntity.actionUrl != null) {
                    CommonWebViewActivity.start(context, detailsEntity.actionUrl, "", null);
                }
            } else if (jump.equals("appointment_chat")) {
                Gson myEx = new Gson();
                // The HousesBean object itself is put as an extra, which putExtra accepts only as
                // a Serializable or Parcelable.
                HouseDetailedInfEntity.HousesBean houseInf = myEx.fromJson(detailsEntity.hsMainHouse, HouseDetailedInfEntity.HousesBean.class);
                jumpIntent.setComponent(new ComponentName(context, AppointmentTimeRoomActivity.class));
                jumpIntent.putExtra("groupId", detailsEntity.groupId);
                jumpIntent.putExtra("groupName", detailsEntity.groupName);
                jumpIntent.putExtra("houseInf", houseInf);
                context.startActivity(jumpIntent);
            } else if (jump.equals("bargain_chat")) { // 议价房间推送跳转
                Gson myEx = new Gson();
                HouseDetailedInfEntity.HousesBean houseInf = myEx.fromJson(detailsEntity.hsMainHouse, HouseDetailedInfEntity.HousesBean.class);
                jumpIntent.setComponent(new ComponentName(context, BargainChatRoomActivity.class));
                // The group id is sent as chatRoomId here, while appointment_chat sends it as
                // groupId together with groupName.
                jumpIntent.putExtra("chatRoomId", detailsEntity.groupId);
                jumpIntent.putExtra("bargainId", detailsEntity.bargainId);
                jumpIntent.putExtra("houseInf", houseInf);
                context.startActivity(jumpIntent);
            }

        }
    }

}
