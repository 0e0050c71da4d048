package com.torsatra.base;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torsatra.R;
import com.torsatra.base.manage.ActivityStackManager;
import com.torsatra.base.utils.MyContextWrapper;
import com.torsatra.until.SpUtil;
import com.welvono.view.CommonTitleBar;

/**
 * Web page screen: a title bar, a page-load progress bar, an order countdown row (hidden) and the
 * WebView. Subclasses load the page.
 */
public class BaseWebViewActivity extends AppCompatActivity {

    protected CommonTitleBar titleBar;
    protected WebView webView;
    protected ProgressBar progressBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.Companion.wrap(newBase,
                SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getManager().push(this);
        setContentView(R.layout.activity_base_web_coreb);
        titleBar = findViewById(R.id.base_title_bar);
        webView = findViewById(R.id.base_web_view);
        progressBar = findViewById(R.id.base_progress_bar);
        titleBar.setCommonTitleBarOnClickListener(new CommonTitleBar.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getManager().remove(this);
        super.onDestroy();
    }
}
