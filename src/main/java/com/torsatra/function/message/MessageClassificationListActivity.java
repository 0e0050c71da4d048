/*
 * Shows one of three paged message lists, chosen by the integer "type" intent extra: 1 for
 * notifications, 2 for appointments, 3 for negotiations. onCreate builds the matching list and
 * adapter, then starts an automatic refresh. onRefresh resets to page 1 and clears the list,
 * onLoadMore advances curPage, and the matching fetch method appends the server's page and enables
 * load-more only when the page info reports another page. Swipe-delete rows go through deleteMsg,
 * tapping a notification marks it read and then routes by its jump value, and tapping an
 * appointment or negotiation opens its chat room. Every ChatEvent received, including those this
 * screen posts after a delete or read, starts a new refresh.
 */
package com.torsatra.function.message;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.API;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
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
import com.torsatra.function.houseinf.ui.AutoAnswerActivity2;
import com.torsatra.function.message.entity.AppointmentMsgEntity;
import com.torsatra.function.message.entity.NegotiationsMsgEntity;
import com.torsatra.function.message.entity.NotifyInfoMsgEntity;
import com.torsatra.function.ownerchild.ConsumptionRecordInfActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity3;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;
import com.torsatra.function.signcontract.ui.SignedContractActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.SlideRecyclerView;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as its own refresh and load-more listener. The type field decides which list/adapter pair
 * is live; for types 1 to 3 the other two pairs are never created and stay null.
 */
public class MessageClassificationListActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.message_classification_recycler_view)
    SlideRecyclerView messageClassificationRecyclerView;

    NotifyMsgListAdapter notifyMsgListAdapter;
    /**
     * The list given to the adapter. It is mutated in place (clear, addAll, remove) and followed
     * by notifyDataSetChanged rather than reassigned, so the instance handed to the adapter stays
     * the one being updated.
     */
    List<NotifyInfoMsgEntity> notifyInfoMsgEntities;
    private AppointmentMsgListAdapter appointmentMsgListAdapter;
    private NegotiationsMsgListAdapter negotiationsMsgListAdapter;
    private List<AppointmentMsgEntity> appointmentMsgEntities;
    private List<NegotiationsMsgEntity> negotiationsMsgEntities;

    private boolean isLoadMore = false;
    /**
     * 1-based page number sent to the server as a string. It is reset to 1 on refresh and
     * incremented before each load-more request.
     */
    private int curPage = 1;
    //1 表示通知提醒  2 表示预约提醒 3 表示议价提醒
    private int type;

    /**
     * No presenter is used; the services are called directly from this activity's own methods.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against relContent for its layout params but not attached here; it is added
        // explicitly two lines below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_message_classification_list, relContent, false);
        // From here until onDestroy, ChatEvents reach subscribeChatEvent and trigger refreshes of
        // this list.
        EventBus.getDefault().register(this);
        relContent.addView(view);
        // Binding must follow addView, since the annotated views are looked up in the activity's
        // view hierarchy and the list views only exist there after the add.
        ButterKnife.bind(this);
        // A missing extra defaults to 1, the notification list. A value other than 1, 2 or 3
        // builds no adapter, and refresh and load-more then request nothing.
        type = getIntent().getIntExtra("type",1);
        // The base class's standard title bar is hidden and the alternative bar is shown, carrying
        // the per-type title set below.
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);

        if (type == 1) {
            titleBar3.setTitleStr(R.string.notification_reminder);
            initNotifyMsgAdapter();
        }else if (type == 2) {
            titleBar3.setTitleStr(R.string.appointments);
            initAppointmentMsgAdapter();
        }else if (type == 3){
            titleBar3.setTitleStr(R.string.negotiations);
            initNegotiationsMsgAdapter();
        }
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more stays off until a response reports hasNextPage, so a single short page never
        // offers a second fetch.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh(100);
    }

    /**
     * Empty: list data arrives through the Retrofit callbacks below, not through this base-class
     * hook.
     */
    @Override
    public void loadDataToView(Object data) {

    }

    /**
     * Requests page curPage of notifications for the visitor id stored in shared preferences,
     * together with the user's token; both numbers are sent as strings.
     */
    private void getNotifyMsgListData(){
        int integer = SharedPreferencesHelper.getInt(this, "visitorId");

        RetrofitHelper.getInstance().getService(Service.class)
                .getNotifyMsgList(MySelfInfo.get().getToken(),integer + "", curPage + "")
                .enqueue(new BaseCallBack<BaseCallModel<ArrayList<NotifyInfoMsgEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ArrayList<NotifyInfoMsgEntity>>> response) {
                        // Appends rather than replaces. onRefresh empties the list before page 1
                        // is requested, so page 1 becomes the whole list and later pages extend
                        // it. Example: page 1 returns 10 rows, load-more then fetches page 2 with
                        // 10 more, and the list holds 20.
                        notifyInfoMsgEntities.addAll(response.body().dataSet);
                        notifyMsgListAdapter.notifyDataSetChanged();
                        // Both finish calls are made whichever gesture started the request, so
                        // this method need not know whether it serves a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Load-more follows hasNextPage. When pageInfo is absent, the setting from
                        // the previous response stays in place.
                        if (response.body().pageInfo != null) {
                            refreshLayout.setEnableLoadMore(response.body().pageInfo.hasNextPage);

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Shows the server's message and stops both spinners. The list keeps what
                        // it had, and after a failed load-more curPage keeps its increased value.
                        ToastUtils.showToast(msg);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onTokenOverdue() {
                        // No toast on an expired token; only the spinners are stopped.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }
                });
    }

    /**
     * Same paging flow as the notification fetch but without a visitor id; results feed the
     * appointment adapter.
     */
    private void getAppointmentMsgListData(){
        RetrofitHelper.getInstance().getService(Service.class)
                .getAppointmentMsgList(MySelfInfo.get().getToken(), curPage + "")
                .enqueue(new BaseCallBack<BaseCallModel<ArrayList<AppointmentMsgEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ArrayList<AppointmentMsgEntity>>> response) {
                        appointmentMsgEntities.addAll(response.body().dataSet);
                        appointmentMsgListAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (response.body().pageInfo != null) {
                            refreshLayout.setEnableLoadMore(response.body().pageInfo.hasNextPage);

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onTokenOverdue() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }
                });
    }

    /**
     * Same paging flow as the appointment fetch; results feed the negotiation adapter.
     */
    private void getNegotiationsMsgList(){
        RetrofitHelper.getInstance().getService(Service.class)
                .getNegotiationsMsgList(MySelfInfo.get().getToken(), curPage + "")
                .enqueue(new BaseCallBack<BaseCallModel<ArrayList<NegotiationsMsgEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ArrayList<NegotiationsMsgEntity>>> response) {
                        negotiationsMsgEntities.addAll(response.body().dataSet);
                        negotiationsMsgListAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (response.body().pageInfo != null) {
                            refreshLayout.setEnableLoadMore(response.body().pageInfo.hasNextPage);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onTokenOverdue() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Deletes one message on the server. On success it removes the row with msgId from whichever
     * list this screen shows. The loading dialog opened by the delete listener is closed on every
     * outcome.
     */
    private void deleteMsg(String msgType ,String msgId ){
        RetrofitHelper.getInstance().getService(Service.class)
                .deleteMsg(MySelfInfo.get().getToken(),msgType,msgId)
                .enqueue(new BaseCallBack<BaseCallModel<ArrayList<NegotiationsMsgEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ArrayList<NegotiationsMsgEntity>>> response) {
                        hideLoadingDialog();
                        // Posts a LoginEvent, the "refreshName" string, and sticky ChatEvent and
                        // CityEvent. Of these, the ChatEvent also reaches this activity's own
                        // subscribeChatEvent, which starts a full reload of this list.
                        EventBusUtil.post(new LoginEvent());
                        //刷新名字
                        EventBus.getDefault().post("refreshName");
                        // The ChatEvent carries an empty list; the subscriber here does not read
                        // its content.
                        ChatEvent chatEvent = new ChatEvent(new ArrayList<>());
                        EventBus.getDefault().postSticky(chatEvent);
                        EventBus.getDefault().postSticky(new CityEvent(""));
                        if (type == 1){
                            // The row is looked up by id, since the list may have changed
                            // while the request was in flight.
                            for (int i = 0; i < notifyInfoMsgEntities.size(); i++) {
                                // Ids are compared as strings because msgId was built as id + "".
                                // The break stops at the first match, and an id not found leaves
                                // the list unchanged.
                                if ((notifyInfoMsgEntities.get(i).id + "").equals(msgId)) { notifyInfoMsgEntities.remove(i); break; }
                            }
                            notifyMsgListAdapter.notifyDataSetChanged();
                        }else if (type == 2){
                            for (int i = 0; i < appointmentMsgEntities.size(); i++) {
                                if ((appointmentMsgEntities.get(i).id + "").equals(msgId)) { appointmentMsgEntities.remove(i); break; }
                            }
                            appointmentMsgListAdapter.notifyDataSetChanged();
                        }else if (type == 3){
                            for (int i = 0; i < negotiationsMsgEntities.size(); i++) {
                                if ((negotiationsMsgEntities.get(i).id + "").equals(msgId)) { negotiationsMsgEntities.remove(i); break; }
                            }
                            negotiationsMsgListAdapter.notifyDataSetChanged();

                        }
                        // Folds the swiped row's delete menu back. The two other outcomes below do
                        // the same.
                        messageClassificationRecyclerView.closeMenu();

                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showToast(msg);
                        messageClassificationRecyclerView.closeMenu();

                    }

                    @Override
                    public void onTokenOverdue() {
                        hideLoadingDialog();
                        messageClassificationRecyclerView.closeMenu();
                    }
                });
    }

    /**
     * Creates the notification list, layout manager, divider and adapter, and wires the delete and
     * item-click callbacks. It runs once from onCreate, so only one divider decoration is added.
     */
    private void initNotifyMsgAdapter(){
        notifyInfoMsgEntities = new ArrayList<>();
        messageClassificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加自定义的分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider));
        messageClassificationRecyclerView.addItemDecoration(divider);
        notifyMsgListAdapter = new NotifyMsgListAdapter(notifyInfoMsgEntities, this);
        messageClassificationRecyclerView.setAdapter(notifyMsgListAdapter);
        // pos indexes notifyInfoMsgEntities. The loading dialog shown here is closed by
        // deleteMsg's callbacks on each outcome.
        notifyMsgListAdapter.setOnDeleteClickListener((view, pos) -> {
            showLoadingDialog();
            NotifyInfoMsgEntity notifyInfoMsgEntity = notifyInfoMsgEntities.get(pos);
            deleteMsg( notifyInfoMsgEntity.msg_type, notifyInfoMsgEntity.id + "");
        });

        notifyMsgListAdapter.setOnClickItemLister(pos -> {
            // Taken now, since a refresh may clear the list while the read request is in flight.
            NotifyInfoMsgEntity notifyInfoMsgEntity = notifyInfoMsgEntities.get(pos);
            showLoadingDialog();
            // Marks the message read on the server by its type and id. Any navigation happens only
            // after the server answers successfully.
            com.welvono.http.RetrofitHelper
                    .getInstance()
                    .createService(Service.class)
                    .readMsg(MySelfInfo.get().getToken(),  notifyInfoMsgEntities.get(pos).msg_type, notifyInfoMsgEntities.get(pos).id + "")
                    .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Object>> response) {

                            // Same event posts as after a delete, so the ChatEvent also starts a
                            // reload of this list.
                            EventBusUtil.post(new LoginEvent());
                            //刷新名字
                            EventBus.getDefault().post("refreshName");
                            ChatEvent chatEvent = new ChatEvent(new ArrayList<>());
                            EventBus.getDefault().postSticky(chatEvent);
                            EventBus.getDefault().postSticky(new CityEvent(""));
                            hideLoadingDialog();
                            // Sets the held entity to read locally so the row redraws as read at
                            // once, before the reload started by the ChatEvent completes.
                            notifyInfoMsgEntity.isRead = 1;
                            notifyMsgListAdapter.notifyDataSetChanged();

                            // One Intent is shared by the branches below, each setting its own
                            // target and extras. A jump value not matched by any branch opens
                            // nothing; the message is only marked read.
                            Intent intent = new Intent();

                            // With no jump value, MessageDetailActivity shows the message using
                            // its alert as title, its creation time, and details.sysMsg as the
                            // body.
                            if (notifyInfoMsgEntity.details.jump == null){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, MessageDetailActivity.class));
                                intent.putExtra("title",notifyInfoMsgEntity.alert);
                                intent.putExtra("msgTime",notifyInfoMsgEntity.createTime);
                                intent.putExtra("msgDetailContent",notifyInfoMsgEntity.details.sysMsg);
                                startActivity(intent);
                            }else if (notifyInfoMsgEntity.details.jump.equals("contract")){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, CompleteClientInfActivity.class));
                                intent.putExtra("orderType",notifyInfoMsgEntity.details.orderType);
                                intent.putExtra("orderId",notifyInfoMsgEntity.details.orderId);
                                startActivity(intent);

                            }else if (notifyInfoMsgEntity.details.jump.equals("pay")){


                                // For "pay" the order is fetched first, because the target depends
                                // on its payment info. No payment info opens PaymentActivity,
                                // payStatus 3 shows a one-button dialog saying the order is
                                // already paid, and any other status opens PaymentStatusActivity.
                                com.welvono.http.RetrofitHelper.getInstance().createService(API.class)
                                        .getOrderInfo(MySelfInfo.get().getToken(),notifyInfoMsgEntity.details.orderId + "")
                                        .enqueue(new BaseCallBack<BaseCallModel<OrderDetail>>() {
                                            @Override
                                            public void onSuccess(Response<BaseCallModel<OrderDetail>> response) {
                                                OrderDetail dataSet = response.body().dataSet;
                                                OrderEntity.OrderPayInfo orderPayInfo = dataSet.orderPayInfo;
                                                if (orderPayInfo == null){
                                                    intent.setComponent(new ComponentName(MessageClassificationListActivity.this, PaymentActivity.class));
                                                    intent.putExtra("orderId",notifyInfoMsgEntity.details.orderId);
                                                    startActivity(intent);
                                                }else {
                                                    // Example: payStatus 3 shows only the dialog and
                                                    // opens no screen; payStatus 1 calls
                                                    // PaymentStatusActivity.start with the order id and
                                                    // false.
                                                    if (orderPayInfo.payStatus == 3){
                                                        // Both dialog callbacks are empty, so neither button
                                                        // starts any further action.
                                                        DialogUtils.INSTANCE.getSingleButtonDialog(
                                                                MessageClassificationListActivity.this,
                                                                "",
                                                                getString(R.string.the_order_has_been_paid_successfully_and_please_do_not_repay),
                                                                "",
                                                                true,
                                                                new DialogUtils.DialogOnClickListener() {
                                                                    @Override
                                                                    public void onClickSure() {

                                                                    }

                                                                    @Override
                                                                    public void onClickDismiss() {

                                                                    }
                                                                });
                                                    }else {


                                                        PaymentStatusActivity.start(MessageClassificationListActivity.this,notifyInfoMsgEntity.details.orderId ,false );
                                                    }
                                                }
                                            }

                                            // A failed or token-expired order lookup does nothing,
                                            // leaving the user on this list.
                                            @Override
                                            public void onFailure(String msg) {

                                            }

                                            @Override
                                            public void onTokenOverdue() {

                                            }
                                        });

                            }else if (notifyInfoMsgEntity.details.jump.equals("consumer_record_view")){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, ConsumptionRecordInfActivity.class));
                                intent.putExtra("orderId",notifyInfoMsgEntity.details.orderId);
                                startActivity(intent);

                            }else if (notifyInfoMsgEntity.details.jump.equals("house_info_view")){
                                // userId stays empty when no user info is loaded, which yields a
                                // query ending in "?userId=" with no value.
                                String userId = "";
                                if (UserConstant.userInfEntity != null) {
                                    userId = "" + UserConstant.userInfEntity.id;
                                }else {
                                    userId = "";
                                }
                                FirebaseAnalyticsUtils.logEvent(MessageClassificationListActivity.this, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);

                                // Example: houseId 42 and user id 7 give Config.newBaseHtmlUrl +
                                // "/detail/42?userId=7", opened in the common web view under the
                                // housing-details title.
                                String url = Config.newBaseHtmlUrl + "/detail/" + notifyInfoMsgEntity.details.houseId + "?userId=" + userId;
                                CommonWebViewActivity.start(MessageClassificationListActivity.this, url, getString(R.string.housing_details),false);
                            }else if (notifyInfoMsgEntity.details.jump.equals("contract_view")){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, SignedContractActivity.class));
                                intent.putExtra("orderType",notifyInfoMsgEntity.details.orderType);
                                intent.putExtra("orderId",notifyInfoMsgEntity.details.orderId);
                                // isOwner is true when ownerId is 0 or negative. Example: ownerId
                                // 15 gives false, ownerId 0 gives true.
                                intent.putExtra("isOwner",notifyInfoMsgEntity.details.ownerId > 0 ? false : true);
                                intent.putExtra("isMsgJumpTo",true);  //表示是消息跳转过来的
                                startActivity(intent);
                            }else if (notifyInfoMsgEntity.details.jump.equals("appointment_time_view")){
                                // Opens no screen. Instead it returns MainActivity.BOOK_ACTIVIT as
                                // the result code with an empty Intent and closes this list,
                                // leaving the activity that started it to act on the result.
                                Intent intent9 = new Intent();
                                MessageClassificationListActivity.this.setResult(MainActivity.BOOK_ACTIVIT, intent9);
                                finish();
                            }else if (notifyInfoMsgEntity.details.jump.equals("appointment_time_view_owner_by_house") ){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, EditVisitActivity.class));
                                // The house id comes from details.hsMainHouse and is passed as a
                                // string.
                                intent.putExtra("houseId",notifyInfoMsgEntity.details.hsMainHouse.id + "");
                                MessageClassificationListActivity.this.startActivity(intent);

                            }else if (notifyInfoMsgEntity.details.jump.equals("bargain_trade_list")){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, BaseOwnerFragmentActivity3.class));
                                intent.putExtra(KeyConstant.BEAN_CODE, 11);
                                startActivity(intent);
                            }else if (notifyInfoMsgEntity.details.jump.equals("house_info_autosetting")){
                                intent.setComponent(new ComponentName(MessageClassificationListActivity.this, AutoAnswerActivity2.class));

                                // Passes the lease type, house id and start date, plus the rent as
                                // a Double extra obtained through Double.valueOf.
                                intent.putExtra("leaseType",notifyInfoMsgEntity.details.leaseType);
                                intent.putExtra("houseId",notifyInfoMsgEntity.details.houseId);
                                intent.putExtra("beginRentDate",notifyInfoMsgEntity.details.beginRentDate);
                                intent.putExtra("price",Double.valueOf(notifyInfoMsgEntity.details.houseRent));

                                startActivity(intent);

                            }


                        }

                        @Override
                        public void onFailure(String msg) {
                            // Only the dialog is closed. No toast is shown, no screen opens, and
                            // the row stays unread.
                            hideLoadingDialog();
                        }

                        @Override
                        public void onTokenOverdue() {
                            hideLoadingDialog();
                        }
                    });

        });
    }

    /**
     * Same list setup as the notification list. Here a tap opens the chat room directly, with no
     * read request.
     */
    private void initAppointmentMsgAdapter(){
        appointmentMsgEntities = new ArrayList<>();
        messageClassificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加自定义的分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider));
        messageClassificationRecyclerView.addItemDecoration(divider);
        appointmentMsgListAdapter = new AppointmentMsgListAdapter(appointmentMsgEntities, this);
        messageClassificationRecyclerView.setAdapter(appointmentMsgListAdapter);
        appointmentMsgListAdapter.setOnDeleteClickListener((view, pos) -> {
            showLoadingDialog();
            AppointmentMsgEntity appointmentMsgEntity = appointmentMsgEntities.get(pos);
            deleteMsg(appointmentMsgEntity.msg_type,appointmentMsgEntity.id + "");
        });

        appointmentMsgListAdapter.setOnItemClickListener(pos -> {
            // Opens the appointment's chat room with its group id, group name and house info.
            Intent intent = new Intent(this, AppointmentTimeRoomActivity.class);
            intent.putExtra("groupId",appointmentMsgEntities.get(pos).groupId );
            intent.putExtra("groupName",appointmentMsgEntities.get(pos).groupName);
            intent.putExtra("houseInf",appointmentMsgEntities.get(pos).houseInfo);
            startActivity(intent);
        });

    }

    /**
     * Same list setup as the other two types, for negotiation messages.
     */
    private void initNegotiationsMsgAdapter(){
        negotiationsMsgEntities= new ArrayList<>();
        messageClassificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加自定义的分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider));
        messageClassificationRecyclerView.addItemDecoration(divider);
        negotiationsMsgListAdapter = new NegotiationsMsgListAdapter(negotiationsMsgEntities, this);
        messageClassificationRecyclerView.setAdapter(negotiationsMsgListAdapter);

        negotiationsMsgListAdapter.setOnDeleteClickListener((view, pos) -> {
            showLoadingDialog();
            NegotiationsMsgEntity negotiationsMsgEntity = negotiationsMsgEntities.get(pos);
            deleteMsg(negotiationsMsgEntity.msg_type,negotiationsMsgEntity.id + "");

        });

        negotiationsMsgListAdapter.setOnItemClickLister(pos -> {
            Intent intent = new Intent(this, BargainChatRoomActivity.class);
            // The negotiation's groupId goes under the key "chatRoomId", together with its bargain
            // id and house info.
            intent.putExtra("chatRoomId",negotiationsMsgEntities.get(pos).groupId );
            intent.putExtra("bargainId",negotiationsMsgEntities.get(pos).bargainId);
            intent.putExtra("houseInf",negotiationsMsgEntities.get(pos).houseInfo);
            startActivity(intent);

        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        curPage++ ;
        if (type == 1){
            getNotifyMsgListData();
        }else if (type == 2){
            getAppointmentMsgListData();
        }else if (type == 3){
            getNegotiationsMsgList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        curPage = 1;
        if (type == 1){
            notifyInfoMsgEntities.clear();
            notifyMsgListAdapter.notifyDataSetChanged();
            getNotifyMsgListData();
        }else if (type == 2){
            appointmentMsgEntities.clear();
            appointmentMsgListAdapter.notifyDataSetChanged();
            getAppointmentMsgListData();
        }else if (type == 3){
            negotiationsMsgEntities.clear();
            negotiationsMsgListAdapter.notifyDataSetChanged();
            getNegotiationsMsgList();
        }

    }

    /**
     * Hands this activity to EventBusUtil.unregister, the counterpart of the registration made in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Each ChatEvent delivered while registered reloads the list from page 1 after 100 ms; the
     * event's content is ignored. The subscription is not sticky, so a sticky ChatEvent posted
     * before registration does not trigger a refresh when the screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeChatEvent(ChatEvent consumptionEvent) {

        refreshLayout.autoRefresh(100);



    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
