/*
 * Drives the bargaining chat room. It owns an anonymous BargainModel whose getDataSuccess branches
 * on the request code each call passes (1 chat room lookup, 4 agree, 6 record history, 7 existence
 * check, 9 assist). Those branches store the returned ids on both the presenter and the
 * BargainChatRoomActivity, and turn server bargain records into MsgEntity lists for
 * mView.refreshView. An outgoing offer goes through setMessageToAliService to messageSend with
 * code 2. When the model calls its sendMessage hook, the terms in curMsgEntity are posted as a
 * group text message through EMClient. The popup helpers write the user's choices into public
 * fields of the activity.
 */
package com.torsatra.function.chat.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.chat.contract.BargainContract;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.chat.model.BargainExists;
import com.torsatra.function.chat.model.BargainModel;
import com.torsatra.function.chat.model.BargainRecordEntity;
import com.torsatra.function.chat.model.GetChatRoomEntity;
import com.torsatra.function.chat.model.MsgEntity;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.until.ToastUtils;
import com.welvono.view.BottomListPop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BargainPresenter extends BasePresenter<BargainContract.View, BargainContract.Model>
        implements BargainContract.Presenter {

    /**
     * Defaults to 0 and is filled in by the responses to codes 1 and 7. Each bargain request sends
     * it as a string.
     */
    public int bargainId;
    /**
     * Used as the recipient group of every EMMessage, so it must be set (case 1 or 7) before
     * sendMessage runs.
     */
    public String chatRoomId = "";//聊天群组ID
    /**
     * Picks which history records are filtered out, and which sender value counts as our own
     * message (1 when true, 0 when false).
     */
    private boolean isProprietor;//是否是房东
    private int houseType;
    /**
     * Set by setMessageToAliService and by case 4, and read by sendMessage. It is null until one
     * of those assigns it.
     */
    private MsgEntity curMsgEntity;//当前发送的消息model

    public BargainPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new BargainModel() {
            @Override
            protected void getDataSuccess(int requestCode, Object data) {
                // A response that arrives after the view has detached is dropped before any cast
                // to the activity.
                if (mView == null) {
                    return;
                }
                ((BargainChatRoomActivity) mView).hideLoadDialog();
                switch (requestCode) {
                    // Stores the new group and bargain ids on both presenter and activity, loads
                    // the history with the new bargain id, then asks the view to create the group.
                    case 1://获取聊天室ID
                        chatRoomId = ((GetChatRoomEntity) data).groupId;
                        ((BargainChatRoomActivity) mView).chatGroupId = chatRoomId;
                        bargainId = ((GetChatRoomEntity) data).bargainId;
                        ((BargainChatRoomActivity) mView).bargainId = bargainId;
                        BargainPresenter.this.getBargainRecord(""+bargainId, MySelfInfo.get().getToken());
                        mView.createChatGroupId();
                        break;
                    case 4://同意议价成功
                        // Only a non-proprietor gets a local agreement entry. Its terms are copied
                        // from the last message shown, so the activity's list must hold at least
                        // one item or get(size-1) throws.
                        if (!isProprietor) {
                            MsgEntity lastEntity = ((BargainChatRoomActivity)mView).msgEntities.get(((BargainChatRoomActivity)mView).msgEntities.size()-1);
                            MsgEntity msgEntity = new MsgEntity();
                            msgEntity.groupId = chatRoomId;
                            msgEntity.bargainId = bargainId+"";
                            msgEntity.houseId = lastEntity.houseId;
                            msgEntity.startTime = lastEntity.startTime;
                            msgEntity.rentDuration = lastEntity.rentDuration;
                            msgEntity.msgTime = System.currentTimeMillis();
                            msgEntity.price = lastEntity.price;
                            msgEntity.payNode = lastEntity.payNode;
                            msgEntity.msgTypeIsSend = true;
                            msgEntity.houseType = lastEntity.houseType;
                            msgEntity.groupName = lastEntity.groupName;
                            // Sender 0 matches indexIsSend for a non-proprietor, so a reload of
                            // the history lays this entry out the same way.
                            msgEntity.sender = 0;
                            msgEntity.operateStatus = 1;
                            curMsgEntity = msgEntity;
                            List<MsgEntity> list = new ArrayList<>();
                            list.add(curMsgEntity);
                            mView.refreshView(list);
                        }
                        break;
                    case 6://获取谈价走势成功
                        // For example, a proprietor has indexIsSend 1, so a record with sender 1
                        // is drawn as sent and one with sender 0 as received.
                        int indexIsSend = isProprietor?1:0; // 用来区分消息是否是自己发送
                        List<BargainRecordEntity> recordEntities = (List<BargainRecordEntity>) data;
                        if (recordEntities != null) {
                            for (BargainRecordEntity entity : recordEntities) {
                                Log.e("GG", entity.toString());
                            }
                            // Ordering comes from BargainRecordEntity's own Comparable
                            // implementation, and the display order follows it.
                            Collections.sort(recordEntities);
                            for (int i = 0; i < recordEntities.size(); i++) {
                                BargainRecordEntity bargainRecordEntity = recordEntities.get(i);
                                // For a proprietor, sender 2 with status 1 is removed, sender 3
                                // with status 5 is removed, sender 3 with status 2 is kept, and
                                // any record whose sender is not 2 or 3 is kept.
                                if (isProprietor) { // 房东：sender为2或3的记录，只保留sender为3且状态为1或2的
                                    if (bargainRecordEntity.sender == 2 || bargainRecordEntity.sender == 3) {
                                        if (!(bargainRecordEntity.sender == 3 && (bargainRecordEntity.operateStatus == 1 || bargainRecordEntity.operateStatus == 2))) {
                                            recordEntities.remove(bargainRecordEntity);
                                            // Removing at index i shifts the next record down into
                                            // i. Stepping back means the loop's i++ checks that
                                            // shifted record instead of skipping it.
                                            i--;
                                        }
                                    }
                                } else {
                                    // A non-proprietor loses only records with sender 2 and status
                                    // 5. That is the status case 9 sets on the entry it removes.
                                    if (bargainRecordEntity.sender == 2 && bargainRecordEntity.operateStatus == 5) { // 非房东：去掉sender为2且状态为5的记录
                                        recordEntities.remove(bargainRecordEntity);
                                        i--;
                                    }
                                }
                            }

                            List<MsgEntity> msgEntities = new ArrayList<>();
                            for (int i = 0; i < recordEntities.size(); i++) {
                                BargainRecordEntity entity = recordEntities.get(i);
                                MsgEntity msgEntity = new MsgEntity();
                                msgEntity.msgTime = entity.createTime;
                                // 存msgTypeIsSend表示左右显示
                                if (i == recordEntities.size() - 1 && (entity.operateStatus == 1 || entity.operateStatus == 2)) {
                                    msgEntity.msgTypeIsSend = false;
                                } else {
                                    if (indexIsSend == entity.sender) {
                                        msgEntity.msgTypeIsSend = true;
                                    } else {
                                        msgEntity.msgTypeIsSend = false;
                                    }
                                }
                                msgEntity.sender = entity.sender;
                                msgEntity.houseId = entity.houseId;
                                msgEntity.groupId = entity.groupId;
                                // Keeps the text before the first space, so a date-time string
                                // becomes just its date part. A null or empty value becomes "".
                                msgEntity.startTime = entity.leaseStartDate==null||entity.leaseStartDate.isEmpty()?"":entity.leaseStartDate.split(" ")[0];
                                // Numeric record fields are turned into strings here.
                                // setMessageToAliService later parses rentDuration and payNode
                                // back with Integer.valueOf.
                                msgEntity.rentDuration = entity.leaseDurationYear+"";
                                msgEntity.price = entity.leasePrice+"";
                                msgEntity.operateStatus = entity.operateStatus;
                                msgEntity.payNode = entity.payNode+"";
                                msgEntity.transferDate = entity.transferDate;
                                msgEntity.payType = entity.payType;
                                msgEntity.userName = entity.userName;
                                msgEntities.add(msgEntity);
                            }

                            // 如果最后一条消息状态为1或2，去掉所有sender为2且状态为3的消息
                            if (msgEntities.size() > 0 && (msgEntities.get(msgEntities.size()-1).operateStatus == 2||msgEntities.get(msgEntities.size()-1).operateStatus == 1)) {
                                for (int i = 0; i < msgEntities.size(); i++) {
                                    MsgEntity entity = msgEntities.get(i);
                                    if (entity.sender == 2 && entity.operateStatus == 3) {
                                        msgEntities.remove(entity);
                                        i--;
                                    }
                                }
                            }

                            mView.refreshView(msgEntities);

                        }

                        // Posted even when the record list is null, and as a sticky event, so
                        // subscribers that register later still get it.
                        EventBus.getDefault().postSticky(new ChatEvent(new ArrayList()));
                        break;
                    case 9://中介协助议价
                        // Takes the last displayed message off the activity's list and redraws the
                        // adapter directly, without going through refreshView.
                        MsgEntity entity = ((BargainChatRoomActivity)mView).msgEntities.get(((BargainChatRoomActivity)mView).msgEntities.size()-1);
                        entity.operateStatus = 5;// 标记最后一条消息后将其移除
                        ((BargainChatRoomActivity)mView).msgEntities.remove(entity);
                        ((BargainChatRoomActivity)mView).adapter.notifyDataSetChanged();
                        break;
                    case 7://判断当前房源的议价信息是否存在
                        BargainExists bargainExists = (BargainExists) data;
                        ((BargainChatRoomActivity) mView).chatGroupId = bargainExists.groupId;
                        chatRoomId = bargainExists.groupId;
                        bargainId = bargainExists.bargainId;
                        ((BargainChatRoomActivity) mView).bargainId = bargainId;
                        if (!TextUtils.isEmpty(bargainExists.groupId)) {
                            BargainPresenter.this.getBargainRecord(""+bargainId, MySelfInfo.get().getToken());
                        }
                        break;
                }
            }

            @Override
            protected void getDataFailure(int code, String errorDesc) {
                // Any failed request shows the server text, closes the loading dialog and finishes
                // the chat activity.
                ToastUtils.showToast(errorDesc);
                if (mView != null) {
                    ((BargainChatRoomActivity) mView).hideLoadDialog();
                    ((BargainChatRoomActivity) mView).finish();

                }
            }

            @Override
            protected void hideLoading() {
                ((BargainChatRoomActivity) mView).hideLoadDialog();
            }

            @Override
            protected void sendMessage() {
                if (mView == null) {
                    return;
                }
                // The message body carries only the proprietor flag. The offer's terms travel as
                // message attributes taken from curMsgEntity, which must not be null.
                EMMessage message = EMMessage.createTxtSendMessage("isProprietor="+isProprietor, chatRoomId);
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute("groupId", curMsgEntity.groupId);
                message.setAttribute("leaseStartDate", curMsgEntity.startTime);
                message.setAttribute("leaseDurationYear", curMsgEntity.rentDuration);
                message.setAttribute("leasePrice", curMsgEntity.price);
                message.setAttribute("payNode", curMsgEntity.payNode);
                message.setAttribute("sender", curMsgEntity.sender);
                message.setAttribute("transferDate", curMsgEntity.transferDate);
                message.setAttribute("payType", curMsgEntity.payType);
                // Takes the timestamp of the outgoing message, so the local entry shows the same
                // time.
                curMsgEntity.msgTime = message.getMsgTime();
                //发送消息
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.d("mwu_log-tagChat", "消息发送成功");
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("mwu_log-tagChat", "消息发送失败 errorCode->" + code + " , errorMsg->" + error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.d("mwu_log-tagChat", "onProgress code->" + progress + " , msg->" + status);
                    }
                });
                // The send goes out asynchronously. The local list is updated right after, without
                // waiting for the result.
                EMClient.getInstance().chatManager().sendMessage(message);

                List<MsgEntity> msgEntities = new ArrayList<>();
                msgEntities.add(curMsgEntity);
                mView.refreshView(msgEntities);
                ((BargainChatRoomActivity) mView).linInputContent.setVisibility(View.GONE);
                ((BargainChatRoomActivity) mView).chatServiceLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void sendMsg(int houseType, String price, String startTime, String rentDuration, MsgEntity entity) {
        // Uses the houseType argument rather than the field; all offer values are read from
        // entity.
        setMessageToAliService(houseType, entity);
    }

    @Override
    public void remindAppointment(String houseId, String houseType, String senderId, String receiverId, String priceId, String appointmentTime, String appointmentDay) {
        // Tagged with request code 8. getDataSuccess has no branch for 8, so on success the
        // loading dialog is hidden and nothing more happens.
        mModel.remindAppointment(8, MySelfInfo.get().getToken(), houseId, houseType, senderId, receiverId, priceId, appointmentTime, appointmentDay);
    }

    public void getChatRoomId(String houseId, String connectorId, String genre) {
        Log.e("mwu_log-tagChat", "houseInf.id = " + houseId);
        Log.e("mwu_log-tagChat", "houseInf.memberId = " + connectorId);
        Log.e("mwu_log-tagChat", "UserConstant.userInfEntity.id = " + UserConstant.userInfEntity.id);
        // The reply comes back as code 1, which stores the group and bargain ids and loads the
        // history.
        mModel.getChatRoomId(1, houseId, connectorId, genre, MySelfInfo.get().getToken());
    }

    private void setMessageToAliService(int houseType, MsgEntity entity) {
        String token = MySelfInfo.get().getToken();
        String bargainId = ""+this.bargainId;
        String leaseDurationYear = entity.rentDuration;
        // Integer.valueOf throws NumberFormatException on empty or non-numeric text. A duration of
        // "0" is sent as null, while "3" is sent as is.
        if (Integer.valueOf(leaseDurationYear)<= 0) {
            leaseDurationYear = null;
        }
        // For example, "3500.00" becomes "3500", while "3500.50" is unchanged.
        String leasePrice = entity.price.replace(".00", "");
        String payNode = entity.payNode;
        if (Integer.valueOf(payNode)<= 0) {
            payNode = null;
        }
        String leaseStartDate = null;
        String transferDate = null;
        // houseType 0 sends a lease start date; any other type sends a transfer date. Each gets "
        // 00:00:00" appended, and an empty value stays null.
        if (houseType == 0) {
            if (!entity.startTime.isEmpty()) {
                leaseStartDate = entity.startTime+" 00:00:00";
            }
        } else {
            if (!entity.transferDate.isEmpty()) {
                transferDate = entity.transferDate+" 00:00:00";
            }
        }
        int operateStatus = entity.operateStatus;
        int sender = entity.sender;
        String payType = ""+entity.payType;
        // Assigned before the request so that the model's sendMessage hook can find the entity
        // being sent.
        curMsgEntity = entity;
        mModel.messageSend(2, token, bargainId, leaseDurationYear, leasePrice, payNode, leaseStartDate, operateStatus, sender+"", transferDate, payType);
    }

    public void showSelectTimePop(View v,String timeStr ,final TextView tvTime, int days) {
        long mCurrentDate;
        try {
            // The current text in yyyy-MM-dd form is the wheel's initial position. If it cannot be
            // parsed, the wheel starts at today.
            mCurrentDate = new SimpleDateFormat("yyyy-MM-dd").parse(timeStr).getTime();
        } catch (ParseException e) {
            mCurrentDate = System.currentTimeMillis();
            e.printStackTrace();
        }

        final Calendar calendar = Calendar.getInstance();
        // The picker allows dates from now up to now plus days. For example, days = 30 caps the
        // choice at 30 days from today.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCancelStringId(mContext.getString(R.string.cancel))
                .setSureStringId(mContext.getString(R.string.confirm))
                .setTitleStringId("")
                .setYearText(mContext.getString(R.string.year2))
                .setMonthText(mContext.getString(R.string.month2))
                .setDayText(mContext.getString(R.string.day2))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(calendar.getTimeInMillis())
                .setCurrentMillseconds(mCurrentDate)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.color_02a45c))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(mContext, R.color.colorTextTag))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(mContext, R.color.colorTextMain))
                .setWheelItemTextSize(12)
                .setCallBack((timePickerView, millseconds) -> {
                    // Writes the chosen date back in the same yyyy-MM-dd form that the parse above
                    // expects.
                    tvTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds)));
                })
                .build();
        // mContext must be a BargainChatRoomActivity for this cast and for its fragment manager.
        mDialogYearMonthDay.show(((BargainChatRoomActivity) mContext).getSupportFragmentManager(), null);
    }

    public void showPayNodePop(View v, TextView tvPayNode) {
        if (mView == null) {
            return;
        }
        String[] stringArray = mContext.getResources().getStringArray(R.array.pay_nodes);
        new BottomListPop(mContext, Arrays.asList(stringArray)) {
            @Override
            public void onItemOnClick(int position) {
                tvPayNode.setText(stringArray[position]);
                // Positions 0 to 5 store 12, 6, 4, 3, 2 and 1. Any other position updates the text
                // but leaves payNode unchanged.
                if (position == 0) {
                    ((BargainChatRoomActivity) mView).payNode = 12;
                } else if (position == 1) {
                    ((BargainChatRoomActivity) mView).payNode = 6;
                } else if (position == 2) {
                    ((BargainChatRoomActivity) mView).payNode = 4;
                } else if (position == 3) {
                    ((BargainChatRoomActivity) mView).payNode = 3;
                } else if (position == 4) {
                    ((BargainChatRoomActivity) mView).payNode = 2;
                } else if (position == 5) {
                    ((BargainChatRoomActivity) mView).payNode = 1;
                }
            }
        }.showPop(v);
    }

    public void showRentDurationPop(View v, TextView tvRentTime) {
        List<String> datas = new ArrayList<>();
        // Builds ten choices from 1 to 10, using the singular unit string only for 1.
        for (int i = 1; i <= 10; i++) {
            if (i == 1) {
                datas.add(i+mContext.getString(R.string.rent_unit));
            } else {
                datas.add(i+mContext.getString(R.string.rent_units));
            }
        }
        new BottomListPop(mContext, datas) {
            @Override
            public void onItemOnClick(int position) {
                ((BargainChatRoomActivity) mView).rentDuration = position+1;
                tvRentTime.setText(datas.get(position));
            }
        }.showPop(v);
    }

    public void showPaymentPop(View v, TextView tvPayment) {
        List<String> datas = new ArrayList<>();
        datas.add(mContext.getString(R.string.cash));
        datas.add(mContext.getString(R.string.loans2));
        new BottomListPop(mContext, datas) {
            @Override
            public void onItemOnClick(int position) {
                ((BargainChatRoomActivity) mView).payment = position;
                tvPayment.setText(datas.get(position));
            }
        }.showPop(v);
    }

    public void agreeBargain(String bargainId, String token,  String operateStatus,  String payNode, String sender, String leaseDurationYear, String leasePrice, String leaseStartDate, String transferDate, String payType) {
        Log.e("GG", "bargainId = " + bargainId);
        Log.e("GG", "operateStatus = " + operateStatus);
        Log.e("GG", "payNode = " + payNode);
        Log.e("GG", "sender = " + sender);
        Log.e("GG", "leaseDurationYear = " + leaseDurationYear);
        Log.e("GG", "leasePrice = " + leasePrice);
        Log.e("GG", "leaseStartDate = " + leaseStartDate);
        Log.e("GG", "transferDate = " + transferDate);
        Log.e("GG", "payType = " + payType);
        // The reply comes back as code 4. For a non-proprietor, that branch appends the agreed
        // terms locally.
        mModel.agreeBargain(4, bargainId, token, operateStatus, payNode, sender, leaseDurationYear, leasePrice, leaseStartDate, transferDate, payType);
    }

    public void rejectBargain(String bargainId, String token,  String operateStatus,  String payNode, String sender, String leaseDurationYear, String leasePrice, String leaseStartDate, String transferDate, String payType) {
        // Code 5 has no branch in getDataSuccess, so success only hides the loading dialog.
        mModel.rejectBargain(5, bargainId, token, operateStatus, payNode, sender, leaseDurationYear, leasePrice, leaseStartDate, transferDate, payType);
    }

    public void assistBargain(String bargainId, String token, String operateStatus, String payNode, String sender, String leaseDurationYear, String leasePrice, String leaseStartDate, String transferDate, String payType, String remarks, View view) {
        // The reply comes back as code 9, which removes the last displayed message.
        mModel.assistBargain(9, bargainId, token, operateStatus, payNode, sender, leaseDurationYear, leasePrice, leaseStartDate, transferDate, payType, remarks, view);
    }

    public void getBargainRecord(String bargainId, String token) {
        // The reply comes back as code 6, where the records are filtered, sorted and turned into
        // messages.
        mModel.getBargainRecord(6, bargainId, token);
    }

    public void getBargainExit(String houseId) {
        String token = MySelfInfo.get().getToken();
        // The reply comes back as code 7. The history is loaded only when a group already exists
        // for the house.
        mModel.getBargainExit(7, houseId, token);
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setProprietor(boolean isProprietor) {
        // Must be called before any history response arrives, because case 6 reads this flag for
        // its filtering and layout.
        this.isProprietor = isProprietor;
    }
}
