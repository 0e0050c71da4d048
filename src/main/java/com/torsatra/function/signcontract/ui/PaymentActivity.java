/*
 * Lets the user pick how to pay an order's platform service fee, then starts that payment. The
 * order id comes from a deep-link query or an intent extra. The order detail is fetched from the
 * server, and initView fills in the amounts and picks a default method by a 20000 threshold. The
 * chosen method lives in the views' selected flags: onClick toggles them, and the pay button maps
 * them to payWay 1 (online), 2 (office) or 3 (salesman). createPaymentOrder sends the request,
 * then opens the returned payment URL or the payment status screen. Leaving through the title bar
 * or the back key posts BaseEvent(11L).
 */
package com.torsatra.function.signcontract.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderDetail;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.signcontract.model.TelrOrderObject;
import com.torsatra.until.FormatUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.view.CommonTitleBar3;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {


  @BindView(R.id.tv_online_pay)
  TextView tvOnlinePay;
  @BindView(R.id.tv_offline_pay)
  TextView tvOfflinePay;
  @BindView(R.id.lin_online_pay2)
  LinearLayout linOnlinePay2;
  @BindView(R.id.tv_to_salesman)
  TextView tvToSalesman;
  @BindView(R.id.tv_to_office)
  TextView tvToOffice;
  @BindView(R.id.bt_pay)
  Button btPay;
  @BindView(R.id.lin_pay)
  LinearLayout linPay;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  @BindView(R.id.tv_transaction_price)
  TextView tvTransactionPrice;
  @BindView(R.id.lin_transaction_price)
  LinearLayout linTransactionPrice;
  @BindView(R.id.tv_platform_service_fee)
  TextView tvPlatformServiceFee;
  @BindView(R.id.tv_vat)
  TextView tvVat;
  @BindView(R.id.tv_transaction_fee)
  TextView tvTransactionFee;
  @BindView(R.id.lin_transaction_fee)
  LinearLayout linTransactionFee;
  @BindView(R.id.tv_total_fee)
  TextView tvTotalFee;
  @BindView(R.id.tv_house_no)
  TextView tvHouseNo;
  @BindView(R.id.lin_house_no)
  LinearLayout linHouseNo;

  /**
   * Stays 0 if a deep link has no orderId query, and becomes -1 if neither a deep link nor the
   * extra is present.
   */
  private int orderId;
  /**
   * Null until the server answers, so most click branches return early while it is unset.
   */
  private OrderDetail orderDetail;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater inflater = LayoutInflater.from(this);
    View childView = inflater.inflate(R.layout.activity_pattern_payment, this.relContent, false);
    this.relContent.addView(childView);
    ButterKnife.bind(this);
    // Hides the base title bar and shows the third-style bar, whose back arrow posts the event and
    // finishes.
    titleBar.setVisibility(View.GONE);
    titleBar3.setVisibility(View.VISIBLE);
    titleBar3.setTitleStr(R.string.payment);
    titleBar3.setCommonTitleBarOnClickListener(new CommonTitleBar3.CommonTitleBarOnClickListener() {

      @Override
      public void onLeftClick() {
        EventBus.getDefault().post(new BaseEvent<>(11L));
        finish();
      }

      @Override
      public void onRightClick() {

      }
    });
    initOnClick();
    getIntentData();
    initOnClick();
  }

  private void getIntentData() {
    Intent intent = getIntent();
    Uri data = intent.getData();
    // A deep link's orderId query is parsed with Integer.valueOf, which throws
    // NumberFormatException on non-numeric text.
    if (data != null) {
      String scheme = data.toString();
      String msg = data.getQueryParameter("orderId");
      if (msg != null && !msg.isEmpty()) {
        orderId = Integer.valueOf(msg);
      }
    } else {
      Intent data1 = getIntent();
      orderId = data1.getIntExtra("orderId", -1);
    }
    // The fetch starts only after the id is resolved, so the request uses the final orderId.
    initData();
  }

  private void initView() {
    // Each amount is formatted and then "AED" is appended directly, with no space.
    tvTransactionPrice.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.orderAmount) + "AED");
    tvHouseNo.setText(orderDetail.houseCode);
    tvVat.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.vat) + "AED");
    tvTransactionFee.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.cardProcessingFee) + "AED");
    //减去VAT
    String platformServiceAmount = FormatUtils.INSTANCE.fmtMicrometer(String.valueOf(orderDetail.platformServiceAmount - orderDetail.vat));
    tvPlatformServiceFee.setText(platformServiceAmount + "AED");

    // If platformServiceAmount plus cardProcessingFee is 20000 or more, the online option is
    // hidden and offline becomes the default, with the fee alone as the total. For example, 19500
    // + 600 = 20100 goes offline. Otherwise online is preselected and the total includes the card
    // fee, so 1000 + 30 shows 1030.
    if (orderDetail.platformServiceAmount + orderDetail.cardProcessingFee >= 20000) {
      if (!tvOfflinePay.isSelected()) {
        tvOfflinePay.setSelected(true);
        tvOnlinePay.setSelected(false);
        linTransactionFee.setVisibility(View.GONE);
        tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.platformServiceAmount));
      }

      tvOnlinePay.setVisibility(View.GONE);
      linOnlinePay2.setVisibility(View.VISIBLE);
    } else {
      if (!tvOnlinePay.isSelected()) {
        tvOfflinePay.setSelected(false);
        tvOnlinePay.setSelected(true);
        linTransactionFee.setVisibility(View.VISIBLE);
        tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer(String.valueOf(orderDetail.platformServiceAmount+orderDetail.cardProcessingFee)));
      }
      tvOnlinePay.setVisibility(View.VISIBLE);
      linOnlinePay2.setVisibility(View.GONE);
    }

    // The pay-to-salesman choice appears only when the order's viewing is finished.
    if (orderDetail.finishedViewing) {
      tvToSalesman.setVisibility(View.VISIBLE);
    } else {
      tvToSalesman.setVisibility(View.GONE);
    }

  }

  private void initData() {
    // A success with a non-null dataSet fills the screen, while a failure only shows a toast. The
    // response body is read without a null check.
    RetrofitHelper.getInstance().getService(API.class).getOrderInfo(MySelfInfo.get()
        .getToken(), orderId + "").enqueue(new BaseCallBack<BaseCallModel<OrderDetail>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<OrderDetail>> response) {
        orderDetail = response.body().dataSet;
        if (orderDetail != null) {
          initView();
        }
      }

      @Override
      public void onTokenOverdue() {

      }

      @Override
      public void onFailure(String msg) {
        ToastUtils.showToast(R.string.failed_to_get_order_details);
      }
    });
  }

  @Override
  protected IPresenter initPresenter() {
    return null;
  }

  @Override
  public void loadDataToView(Object dataSet) {

  }


  /**
   * The activity is the shared listener, and onClick tells the views apart by id.
   */
  private void initOnClick() {
    btPay.setOnClickListener(this);
    tvToOffice.setOnClickListener(this);
    tvToSalesman.setOnClickListener(this);
    tvOnlinePay.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_to_office:
        if (orderDetail == null) {
          return;
        }
        // Choosing office or salesman clears the other choices, hides the card-fee row and shows
        // the service fee alone as the total.
        if (!tvToOffice.isSelected()) {
          tvToOffice.setSelected(true);
          tvToSalesman.setSelected(false);
          tvOnlinePay.setSelected(false);
          linTransactionFee.setVisibility(View.GONE);
          tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.platformServiceAmount));
        }
        break;
      case R.id.tv_to_salesman:
        if (orderDetail == null) {
          return;
        }
        if (!tvToSalesman.isSelected()) {
          tvToSalesman.setSelected(true);
          tvToOffice.setSelected(false);
          tvOnlinePay.setSelected(false);
          linTransactionFee.setVisibility(View.GONE);
          tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.platformServiceAmount));
        }
        break;
      case R.id.tv_online_pay:
        if (orderDetail == null) {
          return;
        }
        // Online can be selected only while paymentAmount is below 20000. Otherwise the click
        // changes nothing.
        if (orderDetail.paymentAmount < 20000) {
          if (!tvOnlinePay.isSelected()) {
            tvOfflinePay.setSelected(false);
            tvOnlinePay.setSelected(true);
            tvToSalesman.setSelected(false);
            tvToOffice.setSelected(false);
            linTransactionFee.setVisibility(View.VISIBLE);
            tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer(String.valueOf(orderDetail.platformServiceAmount+orderDetail.cardProcessingFee)));
          }
        }
        break;
      case R.id.tv_offline_pay:
        if (!tvOfflinePay.isSelected()) {
          tvOfflinePay.setSelected(true);
          tvOnlinePay.setSelected(false);
          linTransactionFee.setVisibility(View.GONE);
          tvTotalFee.setText(FormatUtils.INSTANCE.fmtMicrometer("" + orderDetail.platformServiceAmount));
        }
        break;
      case R.id.bt_pay:
        if (orderDetail == null) {
          return;
        }
        // Online is checked first, then office, then salesman. With none selected, no request is
        // sent.
        int payWay =0;
        try {
          if (tvOnlinePay.isSelected()) {
            payWay = 1;
          } else if (tvToOffice.isSelected()) {
            payWay = 2;
          } else if (tvToSalesman.isSelected()) {
            payWay = 3;
          } else {
            return;
          }
          createPaymentOrder(payWay);

        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
    }
  }

  private void createPaymentOrder(final int payWay) {
    UserConstant.curLanguageCode.equals("0");
    MySelfInfo.get().getCurCity();
    String cartCurrency = "AED";
    // Success returns with type=1_<orderId>; abort and decline both use type=0_<orderId>. For
    // example, order 42 gives "#/pay?type=1_42".
    String returnUrl = Config.getPayUrl() + "#/pay?type=1_" + orderId;
    String returnAbortUrl = Config.getPayUrl() + "#/pay?type=0_" + orderId;
    String returnDeclineUrl = Config.getPayUrl() + "#/pay?type=0_" + orderId;
    // Only online payment adds the card fee. With a fee of 1000 and a card fee of 30, payWay 1
    // charges 1030 and the others charge 1000.
    double totalPayPrice = payWay == 1 ? orderDetail.platformServiceAmount + orderDetail.cardProcessingFee : orderDetail.platformServiceAmount;

    // The loading dialog is hidden in both onSuccess and onFailure.
    showLoadingDialog();
    RetrofitHelper.getInstance().getService(API.class).getTelrOrder(orderId, "create",
        0, cartCurrency, totalPayPrice, "pro", payWay, MySelfInfo.get()
            .getToken(), returnUrl, returnAbortUrl, returnDeclineUrl).enqueue(new BaseCallBack<BaseCallModel<TelrOrderObject>>() {
      @Override
      public void onSuccess(Response<BaseCallModel<TelrOrderObject>> response) {
        hideLoadingDialog();
        // Online payment opens the returned order URL in CommonWebViewActivity and closes this
        // screen. Without an order, the error note is shown if present and the screen stays open.
        if (payWay == 1) {
          TelrOrderObject telrOrderObject = response.body().dataSet;
          if (telrOrderObject != null && telrOrderObject.order != null) {
            CommonWebViewActivity.start(PaymentActivity.this, telrOrderObject.order.url, "Telr Secure Payments", true, orderId + "");
            finish();
          } else {
            if (telrOrderObject != null && telrOrderObject.error != null) {
              ToastUtils.showToast(telrOrderObject.error.note);
            }
          }
        } else if (payWay == 2 || payWay == 3) {
          // Office and salesman payments go straight to the status screen with false as the flag.
          PaymentStatusActivity.start(PaymentActivity.this, orderId, false);
          finish();
        }
      }

      @Override
      public void onFailure(String msg) {
        hideLoadingDialog();
        // The message is logged only when it is non-empty, but the toast is shown in every case.
        if (!TextUtils.isEmpty(msg)) LogUtil.e(msg);

        ToastUtils.showToast(msg);
      }

      @Override
      public void onTokenOverdue() {

      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The system back key posts the same BaseEvent(11L) as the title bar's back arrow.
    EventBus.getDefault().post(new BaseEvent<>(11L));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
