/*
 * Screen where a house viewer and the house owner agree on a viewing appointment inside a
 * Hyphenate chat group. onCreate puts the layout into the base activity's content area, and
 * initView reads the house from a deep-link URI or from intent extras, fills the header and asks
 * the presenter for any existing appointment record. Presenter results arrive through refreshView
 * and live group messages arrive through the EventBus ChatEvent; both append to msgEntities, the
 * list behind the adapter. Proposing, agreeing and rejecting each build a MsgEntity and pass it to
 * the presenter. A Timer checks the chat connection every five seconds and, when it is down,
 * signals handler to log in again.
 */
package com.torsatra.function.chat.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.chat.adapter.AppointmentChatRoomAdapter;
import com.torsatra.function.chat.contract.AppointmentTimeContract;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.chat.model.MsgEntity;
import com.torsatra.function.chat.presenter.AppointmentTimePresenter;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.message.entity.InformMessageEntity;
import com.torsatra.function.message.entity.MsgListEntity;
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.PromptDialog;

import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the click listener for its own controls, and as the child-click
 * listener for the Agree, Negotiate and Reject buttons in adapter rows.
 */
public class AppointmentTimeRoomActivity extends BaseActivity implements View.OnClickListener, AppointmentTimeContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Customer-service entry, shown only while the appointment panel is collapsed; tapping it
     * opens a Smooch conversation.
     */
    @BindView(R.id.chat_service_layout1)
    public LinearLayout chatServiceLayout;
    @BindView(R.id.imgbt_top_minus)
    ImageButton imgbtTopMinus;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.imgbt_top_add)
    ImageButton imgbtTopAdd;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.imgbt_bottom_minus)
    ImageButton imgbtBottomMinus;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.imgbt_bottom_add)
    ImageButton imgbtBottomAdd;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_chat_tab)
    LinearLayout linChatTab;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_house_id)
    TextView tvHouseId;
    @BindView(R.id.lin_house_inf)
    LinearLayout linHouseInf;
    @BindView(R.id.tv_bedroom_num)
    TextView tvBedroomNum;
    @BindView(R.id.tv_batnrooms_num)
    TextView tvBathroomNum;
    @BindView(R.id.tv_area_number)
    TextView tvAreaNum;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_transfer_date)
    TextView tvTransferDate;
    @BindView(R.id.tv_pay_node_title)
    TextView tvPayNodeTitle;
    @BindView(R.id.tv_pay_node)
    TextView tvPayNode;
    @BindView(R.id.lin_pay_node)
    LinearLayout linPayNode;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.lin_rent_time)
    LinearLayout linRentTime;
    @BindView(R.id.img_show_condition)
    ImageView imgShowCondition;
    @BindView(R.id.tv_show_condition)
    TextView tvShowCondition;
    @BindView(R.id.rel_img_show_condition)
    RelativeLayout relImgShowCondition;
    @BindView(R.id.tv_show_condition2)
    TextView tvShowCondition2;
    @BindView(R.id.rel_img_show_condition2)
    RelativeLayout relImgShowCondition2;
    @BindView(R.id.lin_input_title_layout)
    LinearLayout linInputTitleLayout;
    @BindView(R.id.lin_input_title)
    LinearLayout linInputTitle;
    @BindView(R.id.lin_input_content)
    LinearLayout linInputContent;
    /**
     * onCreate shows this tab and hides linChatTab, so this screen uses the appointment tab rather
     * than the bargain tab.
     */
    @BindView(R.id.lin_chat_tab_appointment)
    public LinearLayout linChatTabAppointment;
    @BindView(R.id.lin_start_time)
    LinearLayout linStartTime;
    @BindView(R.id.lin_sell_conditions)
    LinearLayout linSellConditions;
    @BindView(R.id.tv_start_time_title)
    TextView tvStartTimeTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.lin_input_title_appointment)
    LinearLayout linInputTitleAppointment;
    /**
     * Appointment input panel; onClick reads its visibility to decide whether to open or close it.
     */
    @BindView(R.id.lin_input_content_appointment)
    public LinearLayout linInputContentAppointment;
    @BindView(R.id.tv_appointment_data)
    TextView tvAppointmentData;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.lin_appointment_data)
    LinearLayout linAppointmentData;
    @BindView(R.id.lin_input_title_appointment_layout)
    public LinearLayout linInputTitleAppointmentLayout;
    @BindView(R.id.lin_appointment_time)
    LinearLayout linAppointmentTime;
    @BindView(R.id.bt_send_appointment)
    Button btSendAppointment;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    /**
     * Message list; notifyAdapter scrolls it to the last row after each change.
     */
    @BindView(R.id.rcv_msg)
    RecyclerView listMsg;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;

    /**
     * Stays -1 when houseInf is none of the four bean types handled in initView.
     */
    public int houseId = -1;
    public String houseCode;
    /**
     * Formatted with fmtMicrometer into tvPrice; the string price in housePrice is used only in
     * the Smooch messages.
     */
    private BigDecimal houseRent = new BigDecimal(0);
    /**
     * 0 selects the "AED/year" unit and the first Adjust event, any other value selects "AED";
     * also handed to the adapter.
     */
    public int houseType;
    private int leaseType;
    /**
     * Owner id from the house data; compared with the logged-in user's id to set isProprietor, and
     * stays -1 when no house data matched.
     */
    private int memberId = -1;
    /**
     * Localized housing-type label resolved in initView; stays empty when the dictionary has no
     * matching id.
     */
    private String strType2 = "";
    private String houseAreage = "";
    /**
     * Default 12 until initView copies the house's value; any value above 1 gets the plural
     * "cheques" label.
     */
    public int payNode = 12;
    /**
     * Parcelable house data; its runtime type decides which branch of initView copies fields from
     * it.
     */
    private Parcelable houseInf;
    /**
     * housePrice comes from houseRent for HousesBean and from formatPrice for the other bean
     * types.
     */
    private String houseMainImg, houseName, houseArea, houseRegional, housePrice, startTime = "";
    public boolean isProprietor;//是否属主。属主为true
    /**
     * Written by the Timer thread and read by handler on the main thread; starts true so nothing
     * is sent until the first check finds the client disconnected.
     */
    private boolean hasLogin = true;
    /**
     * curData holds today's date as yyyy-MM-dd and seeds the date picker; accessTime is a "date
     * time" string that is read only from intent extras.
     */
    public String groupId, groupName, curData, accessTime;
    public String haveKey;
    /**
     * Created in initAdapter; refreshView, subscribeChatEvent and the service listener all read or
     * append to it.
     */
    public List<MsgEntity> msgEntities;

    @Override
    public void onClick(View v) {
        // The two title ids share one toggle that flips the appointment panel based on its current
        // visibility.
        switch (v.getId()) {
            case R.id.lin_input_title:
            case R.id.lin_input_title_layout:
                if (linInputContentAppointment.isShown()) {
                    showCondition(false);
                } else {
                    showCondition(true);
                }
                break;
            case R.id.lin_input_title_appointment:
                if (linInputContentAppointment.isShown()) {
                    showCondition(false);
                } else {
                    showCondition(true);
                }
                break;
            case R.id.chat_service_layout1:
                ConversationActivity.show(this);
                // Example: houseType 0 with housePrice "50000" gives "50000AED/year"; any other
                // type gives "50000AED".
                String priceAed = houseType == 0 ? housePrice + "AED/year" : housePrice + "AED";
                // Sends a house summary (number, price, name, type label, area in SqFt) as the
                // first message of the support conversation.
                Smooch.getConversation().sendMessage(new io.smooch.core.Message(getString(R.string.text_house_no) + "\n" + houseCode + "\n\n" + priceAed + "\n" + houseName + "\n" + strType2 + "\n" + FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt"));
                break;
            case R.id.tv_appointment_data:
                ((AppointmentTimePresenter) mPresenter).showSelectTimePop(relContent, curData, tvAppointmentData, 6);
                break;
            case R.id.tv_appointment_time:
                ((AppointmentTimePresenter) mPresenter).showTimePop(relContent, tvAppointmentTime);
                break;
            case R.id.bt_send_appointment:
                // Both branches collapse the panel before the proposal is built.
                if (linInputContentAppointment.isShown()) {
                    showCondition(false);
                } else {
                    showCondition(false);
                }
                // A new proposal: sender is 1 for the owner and 0 otherwise, and operateStatus 0
                // marks it as neither agreed (1) nor rejected (2).
                MsgEntity msgEntity1 = new MsgEntity();
                msgEntity1.msgTypeIsSend = true;
                msgEntity1.sender = isProprietor ? 1 : 0;
                msgEntity1.visitData = tvAppointmentData.getText().toString();
                msgEntity1.visitTime = tvAppointmentTime.getText().toString();
                msgEntity1.groupId = groupId;
                msgEntity1.operateStatus = 0;
                // Only the time is checked, because initView pre-fills the date with today; an
                // empty time shows a toast and stops before tracking or sending.
                if (TextUtils.isEmpty(msgEntity1.visitTime)) {
                    ToastUtils.showToast(R.string.choose_appointment_time);
                    return;
                }
                // A different Adjust event is tracked for houseType 0 than for other types.
                if (houseType == 0) {
                    Adjust.trackEvent(new AdjustEvent("gn4sim"));
                } else {
                    Adjust.trackEvent(new AdjustEvent("19bq3d"));
                }
                ((AppointmentTimePresenter) mPresenter).sendMsgAppointment(msgEntity1);
                break;
        }
    }

    @Override
    protected IPresenter initPresenter() {
        return new AppointmentTimePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into relContent, which the base activity provides, with
        // attachToRoot false and then added by hand, so ButterKnife.bind must run after addView
        // for the bound views to exist.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_chat_bargain, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.to_make_an_appointment_to_see);
        linChatTab.setVisibility(View.GONE);
        linChatTabAppointment.setVisibility(View.VISIBLE);
        EventBusUtil.register(this);
        // initView must run before initAdapter so that isProprietor and houseType are already set
        // when they are passed to the adapter's constructor.
        initView();
        showCondition(true);
        initOnClick();
        initAdapter();
        showTipDialog();

        // A daemon Timer thread runs the check at once and then every 5000 ms. It cannot touch
        // views, so it posts message 0 to handler; copying handler into h first keeps a null set
        // by onDestroy between the check and the send from being dereferenced.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                if (!EMClient.getInstance().isConnected()) {
                    hasLogin = false;
                    Handler h = handler;
                    if (h != null) {
                        h.sendEmptyMessage(0);
                    }
                } else {
                    hasLogin = true;
                }
            }
        };
        timer.schedule(task, 0, 5000);
    }

    private void showTipDialog(){
        PromptDialog promptDialog = new PromptDialog(this, R.style.MyDialog) {
            @Override
            public void onClickLeft() {
                cancel();
            }
            @Override
            public void onClickRight() {
                cancel();
            }
        };
        promptDialog.setRightBtVisible(false);
        promptDialog.setLeftBtString(R.string.i_know);
        promptDialog.setTitleString(R.string.warning);
        promptDialog.setContentString(R.string.appointment_eminders);
        promptDialog.setCancelable(false);
        promptDialog.showDialog();
    }
    private void initView() {
        // Formats the current time and keeps only the part before the space, the yyyy-MM-dd date.
        curData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).split(" ")[0];
        tvAppointmentData.setText(curData);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A deep-link URI takes precedence: groupId, groupName and the house JSON in hsMainHouse
        // come from its query, and the JSON is parsed with Gson as a HousesBean. accessTime is not
        // set on this path, so it stays null.
        if (uri != null) {
            uri.toString();
            groupId = uri.getQueryParameter("groupId");
            groupName = uri.getQueryParameter("groupName");
            String houseStr = uri.getQueryParameter("hsMainHouse");
            Gson gson = new Gson();
            houseInf = gson.fromJson(houseStr, HouseDetailedInfEntity.HousesBean.class);
        } else {
            accessTime = getIntent().getStringExtra("accessTime");
            groupId = getIntent().getStringExtra("groupId");
            groupName = getIntent().getStringExtra("groupName");
            houseInf = getIntent().getParcelableExtra("houseInf");
        }
        String housingTypeDictcode = null;
        int bedroomNum = 0, bathroomNum = 0;
        // Each branch copies the same set of fields. HousesBean takes its price string from
        // houseRent and the others from formatPrice; AppointmentScheduleEntity takes memberId from
        // ownerId and houseType from houseType rather than leaseType.
        if (houseInf instanceof HouseDetailedInfEntity.HousesBean) {
            HouseDetailedInfEntity.HousesBean houseInf1 = (HouseDetailedInfEntity.HousesBean) houseInf;
            houseId = houseInf1.id;
            houseCode = houseInf1.houseCode;
            haveKey = "" + houseInf1.haveKey;
            houseType = houseInf1.leaseType;
            houseMainImg = houseInf1.houseMainImg;
            houseName = houseInf1.subCommunity + "," + houseInf1.community + "," + houseInf1.city;
            houseArea = "" + houseInf1.houseAcreage;
            houseRegional = houseInf1.community;
            housePrice = "" + houseInf1.houseRent;
            memberId = houseInf1.memberId;
            payNode = houseInf1.payNode;
            startTime = houseInf1.beginRentDate;
            housingTypeDictcode = houseInf1.housingTypeDictcode;
            bedroomNum = houseInf1.bedroomNum;
            bathroomNum = houseInf1.bathroomNum;
            houseAreage = houseInf1.houseAcreage;
            houseRent = houseInf1.houseRent;
        } else if (houseInf instanceof MsgListEntity.MainHouseBean) {
            MsgListEntity.MainHouseBean houseInf1 = (MsgListEntity.MainHouseBean) houseInf;
            houseId = houseInf1.id;
            haveKey = "" + houseInf1.haveKey;
            houseCode = houseInf1.houseCode;
            houseType = houseInf1.leaseType;
            houseMainImg = houseInf1.houseMainImg;
            houseName = houseInf1.subCommunity + "," + houseInf1.community + "," + houseInf1.city;
            houseArea = "" + houseInf1.houseAcreage;
            houseRegional = houseInf1.community;
            housePrice = "" + houseInf1.formatPrice;
            memberId = houseInf1.memberId;
            payNode = houseInf1.payNode;
            startTime = houseInf1.beginRentDate;
            housingTypeDictcode = houseInf1.housingTypeDictcode;
            bedroomNum = houseInf1.bedroomNum;
            bathroomNum = houseInf1.bathroomNum;
            houseAreage = houseInf1.houseAcreage;
            houseRent = houseInf1.houseRent;
        } else if (houseInf instanceof InformMessageEntity.CommonChatBean.MainHouseBean) {
            InformMessageEntity.CommonChatBean.MainHouseBean houseInf1 = (InformMessageEntity.CommonChatBean.MainHouseBean) houseInf;
            houseId = houseInf1.id;
            houseCode = houseInf1.houseCode;
            haveKey = "" + houseInf1.haveKey;
            houseType = houseInf1.leaseType;
            houseMainImg = houseInf1.houseMainImg;
            houseName = houseInf1.subCommunity + "," + houseInf1.community + "," + houseInf1.city;
            houseArea = "" + houseInf1.houseAcreage;
            houseRegional = houseInf1.community;
            housePrice = "" + houseInf1.formatPrice;
            memberId = houseInf1.memberId;
            payNode = houseInf1.payNode;
            startTime = houseInf1.beginRentDate;
            housingTypeDictcode = houseInf1.housingTypeDictcode;
            bedroomNum = houseInf1.bedroomNum;
            bathroomNum = houseInf1.bathroomNum;
            houseAreage = houseInf1.houseAcreage;
            houseRent = houseInf1.houseRent;
        } else if (houseInf instanceof AppointmentScheduleEntity) {
            AppointmentScheduleEntity houseInf1 = (AppointmentScheduleEntity) houseInf;
            houseId = houseInf1.houseId;
            houseCode = houseInf1.houseCode;
            haveKey = "" + houseInf1.haveKey;
            houseType = houseInf1.houseType;
            houseMainImg = houseInf1.houseMainImg;
            houseName = houseInf1.subCommunity + "," + houseInf1.community + "," + houseInf1.city;
            houseArea = "" + houseInf1.houseAcreage;
            houseRegional = houseInf1.community;
            housePrice = "" + houseInf1.formatPrice;
            memberId = houseInf1.ownerId;
            payNode = houseInf1.payNode;
            startTime = houseInf1.beginRentDate;
            housingTypeDictcode = houseInf1.housingTypeDictcode;
            bedroomNum = houseInf1.bedroomNum;
            bathroomNum = houseInf1.bathroomNum;
            houseAreage = "" + houseInf1.houseAcreage;
            houseRent = houseInf1.houseRent;
        }

        //初始化房屋信息
        ImageLoaderUtil.loadRoundedCorners(this, houseMainImg, imgHouse);
        tvTitle.setText(houseName);
        // Finds the housing-type label by matching the code against each dictionary item id as a
        // string; language code "0" picks itemValue, anything else itemValueEn, and a later match
        // overwrites an earlier one.
        if (!TextUtils.isEmpty(housingTypeDictcode)&&UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigItemsBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (housingTypeDictcode.equals(String.valueOf(houseConfigItemsBean.id))) {
                    if ("0".equals(UserConstant.curLanguageCode)) {
                        strType2 = houseConfigItemsBean.itemValue;
                    } else {
                        strType2 = houseConfigItemsBean.itemValueEn;
                    }
                }
            }
        }
        tvRoomType.setText(strType2);
        tvHouseId.setText(getString(R.string.text_house_no) + houseCode);
        // Both branches format houseRent the same way; only the unit label differs.
        if (houseType == 0) {
            tvPriceUnit.setText("AED/year");
            tvPrice.setText(FormatUtils.INSTANCE.fmtMicrometer(String.valueOf(houseRent)));
        } else {
            tvPriceUnit.setText("AED");
            tvPrice.setText(FormatUtils.INSTANCE.fmtMicrometer(String.valueOf(houseRent)));
        }
        if (startTime != null) {
            // Removes a midnight time part, so "… 00:00:00" leaves the date followed by a trailing
            // space.
            tvStartTimeTitle.setText(getString(R.string.move_in_date_1) + " " + startTime.replace("00:00:00", ""));
        }
        // Example: payNode 4 shows "4 cheques"; 1, and also 0, show "1 cheque" or "0 cheque".
        if (payNode > 1) {
            tvPayNodeTitle.setText(payNode + " " + getString(R.string.cheques));
        } else {
            tvPayNodeTitle.setText(payNode + " " + getString(R.string.cheque));
        }

        if (UserConstant.userInfEntity != null) {
            // Ownership is decided by id equality; with no user info isProprietor stays false. The
            // presenter is told as well, so both use the same role.
            isProprietor = UserConstant.userInfEntity.id == memberId;
            ((AppointmentTimePresenter) mPresenter).setProprietor(isProprietor);
        }

        //查询是否有已经预约的，如果有则显示
        MsgEntity msgEntity = new MsgEntity();
        // accessTime is split on spaces: part 0 is the date and part 1 the time, so a value
        // without a space makes index 1 throw.
        if (accessTime != null && !accessTime.isEmpty()) {
            msgEntity.visitData = accessTime.split(" ")[0];
            msgEntity.visitTime = accessTime.split(" ")[1];
        }
        msgEntity.sender = isProprietor ? 1 : 0;
        msgEntity.groupId = groupId;
        msgEntity.operateStatus = 0;
        ((AppointmentTimePresenter) mPresenter).getAppointmentRecord("" + groupId, MySelfInfo.get().getToken(), msgEntity);

        // A bedroom count of 100 is shown as the studio label instead of a number.
        if (bedroomNum == 100) {
            tvBedroomNum.setText(getString(R.string.studio));
        } else {
            tvBedroomNum.setText(String.valueOf(bedroomNum));
        }
        tvBathroomNum.setText("" + bathroomNum);
        tvAreaNum.setText(FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt");
    }

    private void initOnClick() {
        // Registers this activity for the appointment title, service entry, send button and the
        // date and time fields.
        linInputTitleAppointment.setOnClickListener(this);
        chatServiceLayout.setOnClickListener(this);
        btSendAppointment.setOnClickListener(this);
        tvAppointmentData.setOnClickListener(this);
        tvAppointmentTime.setOnClickListener(this);
    }

    private void initAdapter() {
        msgEntities = new ArrayList<>();
        // The adapter gets isProprietor and houseType as values at construction, so later changes
        // to these fields do not reach it.
        adapter = new AppointmentChatRoomAdapter(this, msgEntities, isProprietor, houseType);
        adapter.setOnClickServiceListener(new OnClickServiceListener());
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listMsg.setLayoutManager(linearLayoutManager);
        listMsg.setAdapter(adapter);
    }

    private AppointmentChatRoomAdapter adapter;

    @Override
    public void loadDataToView(Object o) {

    }

    @Override
    public void refreshView(List<MsgEntity> msgEntities) {
        // Appends rather than replaces, so each call adds its entries after those already shown.
        this.msgEntities.addAll(msgEntities);
        notifyAdapter();
    }

    //APP进入聊天界面的时候，判定当前的APP是否被登录，如果没有则进行登录环信
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (!hasLogin) {
                // UserConstant.MY_HUNXIN_NAME is passed as both login arguments.
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // After login, the background chat service is started once the user has a
                        // phone number: ChatJobService on API 26 and above, ChatService below, and
                        // only when isServiceRunning reports that it is not already running.
                        hasLogin = true;
                        Log.e("mwu_log-tagChat", "环信客户端登录成功！");
                        if (UserConstant.userInfEntity != null && UserConstant.userInfEntity.memberMoble != null) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (!MyApplication.getInstance().isServiceRunning(ChatJobService.class.getName())) {
                                    Intent intent = new Intent(MyApplication.getInstance(), ChatJobService.class);
                                    MyApplication.getInstance().startService(intent);
                                }
                            } else {
                                if (!MyApplication.getInstance().isServiceRunning(ChatService.class.getName())) {
                                    Intent intent = new Intent(MyApplication.getInstance(), ChatService.class);
                                    MyApplication.getInstance().startService(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Resetting the flag makes the next five-second tick try the login again.
                        hasLogin = false;
                        Log.e("mwu_log-tagChat", "环信客户端登录失败！==》" + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }
    };

    private TimerTask task;
    private Timer timer;

    @Override
    public void hideLoadDialog() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the task and then the timer stops further ticks; nulling handler makes a tick
        // that is already running find null through its local copy and skip the send.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler = null;
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    //拒绝此次看房预约
    public void rejectAppointment(MsgEntity msgEntity) {
        showLoadingDialog();
        msgEntity.operateStatus = 2;
        msgEntity.groupId = groupId;
        ((AppointmentTimePresenter) mPresenter).rejectAppointment(msgEntity);
    }

    //同意此次看房预约
    public void agreeAppointment(MsgEntity msgEntity) {
        showLoadingDialog();
        msgEntity.operateStatus = 1;
        msgEntity.groupId = groupId;
        ((AppointmentTimePresenter) mPresenter).agreeAppointment(msgEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeChatEvent(ChatEvent event) {
        for (EMMessage msg : event.messages) {
            String groupIdEvent = msg.getTo();
            int sender = msg.getIntAttribute("sender", -1);
            int operateStatus = msg.getIntAttribute("operateStatus", -1);
            //单独处理监听到的这个信息，判断是同意 还是拒绝 还是新的聊天记录
            if (groupId.equals(groupIdEvent)) {
                // An agree or reject message adds a bare status row, hides the bottom bar and
                // returns, so any later messages in the same event are not processed.
                if (operateStatus == 1) {
                    //同意
                    MsgEntity msgEntity = new MsgEntity();
                    msgEntity.operateStatus = 1;
                    msgEntity.sender = sender;
                    msgEntities.add(msgEntity);
                    notifyAdapter();
                    linBottom.setVisibility(View.GONE);
                    return;
                } else if (operateStatus == 2) {
                    //拒绝
                    MsgEntity msgEntity = new MsgEntity();
                    msgEntity.operateStatus = 2;
                    msgEntity.sender = sender;
                    msgEntities.add(msgEntity);
                    notifyAdapter();
                    linBottom.setVisibility(View.GONE);
                    return;
                } else {
                    //聊天
                    MsgEntity entity = new MsgEntity();
                    // A message counts as sent by this user when its sender equals the user's
                    // memberCode as a string.
                    if (UserConstant.userInfEntity != null && msg.getFrom().equals("" + UserConstant.userInfEntity.memberCode)) {
                        entity.msgTypeIsSend = true;
                    } else {
                        entity.msgTypeIsSend = false;
                    }
                    entity.msgTime = msg.getMsgTime();
                    entity.operateStatus = operateStatus;
                    entity.sender = sender;
                    entity.visitData = msg.getStringAttribute("visitData", "");
                    entity.visitTime = msg.getStringAttribute("visitTime", "");
                    // Copies the incoming proposal's date and time into the inputs, so a
                    // counter-proposal starts from the latest values.
                    tvAppointmentData.setText(entity.visitData);
                    tvAppointmentTime.setText(entity.visitTime);
                    msgEntities.add(entity);
                    notifyAdapter();
                }
            }
        }
    }

    /**
     * Opens support chat from a list row. It reads the last entry of msgEntities, so the list must
     * not be empty when the adapter calls it.
     */
    private class OnClickServiceListener implements AppointmentChatRoomAdapter.OnClickServiceListener {

        @Override
        public void onClickService() {
            ConversationActivity.show(AppointmentTimeRoomActivity.this);
            String priceAed = houseType == 0 ? housePrice + "AED/year" : housePrice + "AED";
            MsgEntity msgEntity = msgEntities.get(msgEntities.size() - 1);
            String visitDataCon = getString(R.string.visit_data) + msgEntity.visitData;
            String visitTimeCon = getString(R.string.visit_time) + msgEntity.visitTime;
            // The same summary as the service-layout click, plus the visit date and time of the
            // last entry.
            Smooch.getConversation().sendMessage(new io.smooch.core.Message(getString(R.string.text_house_no) + "\n" + houseCode + "\n\n" + priceAed + "\n" + houseName + "\n" + strType2 + "\n" + FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt" + "\n\n" + visitDataCon + "\n" + visitTimeCon));
        }
    }

    //刷新列表并滚动到最后一条
    private void notifyAdapter() {
        // Passes the same list object back to the adapter and then scrolls to the last row when
        // there is one.
        adapter.setNewData(msgEntities);
        if (adapter.getItemCount() > 0) {
            listMsg.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MsgEntity msgEntity = (MsgEntity) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.bt_consent:
                MsgEntity agreeEntity = new MsgEntity();
                agreeEntity.msgTypeIsSend = true;
                agreeEntity.sender = isProprietor ? 1 : 0;
                agreeEntity.visitData = msgEntity.visitData;
                agreeEntity.visitTime = msgEntity.visitTime;
                agreeEntity.groupId = msgEntity.groupId;
                agreeEntity.operateStatus = 1;
                agreeAppointment(agreeEntity);
                break;
            case R.id.bt_negotiate:
                // Negotiate only makes the input panel visible; unlike showCondition it does not
                // restyle the header or hide the service entry.
                linInputContentAppointment.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_reject:
                MsgEntity rejectEntity = new MsgEntity();
                rejectEntity.msgTypeIsSend = true;
                rejectEntity.sender = isProprietor ? 1 : 0;
                rejectEntity.visitData = msgEntity.visitData;
                rejectEntity.visitTime = msgEntity.visitTime;
                rejectEntity.groupId = msgEntity.groupId;
                rejectEntity.operateStatus = 2;
                rejectAppointment(rejectEntity);
                break;
        }
    }

    /**
     * true opens the panel: the service entry is hidden and the header becomes a bold,
     * left-aligned title. false closes it: the service entry returns and the header becomes a
     * green, centered button with an arrow.
     */
    private void showCondition(boolean isOpen) {
        if (isOpen) {
            linInputContentAppointment.setVisibility(View.VISIBLE);
            chatServiceLayout.setVisibility(View.GONE);
            tvShowCondition2.setText(getString(R.string.choose_the_appointment_terms));
            tvShowCondition2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvShowCondition2.setBackground(null);
            tvShowCondition2.setCompoundDrawables(null, null, null, null);
            tvShowCondition2.setTextColor(getResources().getColor(R.color.color_333333));
            tvShowCondition2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvShowCondition2.setPadding(DisplayUtil.dp2px(this, 10), 0, 0, 0);
            tvShowCondition2.setSingleLine();
            relImgShowCondition2.setVisibility(View.VISIBLE);
        } else {
            linInputContentAppointment.setVisibility(View.GONE);
            chatServiceLayout.setVisibility(View.VISIBLE);
            tvShowCondition2.setText(getString(R.string.choose_the_appointment_terms_1));
            tvShowCondition2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvShowCondition2.setBackgroundResource(R.drawable.bg_rect_green2);
            Drawable drawable = getResources().getDrawable(R.mipmap.shangjiantou);
            // setCompoundDrawables uses the drawable's bounds as set, so they are set to the
            // intrinsic size first, or the arrow would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShowCondition2.setCompoundDrawables(null, null, drawable, null);
            tvShowCondition2.setTextColor(getResources().getColor(R.color.colorWhite));
            tvShowCondition2.setGravity(Gravity.CENTER);
            tvShowCondition2.setWidth(0);
            tvShowCondition2.setPadding(0, 0, DisplayUtil.dp2px(this, 10), 0);
            relImgShowCondition2.setVisibility(View.GONE);
        }
    }
}
