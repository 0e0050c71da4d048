/*
 * Shows a web page in a WebView and runs an order-payment flow around it. The URL comes from a
 * link's actionUrl or from the extras put by the start overloads. It is then extended with token,
 * h5Version, language and an optional city, and its port is rewritten. For payment launches, a
 * countdown is fetched; when it ends, cancelPay runs, and on success PaymentActivity is reopened.
 * Loading the cancel page also calls cancelPay. EventBus handlers, registered in onCreate and
 * removed in onDestroy, react to expired logins and to the return after a cancelled payment.
 */
package com.torsatra.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsatra.API;
import com.torsatra.MyApplication;
import com.torsatra.R;
import com.torsatra.base.BaseWebViewActivity;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.CountDownTimerView;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderCountdownEntity;
import com.torsatra.event.BaseEvent;
import com.torsatra.event.GoBackPayEvent;
import com.torsatra.event.GoLoginEvent;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.signcontract.Service;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.PaymentStatusActivity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.JsInteration;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;
import com.welvono.view.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class CommonWebViewActivity extends BaseWebViewActivity {
    /**
     * This request code is used by the two start overloads that call startActivityForResult, so
     * the caller can match the result when it comes back.
     */
    public static final int REQUEST_CODE = 1001;
    private String title;
    private String url;
    private Bundle bundle;
    private boolean isPayment;// 是否是支付页面
    private LinearLayout countdownLayout;
    CountDownTimerView countdownBtn;// 订单页倒计时
    private static boolean isShowTitleBar = false;//是否显示标题栏
    private String orderId;
    /**
     * Only the first start overload writes this extra. Every other launch path, including links,
     * leaves it false, so the title bar stays hidden.
     */
    private boolean showTitleBar;

    /**
     * A plain launch that may show the title bar. No result is requested, so a RESULT_OK set on
     * leaving is not delivered to anyone.
     */
    public static void start(Context context, String url, String title,boolean showTitleBar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitleBar",showTitleBar);
        context.startActivity(intent);
    }

    /**
     * Launches for a result with the title bar hidden. The caller gets RESULT_OK when the user
     * leaves a page whose title equals the payment title checked in onBackPressed.
     */
    public static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The bundle is passed as the params extra. getIntentData reads only its city entry, and
     * appends an empty value when that entry is absent.
     */
    public static void start(Context context, String url, String title, Bundle bundle) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("params", bundle);
        context.startActivity(intent);
    }

    /**
     * Payment launch. isPayment shows the countdown and starts getOrderCountdown. orderId must be
     * a decimal integer, because goBackPay and cancelPay convert it with Integer parsing.
     */
    public static void start(Activity context, String url, String title, boolean isPayment,
                             String orderId) {
        // 需要返回参数用带RequestCode的start方法
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isPayment", isPayment);
        intent.putExtra("orderId", orderId);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initTitle and setWebView, because they read title, url,
        // showTitleBar and isPayment, which are set here.
        getIntentData();
        initTitle();
        setWebView();

        // Paired with the unregister in onDestroy, so the subscriber methods below receive events
        // only while this activity exists.
        EventBusUtil.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(GoLoginEvent event) {
        // Clears the cached user info before asking the user. Confirming opens LoginActivity and
        // closes this page; dismissing leaves it open.
        UserConstant.userInfEntity = null;
        DialogUtils.INSTANCE.getTwoButtonTipDialog(this, "", "",
                "", "", new DialogUtils.DialogOnClickListener() {
                    @Override
                    public void onClickSure() {
                        startActivity(new Intent(CommonWebViewActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onClickDismiss() {

                    }
                });
    }

    /**
     * 取消支付后用于返回支付选择页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBackPay(GoBackPayEvent event) {
        // isCancelPay is set in onPageFinished once the cancel page loads; if it is false,
        // PaymentStatusActivity is shown instead. A null or non-numeric orderId throws
        // NumberFormatException. The catch swallows it, so this page simply stays open.
        try {
            if(isCancelPay) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(this, PaymentActivity.class));
                intent.putExtra("orderId", Integer.valueOf(orderId));
                startActivity(intent);
                finish();
            }else {
                PaymentStatusActivity.start(this, Integer.parseInt(orderId), true);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A non-null data URI means the activity was opened from a link. In that case only url is
        // filled, and title, orderId and the flags keep their defaults of null or false.
        Uri data = intent.getData();
        if (data != null) {
            // 真实路径是以?actionUrl=作为标识
            url = data.getQueryParameter("actionUrl");
        } else {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            bundle = getIntent().getBundleExtra("params");
            isPayment = getIntent().getBooleanExtra("isPayment", false);
            orderId = getIntent().getStringExtra("orderId");
            showTitleBar = getIntent().getBooleanExtra("showTitleBar",false);
        }

        // Turns null into an empty string so the StringBuilder can be created. An empty URL then
        // skips all parameter appending and is loaded unchanged.
        if (url == null) {
            url = "";
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // The separator depends on whether a "?" appears anywhere in the string, including
            // inside a fragment.
            if (stringBuilder.toString().contains("?")) {
                stringBuilder.append("&");
            } else {
                stringBuilder.append("?");
            }

            // For example, "p" with token T, version V and English becomes
            // "p?token=T&h5Version=V&language=en". If the string were "p?a=1", it would get
            // "&token=..." instead.
            stringBuilder.append("token=");
            stringBuilder.append(MySelfInfo.get().getToken());
            stringBuilder.append("&h5Version=");
            stringBuilder.append(SharedPreferencesHelper.getString(MyApplication.getInstance(), "h5Version"));
            stringBuilder.append("&language=");
            stringBuilder.append(UserConstant.isZhLanguage() ? "zh" :"en");
            if (bundle != null) {
                String city = bundle.getString("city", "");
                stringBuilder.append("&city=");
                stringBuilder.append(city);
            }
            url = stringBuilder.toString();

            // 在#前插入本地的h5Version参数
            if(url.contains("#")){
                // The parameters above were appended after any fragment, so this step puts
                // h5Version into the query in front of it. replace changes every "#" in the
                // string. For example, "p#/x" first became "p#/x?token=T..." and now becomes
                // "p?h5Version=V#/x?token=T...".
                url = url.replace("#", "?h5Version=" + SharedPreferencesHelper.getString(MyApplication.getInstance(), "h5Version") + "#");
            }

            // Only the first matching port is rewritten: ":8080" is removed, and otherwise ":9080"
            // becomes ":9082". Each replace changes every occurrence of that port text.
            if(url.contains(":8080")){
                url = url.replace(":8080", "");
            }else if(url.contains(":9080")){
                url = url.replace(":9080", ":9082");
            }

            LogUtil.d("webView - url ->" + url);
        }
    }

    private void initTitle() {
        // The bar is hidden by default, because showTitleBar is false unless the first start
        // overload asked for it.
        if (!showTitleBar) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitleStr(title);
            titleBar.setCommonTitleBarOnClickListener(new CommonTitleBar.CommonTitleBarOnClickListener() {
                @Override
                public void onLeftClick() {
                    // Leaving a page with this exact title does not step back through web history.
                    // Instead it sets RESULT_OK for a caller waiting on a result, posts a
                    // BaseEvent carrying 11L to other subscribers, and closes.
                    if ("Telr Secure Payments".equals(title)) {
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new BaseEvent<>(11L));
                        finish();
                    } else {
                        onBackPressed();
                    }
                }

                @Override
                public void onRightClick() {

                }
            });
        }

        // The countdown views are looked up here because setWebView and the network callbacks use
        // them later. They are shown only for payment launches.
        countdownBtn = findViewById(R.id.countdown_btn);
        countdownLayout = findViewById(R.id.countdown_layout);

        if (isPayment) {
            countdownLayout.setVisibility(View.VISIBLE);
        } else {
            countdownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, returning true consumes the back key, so each press steps
        // back one page instead of reaching the activity's normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setAppCacheEnabled(false);// 关闭缓存功能
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存加载策略
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Remote inspection of page contents is enabled only for debuggable builds, and only from
        // API 19, where this static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 进度条
                if (newProgress == 100) {
                    // The bar is hidden at 100 so it does not stay full after the page has
                    // finished loading.
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Downloads are passed on to another app rather than handled inside the WebView.
        MyDownLoadListener downloadListener = new MyDownLoadListener();
        webView.setDownloadListener(downloadListener);
        Log.e("GG", "地址 = " + url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("monty", "url->" + url);

                // 判断是否点击了拨打电话的点击事件
                if (url.startsWith("tel:")) {
                    // tel: links open the dialer. A failed launch is caught and logged, so the
                    // page keeps working.
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // All other links load in this same WebView. Returning true in both cases
                    // tells the WebView not to load the URL a second time by itself.
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("monty", "onPageFinished-url->" + url);
                // Once a URL containing the pay address loads, the countdown listener is replaced
                // with one that does nothing, and the countdown is hidden. From then on, the timer
                // running out no longer calls cancelPay.
                if (url.contains(Config.getPayUrl())) {
                    countdownBtn.setOnTimeCountDownOverListener(() -> {
                    });
                    countdownLayout.setVisibility(View.GONE);
                }

                // The cancel page sets isCancelPay, which goBackPay reads later, and cancels the
                // order. isCountdownTime stays false on this path, so cancelPay does not navigate
                // on success.
                if (url.contains(Config.getPayUrl() + "#/pay?type=0_")) {
                    isCancelPay = true;
                    cancelPay();
                }
                super.onPageFinished(view, url);
            }
        });
        // 设置My JavaScript Interface
        webView.addJavascriptInterface(new JsInteration(this), "android");
        // Loads the page only after the JavaScript bridge named android is registered, so the
        // first page can already call it.
        webView.loadUrl(url);
        // The countdown is fetched only for payment launches; no other page starts it.
        if (isPayment) {
            getOrderCountdown();
        }
    }

    private void getOrderCountdown() {
        Call<BaseCallModel<OrderCountdownEntity>> call = RetrofitHelper.getInstance().getService(
                API.class).getOrderCountdown(MySelfInfo.get().getToken(), orderId);
        call.enqueue(new BaseCallBack<BaseCallModel<OrderCountdownEntity>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<OrderCountdownEntity>> response) {
                // The seconds left come from the response's dataSet.countdown. When they run out,
                // isCountdownTime is set before cancelPay, so its success handler reopens
                // PaymentActivity.
                countdownBtn.setTimeSecond(response.body().dataSet.countdown);
                countdownBtn.start();
                countdownBtn.setOnTimeCountDownOverListener(() -> {
                    isCountdownTime = true;
                    cancelPay();
                });
            }

            // Failures and expired tokens are ignored. The timer then never starts, while its
            // layout stays visible.
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Set in onPageFinished when the cancel page loads. goBackPay reads it to choose between
     * PaymentActivity and PaymentStatusActivity.
     */
    private boolean isCancelPay;//是否手动点击了取消支付
    /**
     * Set only when the countdown ends. It is the only thing that makes cancelPay's success
     * handler reopen PaymentActivity.
     */
    boolean isCountdownTime;//是否是倒计时结束的取消支付

    /**
     * Sends the cancellation for orderId with the current token. It is reached both when the
     * countdown ends and when the cancel page loads, but only the countdown case navigates
     * afterwards. Failures and expired tokens are ignored.
     */
    final void cancelPay() {
        Call<BaseCallModel<Object>> call = RetrofitHelper.getInstance().getService(
                Service.class).cancelPay(MySelfInfo.get().getToken(), orderId);
        call.enqueue(new BaseCallBack<BaseCallModel<Object>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                if (isCountdownTime) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(CommonWebViewActivity.this, PaymentActivity.class));
                    intent.putExtra("orderId", Integer.valueOf(orderId));
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // A page with the payment title closes at once with RESULT_OK and the 11L event, ignoring
        // web history. Other pages step back through their history first and close only when no
        // history is left.
        if ("Telr Secure Payments".equals(title)) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(new BaseEvent<>(11L));
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Opens the download URL with ACTION_VIEW so the system picks an app. The user agent, headers,
     * MIME type and length are not used.
     */
    public class MyDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
