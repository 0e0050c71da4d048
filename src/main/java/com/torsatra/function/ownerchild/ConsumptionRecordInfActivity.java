/*
 * Shows the detail of one consumption record: house name, payment time, payment way, amount, order
 * code and payment status. After the layout is inflated and the views are bound, getIntentData
 * chooses where the record comes from. If an order id arrives through a link query or an "orderId"
 * extra, it fetches the record from the server and fills the views on success. Without one, it
 * reads a parcelled record from the intent and fills the views at once. initView is the only
 * method that writes to the views, and it runs only after the entity has been set.
 */
package com.torsatra.function.ownerchild;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.message.Service;
import com.torsatra.function.ownerchild.entity.ExpenseCalendarEntity;
import com.torsatra.until.FormatUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.http.RetrofitHelper;

import retrofit2.Response;

public class ConsumptionRecordInfActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    @BindView(R.id.bt_click_to_view)
    Button btClickToView;
    @BindView(R.id.order_state)
    Button orderState;
    @BindView(R.id.listview)
    LinearLayout listview;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * 消费记录实体类
     */
    private ExpenseCalendarEntity expenseCalendarEntity;
    /**
     * Order to fetch. A value of -1 means no id extra was supplied, so the record is taken from
     * the intent's parcel instead.
     */
    private int orderId;

    /**
     * No presenter; the network request is made directly in this activity.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with attachToRoot false and then added to relContent explicitly on the next
        // line.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_consumption_record_inf, relContent, false);
        relContent.addView(view);
        // Binding must follow addView, because the bound ids live in the layout that was just
        // added.
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.consumption_record_detail);
        // Must run after binding, because initView, reached from here, writes to the bound views.
        getIntentData();

    }

    /**
     * 初始化布局
     */
    private void initView() {
        // A null house name leaves the title as the layout set it.
        if (expenseCalendarEntity.houseName != null) {
            tvTitle.setText(expenseCalendarEntity.houseName);
        }
        tvPaymentTime.setText(expenseCalendarEntity.createTime);
        // Codes 0 to 3 select the non_payment, online_payment, offline_payment and purse_to_pay
        // strings. Any other code leaves the label unchanged.
        switch (expenseCalendarEntity.payWay) {
            case 0:
                tvPayment.setText(R.string.non_payment);
                break;
            case 1:
                tvPayment.setText(R.string.online_payment);
                break;
            case 2:
                tvPayment.setText(R.string.offline_payment);
                break;
            case 3:
                tvPayment.setText(R.string.purse_to_pay);
                break;
            default:
                break;
        }
        // The amount is turned into a string by concatenation before formatting, and the "AED "
        // prefix is added after formatting.
        tvMoney.setText("AED " + FormatUtils.INSTANCE.fmtMicrometer("" + expenseCalendarEntity.paymentAmount));
        tvBankCardNum.setText(expenseCalendarEntity.orderCode);
        // Status 0 shows non_payment and 1 shows paid; any other value leaves the button text as
        // laid out.
        switch (expenseCalendarEntity.payStatus) {
            case 0:
                orderState.setText(R.string.non_payment);
                break;
            case 1:
                orderState.setText(R.string.paid);
                break;
            default:
                break;
        }
    }

    private void getIntentData() {
        // A link that opened this screen takes priority over an "orderId" extra.
        Uri dataUri = getIntent().getData();
        if (dataUri != null) {
            String dataUriStr = dataUri.toString();
            // A non-numeric query value makes Integer.valueOf throw NumberFormatException. An
            // absent or empty value leaves orderId at its field default of 0.
            String orderIdStr = dataUri.getQueryParameter("orderId");
            if (orderIdStr != null && !orderIdStr.isEmpty())
                orderId = Integer.valueOf(orderIdStr);
        } else {
            // ConsumptionRecordListActivity puts no "orderId" extra, so opening from the list
            // yields -1 and takes the parcel branch below.
            orderId = getIntent().getIntExtra("orderId", -1);
        }
        if (orderId != -1) {
            // The id is sent as a string together with the current user's token.
            RetrofitHelper.getInstance()
                    .createService(Service.class)
                    .getOrderInfo(MySelfInfo.get().getToken(), "" + orderId)
                    .enqueue(new BaseCallBack<BaseCallModel<ExpenseCalendarEntity>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<ExpenseCalendarEntity>> response) {
                            // The views are filled only when a record arrives; a null dataSet
                            // leaves the layout defaults on screen.
                            expenseCalendarEntity = response.body().dataSet;
                            if (expenseCalendarEntity != null)
                                initView();
                        }

                        // Failure and token expiry are ignored, so the screen keeps its layout
                        // defaults.
                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onTokenOverdue() {

                        }
                    });
        } else {
            // This key must match the one ConsumptionRecordListActivity uses when it starts this
            // screen.
            expenseCalendarEntity = getIntent().getParcelableExtra("consumptionRecordEntity");
            initView();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
    }

    @Override
    public void loadDataToView(Object data) {

    }

}
