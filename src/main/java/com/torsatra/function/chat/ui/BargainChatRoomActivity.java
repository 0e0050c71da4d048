/*
 * Shows one house, either for rent or for sale, next to a negotiation chat where the user sets an
 * offer (price, start or transfer date, duration, payment schedule) and sends it as a structured
 * message. onCreate reads the chat room and bargain ids into both this activity and the presenter.
 * It then takes the house fields from one of four bean types, builds the message list, and asks
 * the presenter for either the bargain status or the chat history. Incoming chat messages arrive
 * as ChatEvent on the main thread and become MsgEntity rows chosen by their operateStatus. A
 * five-second timer re-logs the EMClient in whenever it is disconnected.
 */
package com.torsatra.function.chat.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.torsatra.function.chat.adapter.BargainChatRoomAdapter;
import com.torsatra.function.chat.contract.BargainContract;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.chat.model.MsgEntity;
import com.torsatra.function.chat.presenter.BargainPresenter;
import com.torsatra.function.houseinf.model.HouseDetailedInfEntity;
import com.torsatra.function.message.entity.InformMessageEntity;
import com.torsatra.function.message.entity.MsgListEntity;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.torsatra.function.service.ChatJobService;
import com.torsatra.function.service.ChatService;
import com.torsatra.until.FormatUtils;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.until.ToastUtils;
import com.welvono.view.PromptDialog;

import io.smooch.core.Smooch;
import io.smooch.ui.ConversationActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:房屋洽谈界面
 */
public class BargainChatRoomActivity extends BaseActivity implements View.OnClickListener, BargainContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 是否房东
     */
    public boolean isProprietor;

    /**
     * 房屋 id
     */
    public int houseId = -1;
    /**
     * Display values copied from the house bean in initView; they stay empty if the bean type is
     * not recognised.
     */
    private String houseMainImg = "";
    private String houseName = "";
    private String houseArea = "";
    private String houseRegional = "";
    private String housePrice = "";
    /**
     * Working offer amount: starts at the listing rent, is changed by the four stepper buttons and
     * by "new negotiation", and is sent as the message price.
     */
    private BigDecimal houseRent = new BigDecimal(0);
    private String houseNo = "";

    /**
     * 房屋类型名称
     */
    private String strType2 = "";
    /**
     * Area text passed to FormatUtils.fmtMicrometer for the area label and the service summary.
     */
    private String houseAreage = "";

    /**
     * Owner id of the house; initView compares it with the logged-in user's id to set
     * isProprietor, and it stays -1 when no bean matched.
     */
    private int memberId = -1;

    /**
     * Starts as the listing's begin-rent date; sendMsg overwrites it with the chosen start date,
     * and bt_send only sends the reminder when it is non-null.
     */
    private String startTime = "";

    /**
     * 付款次数
     */
    public int payNode = 12;

    /**
     * 租期
     */
    public int rentDuration = 1;

    /**
     * 交易方式
     */
    public int payment = 0;

    /**
     * Stepper sizes: the top pair always moves the offer by 1000, and the bottom pair by 5000 for
     * rentals or 10000 for sales; both stay 0 if initView matched no bean, so the buttons then
     * change nothing.
     */
    private BigDecimal topPrice = new BigDecimal(0);
    private BigDecimal bottomPrice = new BigDecimal(0);

    /**
     * 聊天记录列表
     */
    public List<MsgEntity> msgEntities;

    /**
     * 聊天 recycler adapter
     */
    public BargainChatRoomAdapter adapter;

    /**
     * 房屋类型
     */
    public int houseType = 0;

    /**
     * 聊天室 id
     */
    public String chatGroupId;

    /**
     * 聊天室名称
     */
    public String chatGroupName;

    /**
     * 砍价 id
     */
    public int bargainId;

    /**
     * info 参数
     */
    private Parcelable houseInf;

    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.img_house)
    ImageView imgHouse;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_area_number)
    TextView tvAreaNum;
    @BindView(R.id.tv_batnrooms_num)
    TextView tvBathroomNum;
    @BindView(R.id.tv_bedroom_num)
    TextView tvBedroomNum;
    @BindView(R.id.tv_room_type)
    TextView tvType;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    /**
     * tvPrice shows the formatted listing price, while tvPriceTitle shows the raw current offer
     * that the steppers edit.
     */
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_price_title)
    public TextView tvPriceTitle;

    @BindView(R.id.tv_rent_time)
    public TextView tvRentTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;

    @BindView(R.id.rcv_msg)
    RecyclerView listMsg;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.bt_send_appointment)
    Button btSendAppointment;

    @BindView(R.id.lin_input_content)
    public LinearLayout linInputContent;
    @BindView(R.id.lin_input_title)
    public LinearLayout linInputTitle;
    @BindView(R.id.lin_input_title_layout)
    public LinearLayout linInputTitleLayout;

    @BindView(R.id.chat_service_layout)
    public LinearLayout chatServiceLayout;

    @BindView(R.id.tv_start_time_title)
    TextView tvStartTimeTitle;

    @BindView(R.id.tv_transfer_date)
    TextView tvTransferDate;
    @BindView(R.id.tv_pay_node)
    public TextView tvPayNode;
    @BindView(R.id.tv_pay_node_title)
    TextView tvPayNodeTitle;
    @BindView(R.id.tv_payment)
    TextView tvPayment;

    /**
     * The minus/add pairs apply topPrice or bottomPrice to houseRent in onClick.
     */
    @BindView(R.id.imgbt_top_minus)
    ImageButton imgbtTopMinus;
    @BindView(R.id.imgbt_top_add)
    ImageButton imgbtTopAdd;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.imgbt_bottom_minus)
    ImageButton imgbtBottomMinus;
    @BindView(R.id.imgbt_bottom_add)
    ImageButton imgbtBottomAdd;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.text_price)
    TextView textPrice;

    @BindView(R.id.tv_show_condition)
    TextView tvShowCondition;
    @BindView(R.id.rel_img_show_condition)
    RelativeLayout relImgShowCondition;

    @BindView(R.id.lin_sell_conditions)
    LinearLayout linSellConditions;
    @BindView(R.id.lin_start_time)
    LinearLayout linStartTime;
    @BindView(R.id.lin_rent_time)
    LinearLayout linRentTime;
    @BindView(R.id.lin_pay_node)
    LinearLayout linPayNode;

    @BindView(R.id.lin_chat_tab)
    LinearLayout linChatTab;
    @BindView(R.id.lin_chat_tab_appointment)
    LinearLayout linChatTabAppointment;

    /**
     * Hidden once a status 1 or 2 message shows the bargain is settled, so no further offers can
     * be typed.
     */
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    @BindView(R.id.tv_house_id)
    TextView tvHouseId;

    @BindView(R.id.tv_appointment_data)
    TextView tvAppointmentData;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.lin_appointment_data)
    LinearLayout linAppointmentData;
    @BindView(R.id.lin_appointment_time)
    LinearLayout linAppointmentTime;
    @BindView(R.id.lin_input_content_appointment)
    LinearLayout linInputContentAppointment;
    @BindView(R.id.lin_input_title_appointment)
    LinearLayout linInputTitleAppointment;

    @BindView(R.id.lin_house_inf)
    LinearLayout linHouseInf;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;

    /**
     * Every later mPresenter use casts to BargainPresenter, so this must keep returning that type.
     */
    @Override
    protected IPresenter initPresenter() {
        return new BargainPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // relContent comes from BaseActivity; inflating without attaching and then adding keeps
        // the layout's own parameters inside that container.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_chat_bargain, relContent, false);
        relContent.addView(view);
        // Binding has to follow addView because the bound views live in the layout just inflated.
        ButterKnife.bind(this);

        //显示养谈房租、约请看房
        linChatTab.setVisibility(View.VISIBLE);
        linChatTabAppointment.setVisibility(View.GONE);

        // Starts with the terms panel expanded and the customer-service bar hidden.
        showCondition(true);

        titleBar.setTitleStr(R.string.rental_reservation);
        EventBusUtil.register(this);
        // Order matters: getIntentData sets the ids that the branch below reads, initView sets
        // houseType and isProprietor, and initAdapter passes those two values to the adapter's
        // constructor, so it must come after initView.
        getIntentData();
        initView();
        initOnClick();

        initAdapter();
        // With no chat room yet, the presenter is asked about an existing bargain for this house;
        // otherwise the stored record is fetched by bargainId and the session token.
        if (TextUtils.isEmpty(chatGroupId)) {
            ((BargainPresenter) mPresenter).getBargainExit("" + houseId);
        } else {
            //获取聊天室——聊天记录
            ((BargainPresenter) mPresenter).getBargainRecord("" + bargainId, MySelfInfo.get().getToken());
        }

        // A daemon timer thread runs the check; it only flips hasLogin and posts to handler,
        // because views and the login call belong on the main thread.
        timer = new Timer(true);
        task = new TimerTask() {
            public void run() {
                if (!EMClient.getInstance().isConnected()) {
                    hasLogin = false;
                    // Copying handler to a local matters because onDestroy sets the field to null;
                    // a tick racing with destroy then sees null and posts nothing.
                    Handler current = handler;
                    if (current != null) {
                        current.sendEmptyMessage(0);
                    }
                } else {
                    hasLogin = true;
                }
            }
        };
        // onDestroy cancels both the task and the timer.
        timer.schedule(task, 0, 5000); //延时0ms，循环执行，5000ms执行一次

    }

    private TimerTask task;
    private Timer timer;

    /**
     * Written by the timer task and by the login callbacks, and read by handleMessage to decide
     * whether to attempt a login.
     */
    private boolean hasLogin = true;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper; what is in a message is never read, any message just triggers the check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!hasLogin) {
                //环信登录
                EMClient.getInstance().login(UserConstant.MY_HUNXIN_NAME, UserConstant.MY_HUNXIN_NAME, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        hasLogin = true;
                        //环信登录成功，启动后台服务
                        Log.e("dev_log-tagChat", "环信客户端登录成功！");
                        // The chat background service is started only when user info with a mobile
                        // number exists; Android O and later use ChatJobService, older versions
                        // use ChatService, and either is started only if isServiceRunning reports
                        // it is not already running.
                        if (UserConstant.userInfEntity != null && UserConstant.userInfEntity.memberMoble != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                boolean serviceRunning = MyApplication.getInstance().isServiceRunning(ChatJobService.class.getName());
                                if (!serviceRunning) {
                                    Intent startServiceIntent = new Intent(MyApplication.getInstance(), ChatJobService.class);
                                    MyApplication.getInstance().startService(startServiceIntent);
                                }
                            } else {
                                boolean serviceRunning = MyApplication.getInstance().isServiceRunning(ChatService.class.getName());
                                if (!serviceRunning) {
                                    Intent startServiceIntent = new Intent(MyApplication.getInstance(), ChatService.class);
                                    MyApplication.getInstance().startService(startServiceIntent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed login leaves hasLogin false, and the timer re-checks the
                        // connection every five seconds, so the login is tried again while the
                        // client stays disconnected.
                        hasLogin = false;
                        Log.e("dev_log-tagChat", "环信客户端登录失败！==》" + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }
        }
    };

    /**
     * Builds a one-button warning dialog: the right button is hidden, both callbacks just cancel
     * it, and setCancelable(false) keeps the back key from dismissing it.
     */
    private void showTipDialog() {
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
        promptDialog.setContentString(R.string.bargain_eminders);
        promptDialog.setCancelable(false);
        promptDialog.showDialog();
    }

    /**
     * Called by the adapter when a row's service button is tapped; it opens the Smooch
     * conversation and sends a summary of the house together with the latest matching terms.
     */
    private class OnClickServiceListener implements BargainChatRoomAdapter.OnClickServiceListener {

        @Override
        public void onClickService() {
            ConversationActivity.show(BargainChatRoomActivity.this);
            String price, rent, pay;
            MsgEntity msgEntity = new MsgEntity();
            // Scans from newest to oldest for the first row with no bargainId that carries a start
            // date (rental) or a transfer date (sale); if none is found, the blank MsgEntity
            // created above is used.
            for (int i = msgEntities.size() - 1; i >= 0; i--) {
                MsgEntity msg = msgEntities.get(i);
                if (houseType == 0) {
                    if (msg.bargainId == null && msg.startTime != null) {
                        msgEntity = msg;
                        break;
                    }
                } else if (houseType == 1) {
                    if (msg.bargainId == null && msg.transferDate != null) {
                        msgEntity = msg;
                        break;
                    }
                }
            }
            Log.e("GG", "msgEntity=" + msgEntity.toString());
            // Maps the row's payNode text onto pay_nodes2 in ascending order: "1"→0, "2"→1, "3"→2,
            // "4"→3, "6"→4, "12"→5; for example "6" picks index 4, and null or any other value
            // gives an empty label.
            String[] strPayNodes = getResources().getStringArray(R.array.pay_nodes2);
            if ("1".equals(msgEntity.payNode)) {
                pay = strPayNodes[0];
            } else if ("2".equals(msgEntity.payNode)) {
                pay = strPayNodes[1];
            } else if ("3".equals(msgEntity.payNode)) {
                pay = strPayNodes[2];
            } else if ("4".equals(msgEntity.payNode)) {
                pay = strPayNodes[3];
            } else if ("6".equals(msgEntity.payNode)) {
                pay = strPayNodes[4];
            } else if ("12".equals(msgEntity.payNode)) {
                pay = strPayNodes[5];
            } else {
                pay = "";
            }

            if (houseType == 0) {
                price = housePrice + "AED/year";
                // duration only chooses between the singular and plural unit string and defaults
                // to 1 when the row has no duration; the text itself still inserts
                // msgEntity.rentDuration as stored.
                int duration = 1;
                if (msgEntity.rentDuration != null && !msgEntity.rentDuration.isEmpty()) {
                    duration = Integer.valueOf(msgEntity.rentDuration);
                }
                rent = getString(R.string.move_in_date) + msgEntity.startTime + "\n" + getString(R.string.msg_lease_duration, msgEntity.rentDuration + getString(duration > 1 ? R.string.rent_units : R.string.rent_unit)) + "\n" + getString(R.string.rental_price) + FormatUtils.INSTANCE.fmtMicrometer(msgEntity.price) + "\n" + getString(R.string.pay_node) + pay;
            } else {
                // The empty default lets the split below run; split(" ")[0] keeps only the date
                // part of a "yyyy-MM-dd HH:mm:ss" value.
                if (msgEntity.transferDate == null) {
                    msgEntity.transferDate = "";
                }
                price = housePrice + "AED";
                // payType 0 is shown as cash and any other value as loans2.
                rent = getString(R.string.transfer_date_1) + msgEntity.transferDate.split(" ")[0] + "\n" + getString(R.string.expected_selling_price) + FormatUtils.INSTANCE.fmtMicrometer(msgEntity.price) + "\n" + getString(R.string.payment_1) + getString(msgEntity.payType == 0 ? R.string.cash : R.string.loans2);
            }
            // Message layout: house-number label, code, blank line, price, name, type, area in
            // SqFt, blank line, then the terms block.
            Smooch.getConversation().sendMessage(new io.smooch.core.Message(getString(R.string.text_house_no) + "\n" + houseNo + "\n\n" + price + "\n" + houseName + "\n" + strType2 + "\n" + FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt\n\n" + rent));
        }
    }

    /**
     * 从Intent 中获取要访问的房屋entity
     */
    private void getIntentData() {
        // Two entry paths fill the same values: a Uri carrying query parameters, or intent extras.
        // The presenter's chatRoomId and bargainId are set alongside this activity's copies so the
        // two stay in step.
        Uri data = getIntent().getData();
        if (data != null) {
            data.toString();
            ((BargainPresenter) mPresenter).chatRoomId = data.getQueryParameter("chatRoomId");
            this.chatGroupId = data.getQueryParameter("chatRoomId");
            String bargainId = data.getQueryParameter("bargainId");
            // On the Uri path a missing or empty bargainId leaves both copies untouched, so this
            // activity's int field stays 0, unlike the -1 default of the extras path.
            if (bargainId != null && !bargainId.isEmpty()) {
                ((BargainPresenter) mPresenter).bargainId = Integer.valueOf(bargainId);
                this.bargainId = Integer.valueOf(bargainId);
            }
        } else {
            ((BargainPresenter) mPresenter).chatRoomId = getIntent().getStringExtra("chatRoomId");
            this.chatGroupId = getIntent().getStringExtra("chatRoomId");
            ((BargainPresenter) mPresenter).bargainId = getIntent().getIntExtra("bargainId", -1);
            this.bargainId = getIntent().getIntExtra("bargainId", -1);
        }
        Log.e("GG", "chatRoomId = " + ((BargainPresenter) mPresenter).chatRoomId);
        Log.e("GG", "bargainId = " + ((BargainPresenter) mPresenter).bargainId);
    }

    //初始化View
    private void initView() {
        // Uri launches carry the house as JSON in hsMainHouse, always parsed as HousesBean; other
        // launches pass a Parcelable under "houseInf".
        Uri data = getIntent().getData();
        //网页跳转来的数据
        if (null != data) {
            data.toString();
            String msgMainHouse = data.getQueryParameter("hsMainHouse");//Entity数据
            this.houseInf = new Gson().fromJson(msgMainHouse, HouseDetailedInfEntity.HousesBean.class);
        } else {
            this.houseInf = getIntent().getParcelableExtra("houseInf");
        }
        int houseBedrooms = 0;
        int houseBathroom = 0;
        String housingTypeDictcode = null;
        // Four bean types are accepted and each fills the same fields. HousesBean falls back to
        // houseRent when formatPrice is empty and leaves the city out of the name, and
        // BargainingListEntity takes houseId and ownerId. A null or other type leaves every
        // default in place, such as houseId -1 and houseType 0.
        if (houseInf instanceof HouseDetailedInfEntity.HousesBean) {
            HouseDetailedInfEntity.HousesBean bean = (HouseDetailedInfEntity.HousesBean) houseInf;
            this.houseId = bean.id;
            this.houseType = bean.leaseType;

            this.houseMainImg = bean.houseMainImg;
            this.houseName = bean.subCommunity + "," + bean.community;
            this.houseArea = bean.houseAcreage + "";
            this.houseRegional = bean.community;
            if (bean.formatPrice != null && !bean.formatPrice.isEmpty()) {
                this.housePrice = bean.formatPrice + "";
            } else {
                this.housePrice = bean.houseRent + "";
            }
            this.memberId = bean.memberId;
            this.startTime = bean.beginRentDate;
            this.payNode = bean.payNode;
            this.houseNo = bean.houseCode;
            this.tvTopPrice.setText("1000");
            this.topPrice = new BigDecimal(1000);
            // houseType 0 is a rental showing start date, duration and payment schedule rows; any
            // other value is a sale showing the sell-conditions block instead.
            if (houseType == 0) {
                linSellConditions.setVisibility(View.GONE);
                linStartTime.setVisibility(View.VISIBLE);
                linRentTime.setVisibility(View.VISIBLE);
                linPayNode.setVisibility(View.VISIBLE);
                this.tvBottomPrice.setText("5000");
                this.bottomPrice = new BigDecimal(5000);
            } else {
                linSellConditions.setVisibility(View.VISIBLE);
                linStartTime.setVisibility(View.GONE);
                linRentTime.setVisibility(View.GONE);
                linPayNode.setVisibility(View.GONE);
                this.tvBottomPrice.setText("10000");
                this.bottomPrice = new BigDecimal(10000);
            }
            housingTypeDictcode = bean.housingTypeDictcode;
            houseBedrooms = bean.bedroomNum;
            houseBathroom = bean.bathroomNum;
            houseAreage = bean.houseAcreage;
            houseRent = bean.houseRent;
        } else if (houseInf instanceof MsgListEntity.MainHouseBean) {
            MsgListEntity.MainHouseBean bean = (MsgListEntity.MainHouseBean) houseInf;
            this.houseId = bean.id;
            this.houseType = bean.leaseType;

            this.houseMainImg = bean.houseMainImg;
            this.houseName = bean.subCommunity + "," + bean.community + "," + bean.city;
            this.houseArea = bean.houseAcreage + "";
            this.houseRegional = bean.community;
            this.housePrice = bean.formatPrice + "";
            this.houseNo = bean.houseCode;
            this.memberId = bean.memberId;
            this.startTime = bean.beginRentDate;
            this.payNode = bean.payNode;
            this.tvTopPrice.setText("1000");
            this.topPrice = new BigDecimal(1000);
            if (houseType == 0) {
                linSellConditions.setVisibility(View.GONE);
                linStartTime.setVisibility(View.VISIBLE);
                linRentTime.setVisibility(View.VISIBLE);
                linPayNode.setVisibility(View.VISIBLE);
                this.tvBottomPrice.setText("5000");
                this.bottomPrice = new BigDecimal(5000);
            } else {
                linSellConditions.setVisibility(View.VISIBLE);
                linStartTime.setVisibility(View.GONE);
                linRentTime.setVisibility(View.GONE);
                linPayNode.setVisibility(View.GONE);
                this.tvBottomPrice.setText("10000");
                this.bottomPrice = new BigDecimal(10000);
            }
            housingTypeDictcode = bean.housingTypeDictcode;
            houseBedrooms = bean.bedroomNum;
            houseBathroom = bean.bathroomNum;
            houseAreage = bean.houseAcreage;
            houseRent = bean.houseRent;
        } else if (houseInf instanceof BargainingListEntity) {
            BargainingListEntity bean = (BargainingListEntity) houseInf;
            this.houseId = bean.houseId;
            this.houseType = bean.leaseType;

            this.houseMainImg = bean.houseMainImg;
            this.houseName = bean.subCommunity + "," + bean.community + "," + bean.city;
            this.houseArea = bean.houseAcreage + "";
            this.houseRegional = bean.community;
            this.housePrice = bean.formatPrice + "";
            this.houseNo = bean.houseCode;
            this.memberId = bean.ownerId;
            this.startTime = bean.beginRentDate;
            this.payNode = bean.payNode;
            this.topPrice = new BigDecimal(1000);
            if (houseType == 0) {
                linSellConditions.setVisibility(View.GONE);
                linStartTime.setVisibility(View.VISIBLE);
                linRentTime.setVisibility(View.VISIBLE);
                linPayNode.setVisibility(View.VISIBLE);
                textPrice.setText("AED/year");
                this.tvBottomPrice.setText("5000");
                this.bottomPrice = new BigDecimal(5000);
            } else {
                linSellConditions.setVisibility(View.VISIBLE);
                linStartTime.setVisibility(View.GONE);
                linRentTime.setVisibility(View.GONE);
                linPayNode.setVisibility(View.GONE);
                this.tvBottomPrice.setText("10000");
                this.bottomPrice = new BigDecimal(10000);
            }
            housingTypeDictcode = bean.housingTypeDictcode;
            houseBedrooms = bean.bedroomNum;
            houseBathroom = bean.bathroomNum;
            houseAreage = bean.houseAcreage;
            houseRent = bean.houseRent;
        } else if (houseInf instanceof InformMessageEntity.CommonChatBean.MainHouseBean) {
            InformMessageEntity.CommonChatBean.MainHouseBean bean = (InformMessageEntity.CommonChatBean.MainHouseBean) houseInf;
            this.houseId = bean.id;
            this.houseType = bean.leaseType;

            this.houseMainImg = bean.houseMainImg;
            this.houseName = bean.subCommunity + "," + bean.community + "," + bean.city;
            this.houseArea = bean.houseAcreage + "";
            this.houseRegional = bean.community;
            this.housePrice = bean.formatPrice + "";
            this.houseNo = bean.houseCode;
            this.memberId = bean.memberId;
            this.startTime = bean.beginRentDate;
            this.payNode = bean.payNode;
            this.topPrice = new BigDecimal(1000);
            if (houseType == 0) {
                linSellConditions.setVisibility(View.GONE);
                linStartTime.setVisibility(View.VISIBLE);
                linRentTime.setVisibility(View.VISIBLE);
                linPayNode.setVisibility(View.VISIBLE);
                this.tvBottomPrice.setText("5000");
                this.bottomPrice = new BigDecimal(5000);
            } else {
                linSellConditions.setVisibility(View.VISIBLE);
                linStartTime.setVisibility(View.GONE);
                linRentTime.setVisibility(View.GONE);
                linPayNode.setVisibility(View.GONE);
                this.tvBottomPrice.setText("10000");
                this.bottomPrice = new BigDecimal(10000);
            }
            housingTypeDictcode = bean.housingTypeDictcode;
            houseBedrooms = bean.bedroomNum;
            houseBathroom = bean.bathroomNum;
            houseAreage = bean.houseAcreage;
            houseRent = bean.houseRent;
        }
        ((BargainPresenter) mPresenter).setHouseType(houseType);
        ImageLoaderUtil.loadRoundedCorners(this, houseMainImg, imgHouse);
        tvTitle.setText(houseName);
        // Looks up the type label whose item id, as a string, equals housingTypeDictcode. Language
        // code "0" picks itemValue and anything else itemValueEn; there is no break, so the last
        // matching item wins.
        if (!TextUtils.isEmpty(housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean itemsBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (housingTypeDictcode.equals(String.valueOf(itemsBean.id))) {
                    if ("0".equals(UserConstant.curLanguageCode)) {
                        strType2 = itemsBean.itemValue;
                    } else {
                        strType2 = itemsBean.itemValueEn;
                    }
                }
            }
        }
        tvType.setText(strType2);
        tvPayment.setText(getString(R.string.cash));
        // Matches the default rentDuration of 1.
        tvRentTime.setText("1" + getString(R.string.year));
        tvHouseId.setText(getString(R.string.text_house_no) + houseNo);
        if (houseType == 0) {//出租
            this.tvPriceUnit.setText(" /year");
        } else {//出售
            this.tvPriceUnit.setText("");
        }
        // fmtMicrometer receives houseRent.toString(), so the listing price is formatted from the
        // BigDecimal's plain decimal text.
        this.tvPrice.setText("AED " + FormatUtils.INSTANCE.fmtMicrometer(houseRent.toString()));
        this.tvPriceTitle.setText("" + houseRent);
        // Chooses singular or plural wording: payNode 1 gives "1 cheque", and 4 gives "4 cheques".
        if (payNode > 1) {
            tvPayNodeTitle.setText(payNode + " " + getString(R.string.cheques));
        } else {
            tvPayNodeTitle.setText(payNode + " " + getString(R.string.cheque));
        }

        // isProprietor is true only when the logged-in user's id equals the house owner's id; with
        // no user info it stays false and the presenter is not updated.
        if (UserConstant.userInfEntity != null) {
            isProprietor = UserConstant.userInfEntity.id == memberId;
            ((BargainPresenter) mPresenter).setProprietor(isProprietor);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The title drops "00:00:00" but keeps the preceding space. The pre-filled start date is
        // today when the listing date is in the past and the listing date when it is in the
        // future; an exact match or a ParseException leaves the layout's text.
        if (startTime != null) {
            this.tvStartTimeTitle.setText(String.format("%s %s", getString(R.string.move_in_date_1), startTime.replace("00:00:00", "")));
            try {
                // parse reads the leading yyyy-MM-dd part and ignores a trailing time, so both
                // date-only and date-time strings parse.
                long date = sdf.parse(startTime).getTime();
                if (date < System.currentTimeMillis()) {
                    this.tvStartTime.setText(sdf.format(new Date()));
                } else if (date > System.currentTimeMillis()) {
                    this.tvStartTime.setText(sdf.format(date));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The sale transfer date defaults to today.
        tvTransferDate.setText(sdf.format(new Date()));
        // pay_nodes is indexed in descending order of payNode, the reverse of pay_nodes2: 12→0,
        // 6→1, 4→2, 3→3, 2→4, 1→5; for example payNode 3 picks index 3, and other values leave the
        // layout text.
        String[] strPayNodes = getResources().getStringArray(R.array.pay_nodes);
        switch (payNode) {
            case 1:
                this.tvPayNode.setText(strPayNodes[5]);
                break;
            case 2:
                this.tvPayNode.setText(strPayNodes[4]);
                break;
            case 3:
                this.tvPayNode.setText(strPayNodes[3]);
                break;
            case 4:
                this.tvPayNode.setText(strPayNodes[2]);
                break;
            case 6:
                this.tvPayNode.setText(strPayNodes[1]);
                break;
            case 12:
                this.tvPayNode.setText(strPayNodes[0]);
                break;
            default:
                break;
        }
        // A bedroom count of 100 is shown as the studio label, not as a number.
        if (houseBedrooms == 100) {
            tvBedroomNum.setText(getString(R.string.studio));
        } else {
            tvBedroomNum.setText(String.valueOf(houseBedrooms));
        }
        tvBathroomNum.setText(houseBathroom + "");
        tvAreaNum.setText(FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt");
    }

    //控件初始化点击
    private void initOnClick() {
        // Every listener is this activity, so each tap is dispatched by view id in onClick.
        linInputTitleLayout.setOnClickListener(this);
        linInputTitle.setOnClickListener(this);
        chatServiceLayout.setOnClickListener(this);
        btSend.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvRentTime.setOnClickListener(this);
        tvPayNode.setOnClickListener(this);
        tvTransferDate.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        imgbtBottomAdd.setOnClickListener(this);
        imgbtBottomMinus.setOnClickListener(this);
        imgbtTopAdd.setOnClickListener(this);
        imgbtTopMinus.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        tvTransferDate.setOnClickListener(this);
        linStartTime.setOnClickListener(this);
        linRentTime.setOnClickListener(this);
        linPayNode.setOnClickListener(this);
    }

    /**
     * msgEntities is recreated here and given to the adapter; the adapter also receives
     * isProprietor and houseType as they are at this moment, so later changes to those fields do
     * not reach it.
     */
    public void initAdapter() {
        msgEntities = new ArrayList<>();
        adapter = new BargainChatRoomAdapter(this, msgEntities, isProprietor, houseType);
        adapter.setOnClickServiceListener(new OnClickServiceListener());
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listMsg.setLayoutManager(manager);
        listMsg.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                // Both branches collapse the terms panel after a send.
                if (this.linInputContent.isShown()) {
                    showCondition(false);
                } else {
                    showCondition(false);
                }
                // The reminder goes out before the message; because sendMsg rewrites startTime,
                // this first check uses the listing date and later ones the last chosen date.
                if (startTime != null) {
                    //洽谈看房_发送提醒
                    ((BargainPresenter) mPresenter).remindAppointment(
                            "" + houseId,
                            "" + startTime,
                            "" + rentDuration,
                            "" + houseRent,
                            "" + payNode,
                            "" + tvTransferDate.getText().toString(),
                            "" + payment);
                }
                // Without a chat room only a room id is requested and sendMsg is not called here;
                // the message then goes out through createChatGroupId.
                if (TextUtils.isEmpty(chatGroupId)) {
                    if (UserConstant.userInfEntity != null) {
                        ((BargainPresenter) mPresenter).getChatRoomId("" + houseId, "" + memberId, UserConstant.userInfEntity.id + "");
                    }
                } else {
                    sendMsg();
                }
                // Drops any assistant hint rows from the list.
                removeHelpItemData();
                break;
            case R.id.imgbt_top_minus:
                // Subtracts only when the result would stay above zero. With houseRent 3000 and a
                // top step of 1000 the offer becomes 2000; with houseRent 1000 the difference is
                // 0, so the value is kept and just redisplayed.
                if (this.houseRent.subtract(topPrice).compareTo(new BigDecimal(0)) == -1 || this.houseRent.subtract(topPrice).compareTo(new BigDecimal(0)) == 0) {
                    tvPriceTitle.setText(this.houseRent + "");
                    return;
                }
                this.houseRent = this.houseRent.subtract(topPrice);
                tvPriceTitle.setText(this.houseRent + "");
                break;
            case R.id.imgbt_bottom_minus:
                if (this.houseRent.subtract(bottomPrice).compareTo(new BigDecimal(0)) == -1 || this.houseRent.subtract(bottomPrice).compareTo(new BigDecimal(0)) == 0) {
                    tvPriceTitle.setText(this.houseRent + "");
                    return;
                }
                this.houseRent = this.houseRent.subtract(bottomPrice);
                tvPriceTitle.setText(this.houseRent + "");
                break;
            // Increases have no upper bound.
            case R.id.imgbt_top_add:
                this.houseRent = this.houseRent.add(topPrice);
                this.tvPriceTitle.setText(this.houseRent + "");
                break;
            case R.id.imgbt_bottom_add:
                this.houseRent = this.houseRent.add(bottomPrice);
                this.tvPriceTitle.setText(this.houseRent + "");
                break;
            //开始入住日期
            case R.id.lin_start_time:
            // The last argument is 90 here and 365 * 20 for the transfer date; the presenter's
            // picker decides how it is used and writes the chosen date back into the passed
            // TextView.
            case R.id.tv_start_time:
                ((BargainPresenter) mPresenter).showSelectTimePop(relContent, tvStartTime.getText().toString(), tvStartTime, 90);
                break;
            //租期
            case R.id.lin_rent_time:
            case R.id.tv_rent_time:
                ((BargainPresenter) mPresenter).showRentDurationPop(relContent, tvRentTime);
                break;
            //交租期
            case R.id.lin_pay_node:
            case R.id.tv_pay_node:
                ((BargainPresenter) mPresenter).showPayNodePop(relContent, tvPayNode);
                break;
            case R.id.tv_payment:
                ((BargainPresenter) mPresenter).showPaymentPop(relContent, tvPayment);
                break;
            case R.id.tv_transfer_date:
                ((BargainPresenter) mPresenter).showSelectTimePop(relContent, tvTransferDate.getText().toString(), tvTransferDate, 365 * 20);
                break;
            // Tapping the header toggles the terms panel open or closed.
            case R.id.lin_input_title:
            case R.id.lin_input_title_layout:
                if (this.linInputContent.isShown()) {
                    showCondition(false);
                } else {
                    showCondition(true);
                }
                break;
            // Sends a shorter summary than the adapter's service button: house details only, with
            // no negotiated terms.
            case R.id.chat_service_layout:
                ConversationActivity.show(this);
                String price1;
                if (houseType == 0) {
                    price1 = this.housePrice + "AED/year";
                } else {
                    price1 = this.housePrice + "AED";
                }
                Smooch.getConversation().sendMessage(new io.smooch.core.Message(getString(R.string.text_house_no) + "\n" + this.houseNo + "\n\n" + price1 + "\n" + this.houseName + "\n" + strType2 + "\n" + FormatUtils.INSTANCE.fmtMicrometer(houseAreage) + " SqFt"));
                break;
            default:
                break;
        }
    }

    /**
     * 发送文本消息
     */
    @Override
    public void sendMsg() {
        // Builds the outgoing offer from the current widget texts and fields; the ids come from
        // the presenter because its chatRoomId and bargainId are the ones set in getIntentData.
        MsgEntity msgEntity = new MsgEntity();
        msgEntity.groupId = ((BargainPresenter) mPresenter).chatRoomId;
        msgEntity.bargainId = ((BargainPresenter) mPresenter).bargainId + "";
        msgEntity.houseId = houseId;
        msgEntity.startTime = tvStartTime.getText().toString();
        // startTime is updated even when the validation below stops the send.
        startTime = msgEntity.startTime;
        msgEntity.rentDuration = rentDuration + "";
        msgEntity.price = houseRent + "";
        msgEntity.payNode = payNode + "";
        msgEntity.msgTypeIsSend = true;
        msgEntity.houseType = houseType;
        msgEntity.groupName = chatGroupName;
        // sender is 1 for the owner and 0 for the other party, the same values that
        // subscribeChatEvent checks on incoming messages.
        msgEntity.sender = isProprietor ? 1 : 0;
        msgEntity.operateStatus = 0;
        msgEntity.transferDate = tvTransferDate.getText().toString();
        msgEntity.payType = payment;
        // Rentals need a start date and sales a transfer date; a missing one shows a toast and
        // nothing is sent or tracked.
        if (houseType == 0) {
            if (TextUtils.isEmpty(msgEntity.startTime)) {
                ToastUtils.showToast(getString(R.string.start_date_null));
                return;
            }
            Adjust.trackEvent(new AdjustEvent("YOUR_RENT_EVENT_TOKEN"));
        } else {
            if (TextUtils.isEmpty(msgEntity.transferDate)) {
                ToastUtils.showToast(getString(R.string.transfer_date_null));
                return;
            }
            Adjust.trackEvent(new AdjustEvent("YOUR_SALE_EVENT_TOKEN"));
        }
        //聊天室发送消息
        ((BargainPresenter) mPresenter).sendMsg(houseType, "" + houseId, "" + memberId, "" + UserConstant.userInfEntity.id, msgEntity);
    }

    @Override
    public void loadDataToView(Object t) {

    }

    /**
     * Appends the records in a batch and scrolls to the newest one when the list is not empty.
     */
    @Override
    public void refreshView(List<MsgEntity> data) {
        this.adapter.addData(data);
        this.adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            listMsg.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void hideLoadDialog() {
        this.hideLoadingDialog();
    }

    /**
     * Contract callback; once a chat room exists it continues straight into sendMsg.
     */
    @Override
    public void createChatGroupId() {
        sendMsg();
    }


    /**
     * 订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeChatEvent(ChatEvent chatEvent) {
        // Delivered on the main thread, so rows and views are changed directly here.
        hideLoading();
        Log.e("dev_log-tagChat", "聊天窗口订阅到有消息到达");
        String groupId;
        String rentStartTime;
        String rentDuration;
        String rentPrice;
        int sender;
        int operateStatus;
        long msgTime;
        String dateTxfer;
        Log.e("GG", "chatEvent = " + chatEvent.toString());
        hideLoading();
        for (EMMessage msg : chatEvent.messages) {
            groupId = msg.getTo();
            // Only messages addressed to this activity's chat room, as held by the presenter, are
            // shown; others are skipped.
            if (!TextUtils.equals(((BargainPresenter) mPresenter).chatRoomId, groupId)) {
                continue;
            }
            operateStatus = msg.getIntAttribute("operateStatus", 0);
            rentStartTime = msg.getStringAttribute("leaseStartDate", "");
            rentDuration = msg.getStringAttribute("leaseDurationYear", "");
            rentPrice = msg.getStringAttribute("leasePrice", "");
            String payNodes = msg.getStringAttribute("payNode", "");
            // A message without payNode keeps the current value; otherwise the message's value
            // overwrites the payNode field used by later sends.
            if (payNodes.isEmpty()) {
                payNodes = payNode + "";
            }
            payNode = Integer.valueOf(payNodes);
            msg.getStringAttribute("groupName", "");
            msgTime = msg.getMsgTime();
            sender = msg.getIntAttribute("sender", -1);
            dateTxfer = msg.getStringAttribute("transferDate", "");
            int payType = msg.getIntAttribute("payType", -1);
            String userName = msg.getStringAttribute("userName", "");

            Log.e("GG", "groupId = " + groupId);
            Log.e("GG", "rentStartTime = " + rentStartTime);
            Log.e("GG", "rentDuration = " + rentDuration);
            Log.e("GG", "rentPrice = " + rentPrice);
            Log.e("GG", "payNode = " + payNode);
            Log.e("GG", "sender = " + sender);
            Log.e("GG", "operateStatus = " + operateStatus);
            Log.e("GG", "userName = " + userName);
            // operateStatus chooses the row kind: 1 and 2 settle the bargain, 3, 4, 6 and 7 are
            // assistant states shown only to the non-owner, and any other value is a terms offer.
            if (operateStatus == 1) {
                if (isProprietor) {
                    // For the owner, a status 1 from sender 0 becomes a full terms row; status 1
                    // from any other sender is a bare row and also hides the input bar.
                    if (sender == 0) {
                        MsgEntity entity = new MsgEntity();
                        entity.operateStatus = 1;
                        entity.bargainId = bargainId + "";
                        // A row counts as sent by this user when the message's sender equals the
                        // logged-in user's memberCode.
                        if (UserConstant.userInfEntity != null && msg.getFrom().equals("" + UserConstant.userInfEntity.memberCode)) {
                            entity.msgTypeIsSend = true;
                        } else {
                            entity.msgTypeIsSend = false;
                        }
                        entity.startTime = rentStartTime;
                        entity.rentDuration = rentDuration;
                        entity.operateStatus = operateStatus;
                        entity.price = rentPrice;
                        entity.payNode = payNode + "";
                        entity.msgTime = msgTime;
                        entity.sender = sender;
                        entity.transferDate = dateTxfer;
                        entity.payType = payType;
                        entity.userName = userName;

                        msgEntities.add(entity);
                    } else {
                        MsgEntity entity = new MsgEntity();
                        entity.operateStatus = 1;
                        entity.sender = sender;
                        entity.userName = userName;
                        msgEntities.add(entity);
                        linBottom.setVisibility(View.GONE);
                    }
                } else {
                    // The non-owner gets a bare row stamped with the local time, not the message
                    // time; the input bar is hidden unless sender is 0.
                    MsgEntity entity = new MsgEntity();
                    entity.operateStatus = 1;
                    entity.sender = sender;
                    entity.msgTime = System.currentTimeMillis();
                    entity.userName = userName;
                    msgEntities.add(entity);
                    if (sender != 0) {
                        linBottom.setVisibility(View.GONE);
                    }
                }
                removeHelpItemData();
                notifyAdapter();
                // Posts the plain string "OrderListRefresh" on the default EventBus for any
                // subscriber of String events.
                EventBus.getDefault().post("OrderListRefresh");
                return;
            } else if (operateStatus == 2) {
                MsgEntity entity = new MsgEntity();
                entity.operateStatus = 2;
                entity.sender = sender;
                entity.userName = userName;
                msgEntities.add(entity);
                linBottom.setVisibility(View.GONE);
                removeHelpItemData();
                notifyAdapter();
                EventBus.getDefault().post("OrderListRefresh");
                return;
            } else if (operateStatus == 3 || operateStatus == 4 || operateStatus == 7 || operateStatus == 6) {
                // Only the non-owner sees these states; it first removes earlier sender 2 rows
                // with status 3, so one assistant state is shown at a time.
                if (!isProprietor) {//租房
                    MsgEntity entity = new MsgEntity();
                    entity.sender = sender;
                    entity.msgTypeIsSend = false;
                    entity.msgTime = msgTime;
                    entity.operateStatus = operateStatus;
                    entity.userName = userName;

                    for (int i = 0; i < msgEntities.size(); i++) {
                        MsgEntity msgg = msgEntities.get(i);
                        if (msgg.sender == 2 && msgg.operateStatus == 3) {
                            msgg.operateStatus = 5;
                            msgEntities.remove(msgg);
                            // Steps the index back after a removal so the item shifted into slot i
                            // is not skipped.
                            i--;
                        }
                    }
                    msgEntities.add(entity);
                    notifyAdapter();
                }
                return;
            } else {
                // Any other status is a terms offer with the same fields as the owner's sender 0
                // row, apart from the operateStatus it carries.
                MsgEntity entity = new MsgEntity();
                entity.bargainId = bargainId + "";
                if (UserConstant.userInfEntity != null && msg.getFrom().equals("" + UserConstant.userInfEntity.memberCode)) {
                    entity.msgTypeIsSend = true;
                } else {
                    entity.msgTypeIsSend = false;
                }
                entity.startTime = rentStartTime;
                entity.rentDuration = rentDuration;
                entity.operateStatus = operateStatus;
                entity.price = rentPrice;
                entity.payNode = payNode + "";
                entity.msgTime = msgTime;
                entity.sender = sender;
                entity.transferDate = dateTxfer;
                entity.payType = payType;
                entity.userName = userName;
                msgEntities.add(entity);
                removeHelpItemData();
                notifyAdapter();
            }
        }

    }

    /**
     * Hands the list to the adapter again, refreshing every row, then scrolls to the last one.
     */
    private void notifyAdapter() {
        adapter.setNewData(msgEntities);
        if (adapter.getItemCount() > 0) {
            listMsg.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 确认要租
     */
    public void agreeBargain(String bargainId, String token, String status, String payNode, String sender, String rentDuration,
                             String price, String leaseDate, String transferDate, String payType) {
        // Each of these three actions shows the loading dialog and passes its arguments to the
        // presenter unchanged; hideLoadDialog is the contract callback that closes it.
        showLoadingDialog();
        ((BargainPresenter) mPresenter).agreeBargain(bargainId, token, status, payNode, sender, rentDuration, price, leaseDate, transferDate, payType);
    }

    /**
     * 拒绝租
     */
    public void rejectBargain(String bargainId, String token, String status, String payNode, String sender, String rentDuration,
                              String price, String leaseDate, String transferDate, String payType) {
        showLoadingDialog();
        ((BargainPresenter) mPresenter).rejectBargain(bargainId, token, status, payNode, sender, rentDuration, price, leaseDate, transferDate, payType);
    }

    /**
     * 请求助理
     */
    public void assistBargain(String houseId, String user1Id, String bargainId, String user2Id, String token, String startTime, String rentDuration,
                              String price, String transferData, String payType, String payNode, View assistView) {
        showLoadingDialog();
        ((BargainPresenter) mPresenter).assistBargain(houseId, user1Id, bargainId, user2Id, token, startTime, rentDuration, price, transferData, payType, payNode, assistView);
    }

    @Override
    protected void onDestroy() {
        // Stopping the task and timer ends the five-second checks; setting handler to null also
        // drops any tick that was already running.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        handler = null;

        super.onDestroy();
        // Unregistered after super.onDestroy, so ChatEvent delivery continues until this line.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read from the adapter's own data at the given position.
        MsgEntity msgEntity = (MsgEntity) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.bt_request://请求助理
                // Dimming and disabling the button blocks repeated assistant requests from the
                // same row.
                view.setClickable(false);
                view.setAlpha(0.5f);
                String key1 = bargainId + "";
                String key2 = memberId + "";
                String token = MySelfInfo.get().getToken();

                // 取倒数第二条消息的洽谈条件
                MsgEntity entity = msgEntities.get(msgEntities.size() - 2);
                String key3 = "";
                // Dates are sent as "yyyy-MM-dd 00:00:00": a value already containing " 00:00:00"
                // is kept, a bare date gets the suffix, and an empty value becomes "".
                if (entity.startTime != null && !entity.startTime.isEmpty()) {
                    if (entity.startTime.contains(" 00:00:00")) {
                        key3 = entity.startTime;
                    } else {
                        key3 = entity.startTime + " 00:00:00";
                    }
                }
                String key4 = entity.rentDuration;
                String key5 = entity.price;
                String key6 = "";
                if (entity.transferDate != null && !entity.transferDate.isEmpty()) {
                    if (entity.transferDate.contains(" 00:00:00")) {
                        key6 = entity.transferDate;
                    } else {
                        key6 = entity.transferDate + " 00:00:00";
                    }
                }

                String key7 = entity.payType+"";
                String key8 = entity.payNode + "";
                // The logged-in user's id goes as user1Id and the owner's memberId as user2Id; the
                // key variables are reused by name in the cases below with different meanings.
                assistBargain(houseId + "", UserConstant.userInfEntity.id + "", key1, key2, token, key3, key4, key5, key6, key7, key8, view);
                break;
            case R.id.bt_consent://同意
                key1 = bargainId + "";
                token = MySelfInfo.get().getToken();
                // Acceptance uses the tapped row's own terms: key7 is its payNode, key8 is "1" for
                // the owner or "0" otherwise, and only the date that fits houseType is sent, with
                // the other left null.
                key7 = msgEntity.payNode + "";
                key8 = isProprietor ? "1" : "0";
                key3 = null;
                key6 = null;
                key4 = msgEntity.rentDuration;
                key5 = msgEntity.price;
                if (houseType == 0) {
                    if (!TextUtils.isEmpty(msgEntity.startTime)) {
                        key3 = msgEntity.startTime.contains(" 00:00:00") ? msgEntity.startTime : msgEntity.startTime + " 00:00:00";
                    }
                } else {
                    if (!TextUtils.isEmpty(msgEntity.transferDate)) {
                        key6 = msgEntity.transferDate.contains(" 00:00:00") ? msgEntity.transferDate : msgEntity.transferDate + " 00:00:00";
                    }
                }
                agreeBargain(key1, token, "1", key7, key8, key4, key5, key3, key6, msgEntity.payType + "");
                break;
            case R.id.bt_reject://拒绝
                key1 = bargainId + "";
                token = MySelfInfo.get().getToken();
                // Unlike acceptance, the payNode sent here is the activity's current field rather
                // than the row's.
                key7 = payNode + "";
                key8 = isProprietor ? "1" : "0";
                key3 = null;
                key6 = null;
                key4 = msgEntity.rentDuration;
                key5 = msgEntity.price;
                if (key5 != null) {
                    // Every ".00" is removed from the price, so "5000.00" is sent as "5000".
                    key5 = key5.replace(".00", "");
                }
                if (houseType == 0) {
                    if (!TextUtils.isEmpty(msgEntity.startTime)) {
                        key3 = msgEntity.startTime.contains(" 00:00:00") ? msgEntity.startTime : msgEntity.startTime + " 00:00:00";
                    }
                } else {
                    if (!TextUtils.isEmpty(msgEntity.transferDate)) {
                        key6 = msgEntity.transferDate.contains(" 00:00:00") ? msgEntity.transferDate : msgEntity.transferDate + " 00:00:00";
                    }
                }
                rejectBargain(key1, token, "2", key7, key8, key4, key5, key3, key6, msgEntity.payType + "");
                break;
            case R.id.bt_negotiate://新的洽谈
                // Copies the tapped offer back into the input panel so it can be edited and sent
                // again; houseRent and rentDuration change only when the row has values.
                this.linInputContent.setVisibility(View.VISIBLE);
                this.tvStartTime.setText(msgEntity.startTime);
                this.tvRentTime.setText(msgEntity.rentDuration + getString(R.string.year));
                this.tvPriceTitle.setText(msgEntity.price);
                if (!TextUtils.isEmpty(msgEntity.price)) {
                    houseRent = new BigDecimal(msgEntity.price);
                }
                if (!TextUtils.isEmpty(msgEntity.rentDuration)) {
                    rentDuration = Integer.parseInt(msgEntity.rentDuration);
                }
                // payNode is parsed from the row without an empty check, unlike price and duration
                // above.
                payNode = Integer.parseInt(msgEntity.payNode);

                String[] strings = getResources().getStringArray(R.array.pay_nodes);
                // Uses the same descending pay_nodes mapping as initView: "12" picks index 0 and
                // "1" picks index 5, and other values leave the label unchanged.
                if ("1".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[5]);
                } else if ("2".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[4]);
                } else if ("3".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[3]);
                } else if ("4".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[2]);
                } else if ("6".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[1]);
                } else if ("12".equals(msgEntity.payNode)) {
                    this.tvPayNode.setText(strings[0]);
                }
                break;
        }
    }

    /**
     * 移除对方提示检测
     */
    private void removeHelpItemData() {
        // Removes every assistant hint row (sender 2, operateStatus 3). Stepping i back after each
        // removal keeps neighbours from being skipped: for rows [offer, hint, hint, offer], both
        // hints go.
        for (int i = 0; i < msgEntities.size(); i++) {
            MsgEntity msgg = msgEntities.get(i);
            if (msgg.sender == 2 && msgg.operateStatus == 3) {
                msgEntities.remove(msgg);
                i--;
            }
        }
    }

    /**
     * 显示tab
     */
    public void showChatTab(boolean isSale) {
        // The sale flag both shows or hides the header and opens or closes the terms panel.
        if (isSale) {
            linInputTitleLayout.setVisibility(View.VISIBLE);
        } else {
            linInputTitleLayout.setVisibility(View.GONE);
        }
        showCondition(isSale);
    }

    //显示洽谈参数
    private void showCondition(boolean isShowCondition) {
        // Expanded style: terms panel shown, service bar hidden, bold left-aligned header with no
        // background or icon; collapsed style: panel hidden, service bar shown, a centred green
        // header with an arrow on the right.
        if (isShowCondition) {
            linInputContent.setVisibility(View.VISIBLE);
            chatServiceLayout.setVisibility(View.GONE);
            tvShowCondition.setText(getString(R.string.choose_the_bargaining_terms));
            tvShowCondition.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvShowCondition.setBackground(null);
            tvShowCondition.setCompoundDrawables(null, null, null, null);
            tvShowCondition.setTextColor(getResources().getColor(R.color.color_333333));
            tvShowCondition.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvShowCondition.setPadding(DisplayUtil.dp2px(this, 10), 0, DisplayUtil.dp2px(this, 10), 0);
            tvShowCondition.setSingleLine();
            relImgShowCondition.setVisibility(View.VISIBLE);
        } else {
            linInputContent.setVisibility(View.GONE);
            chatServiceLayout.setVisibility(View.VISIBLE);
            tvShowCondition.setText(getString(R.string.choose_the_bargaining_terms_1));
            tvShowCondition.setBackgroundResource(R.drawable.bg_rect_green2);
            Drawable drawable = getResources().getDrawable(R.mipmap.shangjiantou);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first, or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShowCondition.setCompoundDrawables(null, null, drawable, null);
            tvShowCondition.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvShowCondition.setTextColor(getResources().getColor(R.color.colorWhite));
            tvShowCondition.setGravity(Gravity.CENTER);
            tvShowCondition.setWidth(0);
            tvShowCondition.setPadding(DisplayUtil.dp2px(this, 10), 0, DisplayUtil.dp2px(this, 10), 0);
            relImgShowCondition.setVisibility(View.GONE);
        }
    }

}
