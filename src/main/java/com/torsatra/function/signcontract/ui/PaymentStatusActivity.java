/*
 * Shows the payment status of one order: it reads the order ID and a success flag from the intent,
 * fetches the order details, and fills the labels, price and buttons according to pay way and pay
 * status. While an online payment is pending, a Timer polls the payment status and redraws the
 * view once it changes. The buttons cancel the order, reopen or recreate the online payment in
 * CommonWebViewActivity, or open InvoiceActivity or CompleteClientInfActivity. orderDetail is
 * shared by all these paths and stays null until the first fetch succeeds, so the click handlers
 * check it first; the timer fields are shared by initView, the poll callback, the repay click and
 * onDestroy.
 */
package com.torsatra.function.signcontract.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.API;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.base.utils.ToastUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderDetail;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.signcontract.Service;
import com.torsatra.function.signcontract.model.CompleteBean;
import com.torsatra.function.signcontract.model.TelrOrderInfo;
import com.torsatra.function.signcontract.model.TelrOrderObject;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_necessities)
    TextView tvNecessities;
    @BindView(R.id.tv_buyer_inf)
    TextView tvBuyerInf;
    @BindView(R.id.lin_salesman_tip)
    LinearLayout linSalesmanTip;
    @BindView(R.id.tv_ask_for_invoice)
    TextView tvAskForInvoice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_task_reference)
    TextView tvTaskReference;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.lin_offline_tip)
    LinearLayout linOffLineTip;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;

    /**
     * Taken from the intent; when true, initView hides the pay section and shows the invoice
     * button from the start, whatever the pay status.
     */
    private boolean paySuccess;
    /**
     * Opens the screen for one order; the "orderId" and "paySuccess" extra keys must match the
     * keys read in getIntentData.
     */
    public static void start(Context context, int orderId, boolean paySuccess) {
        Intent starter = new Intent(context, PaymentStatusActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("paySuccess", paySuccess);
        context.startActivity(starter);
    }

    public static void start(Context context, int orderId, boolean paySuccess,String name,String phone) {
        Intent starter = new Intent(context, PaymentStatusActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("paySuccess", paySuccess);
        starter.putExtra("salesmanName", name);
        starter.putExtra("salesmanTel", phone);
        context.startActivity(starter);
    }

    private int orderId;
    /**
     * Null until the order fetch in initData returns data; the poll callback then updates its
     * orderPayInfo in place.
     */
    private OrderDetail orderDetail;
    /**
     * Non-null only while status polling runs; it is set back to null wherever polling stops,
     * which lets a later initView start a new poll.
     */
    private Timer timer;
    private TimerTask timerTask;
    @Override
    protected IPresenter initPresenter() {
        // No presenter is used; the screen calls its services directly.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payment_status, relContent, false);
        relContent.addView(view);
        // The layout is added to relContent before binding, since the binder looks views up under
        // the window's decor view and throws for any ID it cannot find.
        ButterKnife.bind(this);
        // getIntentData must run before initData, which sends orderId in its request.
        getIntentData();
        initData();
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(getString(R.string.payment_method2));
        // The compact title bar's click posts the same BaseEvent with 11L that a successful cancel
        // and the back press post, then closes the screen.
        titleBar3.setOnClickListener(view1 -> {
            EventBus.getDefault().post(new BaseEvent<>(11L));
            finish();
        });
        tvCancel.setOnClickListener(this);
        tvRepay.setOnClickListener(this);
        tvAskForInvoice.setOnClickListener(this);
    }

    /**
     * Fetches the order by orderId and rebuilds the view from it; it runs again after the web
     * payment returns RESULT_OK. A null dataSet keeps the current view, and a failure only shows a
     * toast.
     */
    private void initData() {
        showLoadingDialog();
        RetrofitHelper.getInstance().getService(API.class).getOrderInfo(MySelfInfo.get().getToken(),
                orderId + "").enqueue(new BaseCallBack<BaseCallModel<OrderDetail>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<OrderDetail>> response) {
                hideLoadingDialog();
                orderDetail = response.body().dataSet;
                if (orderDetail != null) {
                    initView();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                ToastUtils.showToast(R.string.failed_to_get_order_details);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    private void initView() {
        // Without pay info nothing is drawn, so the screen keeps the visibilities set in the
        // layout.
        if (orderDetail.orderPayInfo == null) return;
        tvCancel.setVisibility(View.VISIBLE);
        // The success flag from the intent sets the starting layout; for payWay 1, a payStatus of
        // 3 then hides the pay section even when the flag is false.
        if (paySuccess) {
            linPay.setVisibility(View.GONE);
            tvAskForInvoice.setVisibility(View.VISIBLE);
        }else{
            linPay.setVisibility(View.VISIBLE);
            tvAskForInvoice.setVisibility(View.GONE);
        }
        // Only payWay 1 is driven by payStatus; pay ways 2 and 3 always show pending, give
        // tvCancel the green background and white text, and hide repay.
        if (orderDetail.orderPayInfo.payWay == 1) {
            tvPrice.setText(String.valueOf(orderDetail.orderPayInfo.proceedsAmout) + "AED");
            // A payStatus outside the listed cases leaves tvStatus unchanged. Example: payStatus 3
            // sets the paid text, hides linPay and shows the invoice button.
            switch (orderDetail.orderPayInfo.payStatus) {
                case 1:  // 等待结果Pending
                    tvCancel.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.pending);
                    // poll the payment status every 5 seconds while pending
                    if (timer == null) {
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                checkTelrOrderStatus();
                            }
                        };
                        timer.schedule(timerTask, 0, 5000);
                    }
                    break;
                case 2://  Authorized授权
                    tvStatus.setText(R.string.authorised);
                    break;
                case 3:  // 已经支付Paid
                    tvStatus.setText(getString(R.string.paid));
                    linPay.setVisibility(View.GONE);
                    tvAskForInvoice.setVisibility(View.VISIBLE);
                    break;
                case -1:  // Expired过期
                    tvStatus.setText(R.string.expired);
                    break;
                case -2:  // Cancelled取消
                    tvStatus.setText(R.string.cancelled);
                    break;
                case -3:  // Declined拒绝
                    tvStatus.setText(R.string.declined);
                    break;
            }
        } else if (orderDetail.orderPayInfo.payWay == 2) {
            tvStatus.setText(R.string.pending);
            tvPrice.setText(String.valueOf(orderDetail.orderPayInfo.proceedsAmout) + "AED");
            tvCancel.setBackground(getResources().getDrawable(R.drawable.bg_rect_green2));
            tvCancel.setTextColor(getResources().getColor(R.color.colorWhite));
            tvRepay.setVisibility(View.GONE);
            linOffLineTip.setVisibility(View.VISIBLE);
        } else if (orderDetail.orderPayInfo.payWay == 4) {
        } else if (orderDetail.orderPayInfo.payWay == 3) {
            tvStatus.setText(R.string.pending);
            tvPrice.setText(String.valueOf(orderDetail.orderPayInfo.proceedsAmout) + "AED");
            tvCancel.setBackground(getResources().getDrawable(R.drawable.bg_rect_green2));
            tvCancel.setTextColor(getResources().getColor(R.color.colorWhite));
            tvRepay.setVisibility(View.GONE);
            linSalesmanTip.setVisibility(View.VISIBLE);
            // The salesman name and phone come from the fetched order, joined by one space.
            tvBuyerInf.setText(orderDetail.salesmanName + " " + orderDetail.salesmanPhone);
        }
        tvTaskReference.setText(orderDetail.orderCode);
        tvHouseNum.setText(orderDetail.houseCode);
        // The pay-way label: 1 gives online, 2 office payment, 3 and 4 both the salesman label;
        // any other value leaves tvPayWay unchanged.
        if (orderDetail.orderPayInfo.payWay == 1) {
            tvPayWay.setText(getString(R.string.online));
        } else if (orderDetail.orderPayInfo.payWay == 2) {
            tvPayWay.setText(getString(R.string.to_office_payment));
        } else if (orderDetail.orderPayInfo.payWay == 4 || orderDetail.orderPayInfo.payWay == 3) {
            tvPayWay.setText(getString(R.string.to_office_salesman));
        }
    }

    @Override
    public void loadDataToView(Object o) {

    }

    private void getIntentData() {
        // A missing extra gives -1, which initData then sends as the order ID "-1".
        orderId = getIntent().getIntExtra("orderId", -1);
        paySuccess = getIntent().getBooleanExtra("paySuccess", false);
    }

    /**
     * Called on each timer tick. It asks for the status of orderRef, copies the returned code, URL
     * and ref into orderDetail, and stops the timer and redraws once the payment is no longer
     * online and pending; an error object only shows its message.
     */
    private void checkTelrOrderStatus() {
        RetrofitHelper.getInstance().getService(Service.class).checkPayStatus(MySelfInfo.get().getToken(),
                orderDetail.orderPayInfo.orderRef
        ).enqueue(new Callback<BaseCallModel<TelrOrderInfo>>() {
            @Override
            public void onResponse(Call<BaseCallModel<TelrOrderInfo>> call, Response<BaseCallModel<TelrOrderInfo>> response) {
                // A missing body or dataSet skips this tick, and polling continues.
                if (response.body() == null) return;
                TelrOrderInfo data = response.body().dataSet;
                if (data == null) return;
                if (data.order != null && data.order.status != null) {
                    // The new code drives the check below; for example, code 3 ends polling and
                    // initView then shows the paid state.
                    orderDetail.orderPayInfo.payStatus = data.order.status.code;
                    orderDetail.orderPayInfo.orderUrl = data.order.url;
                    orderDetail.orderPayInfo.orderRef = data.order.ref;
                    // keep polling while the online payment is still pending
                    if (orderDetail.orderPayInfo.payWay == 1 && orderDetail.orderPayInfo.payStatus == 1) {
                    }else{
                        timerTask.cancel();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        initView();
                    }
                } else if (data.error != null) {
                    ToastUtils.showToast(data.error.message);
                }
            }

            // Network failures are ignored; the next tick retries.
            @Override
            public void onFailure(Call<BaseCallModel<TelrOrderInfo>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ask_for_invoice:
                getInvoiceUrl();
                break;
            case R.id.tv_cancel:
                // Cancel and repay do nothing until the order and its pay info have loaded.
                if(orderDetail == null || orderDetail.orderPayInfo == null) return;
                cancelOrder();
                break;
            case R.id.tv_repay:
                if(orderDetail == null || orderDetail.orderPayInfo == null) return;
                // A pending payment reopens its existing order URL, stops polling and closes the
                // screen; any other status goes through cancelAndCreateOrder for a new online
                // payment.
                if (orderDetail.orderPayInfo.payStatus == 1) {
                    CommonWebViewActivity.start(PaymentStatusActivity.this, orderDetail.orderPayInfo.orderUrl, "Telr Secure Payments", true,orderId+"");
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    finish();
                } else {
                    cancelAndCreateOrder();
                }
                break;
        }
    }

    /**
     * Asks for this order's invoice PDF path. With no path (null or empty) it opens
     * CompleteClientInfActivity with the order ID and type; otherwise it opens InvoiceActivity
     * with the path and the isSendOver flag.
     */
    private void getInvoiceUrl() {
        showLoadingDialog();
        RetrofitHelper.getInstance().getService(Service.class).getInvoiceUrl(MySelfInfo.get().getToken(),
                orderId+""
        ).enqueue(new BaseCallBack<BaseCallModel<CompleteBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<CompleteBean>> response) {

                CompleteBean completeBean = response.body().dataSet;
                hideLoadingDialog();
                Intent intent = new Intent();
                if (completeBean == null || completeBean.pdfPath == null || completeBean.pdfPath.isEmpty()) {
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", orderDetail.orderType);
                    intent.setComponent(new ComponentName(PaymentStatusActivity.this,CompleteClientInfActivity.class));

                } else {
                    intent.putExtra("pdfPath", completeBean.pdfPath);
                    intent.putExtra("isSendOver", completeBean.isSendOver);
                    intent.putExtra("orderId", orderId);
                    intent.setComponent(new ComponentName(PaymentStatusActivity.this,InvoiceActivity.class));
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                ToastUtil.error(PaymentStatusActivity.this,msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Builds the return URLs from Config.getPayUrl() and the order ID: success uses type=1_, while
     * cancel and decline both use type=0_. Example: for orderId 42 the success URL is
     * Config.getPayUrl() + "#/pay?type=1_42". The amount is the stored proceedsAmout.
     */
    private void cancelAndCreateOrder() {
        UserConstant.curLanguageCode.equals("0");
        MySelfInfo.get().getCurCity();
        double totalFee = orderDetail.orderPayInfo.proceedsAmout;
        String successCallback = Config.getPayUrl() + "#/pay?type=1_" + orderId;
        String cancelCallback = Config.getPayUrl() + "#/pay?type=0_" + orderId;
        String declineCallback = Config.getPayUrl() + "#/pay?type=0_" + orderId;
        showLoadingDialog();
        // On success with an order object, the new payment URL opens in CommonWebViewActivity and
        // this screen closes; with no order object the screen stays open.
        RetrofitHelper.getInstance().getService(Service.class).cancelAndCreateNewOnLinePay(
                orderId,
                "create",
                0,
                "AED",
                totalFee,
                "pro",
                MySelfInfo.get().getToken(),
                successCallback,
                cancelCallback,
                declineCallback
        ).enqueue(new BaseCallBack<BaseCallModel<TelrOrderObject>>() {

            @Override  
            public void onSuccess(Response<BaseCallModel<TelrOrderObject>> response) {
                TelrOrderObject data = response.body().dataSet;
                hideLoadingDialog();
                    if (data != null && data.order != null) {
                        CommonWebViewActivity.start(PaymentStatusActivity.this, data.order.url, "Telr Secure Payments", true, orderId + "");
                        finish();
                    }
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingDialog();
                if(!TextUtils.isEmpty(msg)){
                    LogUtil.e("TAG",msg);
                }
                // The failure toast appears only for payWay 1; other pay ways get only the log
                // line.
                if(orderDetail.orderPayInfo.payWay == 1){
                    ToastUtils.showToast(R.string.failed_to_create_payment_order);
                }
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Cancels the order's payment without a loading dialog; on success it posts BaseEvent 11L and
     * closes, and on failure it shows the message.
     */
    private void cancelOrder() {
        RetrofitHelper.getInstance().getService(Service.class).cancelPay(
                MySelfInfo.get().getToken(),
                orderId+""
        ).enqueue(new BaseCallBack<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                ToastUtils.showToast("Cancel success");
                EventBus.getDefault().post(new BaseEvent<>(11L));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.error(PaymentStatusActivity.this,msg);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Stops polling so that no status check fires after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request CommonWebViewActivity.REQUEST_CODE with RESULT_OK reloads the order and rebuilds the view.
        if(requestCode == CommonWebViewActivity.REQUEST_CODE && resultCode == RESULT_OK){
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press also posts BaseEvent 11L, after super has started closing the screen.
        super.onBackPressed();
        EventBus.getDefault().post(new BaseEvent<>(11L));
    }
}
