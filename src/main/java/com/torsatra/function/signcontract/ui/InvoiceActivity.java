/*
 * Shows a PDF in a WebView through the viewer page bundled in the app's assets, with a progress
 * bar while it loads. It can also offer a button that asks the server to mail the invoice for an
 * order. onCreate inflates the layout into the base activity's content container and binds the
 * views. It then reads the intent extras, which also wires the send button, configures the
 * WebView, Base64-encodes the PDF path and loads the viewer. After a successful send, the button
 * hides and an "OrderListRefresh" string is posted on the default EventBus.
 */
package com.torsatra.function.signcontract.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.ToastUtil;
import com.torsatra.function.signcontract.Service;
import com.torsatra.until.BASE64Encoder;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.http.RetrofitHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import java.io.UnsupportedEncodingException;

public class InvoiceActivity extends BaseActivity {

  @BindView(R.id.invoice_webview)
  WebView invoiceWebview;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.bt_send)
  Button btSend;

  private String pdfPath;
  private int isSendOver;
  private int id;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = LayoutInflater.from(this);
    // The layout is inflated with attachToRoot false and then added by hand, so it uses
    // relContent's layout params.
    View childView = inflater.inflate(R.layout.activity_invoice, this.relContent, false);
    this.relContent.addView(childView);

    // Binding must come before getIntentData(), because that method sets the visibility and
    // listener of btSend.
    ButterKnife.bind(this);
    titleBar.setTitleStr(R.string.electronic_invoice_2);
    getIntentData();

    invoiceWebview.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // 更新进度条
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
      }
    });

    WebSettings webSettings = invoiceWebview.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    // Pinch-zoom stays enabled, but the on-screen zoom buttons are hidden.
    webSettings.setDisplayZoomControls(false);

    invoiceWebview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the WebView never navigates on its own. Only URLs that pass
        // isLoadableUrl are reloaded in this view, and all others are dropped without notice.
        if (isLoadableUrl(url)) {
          view.loadUrl(url);
        }
        return true;
      }
    });

    webSettings.setSavePassword(false);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccessFromFileURLs(true);
    webSettings.setAllowUniversalAccessFromFileURLs(true);
    webSettings.setBuiltInZoomControls(true);

    // An empty or missing path skips encoding. A null path is then concatenated as the text "null"
    // in the viewer URL.
    if (!"".equals(pdfPath) && pdfPath != null) {
      byte[] b = null;
      try {
        b = pdfPath.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // If the UTF-8 conversion failed, b stays null and the raw path is used unchanged.
      if (b != null) {
        BASE64Encoder encoder = new BASE64Encoder();
        pdfPath = encoder.encode(b);
      }
    }

    // The viewer page receives the path Base64-encoded in its file query parameter, not as a raw
    // path.
    invoiceWebview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
  }

  private static boolean isLoadableUrl(String url) {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
      return true;
    }
    if ("file".equalsIgnoreCase(scheme)) {
      String path = uri.getPath();
      return path != null && path.startsWith("/android_asset/") && !uri.getPathSegments().contains("..");
    }
    return false;
  }

  private void getIntentData() {
    pdfPath = getIntent().getStringExtra("pdfPath");
    Log.e("GG", "pdfPath=" + pdfPath);
    // Both extras default to -1 when missing. Only an isSendOver value of exactly 0 shows the send
    // button.
    isSendOver = getIntent().getIntExtra("isSendOver", -1);
    id = getIntent().getIntExtra("orderId", -1);

    if (isSendOver == 0) {
      btSend.setVisibility(View.VISIBLE);
    } else {
      btSend.setVisibility(View.GONE);
    }

    // Keeps a named reference to the activity for the toasts inside the anonymous callback.
    final InvoiceActivity activity = this;
    btSend.setOnClickListener(v -> {
      // The order id is sent as a string, so a missing extra is sent as "-1"; the token comes from
      // the current user.
      RetrofitHelper.getInstance().createService(Service.class).sendInvoiceMai(MySelfInfo.get().getToken(), "" + id)
        .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
          @Override
          public void onSuccess(Response<BaseCallModel<Object>> response) {
            ToastUtil.success(activity, getString(R.string.send_invoices_success));
            // Hiding the button after success stops a second send from this screen.
            btSend.setVisibility(View.GONE);
            EventBus.getDefault().post("OrderListRefresh");
          }

          @Override
          public void onTokenOverdue() {

          }

          @Override
          public void onFailure(String msg) {
            ToastUtil.error(activity, msg);
          }
        });
    });
  }

  @Override
  protected IPresenter initPresenter() {
    return null;
  }

  @Override
  public void loadDataToView(Object dataSet) {

  }
}
