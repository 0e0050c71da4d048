package com.torsatra.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torsatra.R;
import com.torsatra.base.manage.ActivityStackManager;
import com.torsatra.base.utils.MyContextWrapper;
import com.torsatra.until.SpUtil;
import com.welvono.view.CommonTitleBar;
import com.welvono.view.CommonTitleBar3;
import com.welvono.view.LoadingView;

/**
 * Base of the app's screens: a layout with two title bars (titleBar shown, titleBar3 hidden), the
 * content container relContent that subclasses add their page to, an empty-state view and a
 * loading view over the content. Creates the presenter and attaches this screen to it.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements CommonTitleBar.CommonTitleBarOnClickListener {

    protected P mPresenter;
    protected CommonTitleBar titleBar;
    protected CommonTitleBar3 titleBar3;
    protected LinearLayout relContent;
    protected LoadingView loadingView;
    protected LinearLayout lineaEmpty;

    private Dialog loadingDialog;

    protected abstract P initPresenter();

    public abstract void loadDataToView(Object data);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.Companion.wrap(newBase,
                SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getManager().push(this);
        setContentView(R.layout.activity_base_coreb);
        titleBar = findViewById(R.id.base_title_bar);
        titleBar3 = findViewById(R.id.base_title_bar3);
        relContent = findViewById(R.id.base_rel_content);
        loadingView = findViewById(R.id.base_loading_view);
        lineaEmpty = findViewById(R.id.base_linea_empty);
        titleBar.setCommonTitleBarOnClickListener(new CommonTitleBar.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                BaseActivity.this.onLeftClick();
            }

            @Override
            public void onRightClick() {
                BaseActivity.this.onRightClick();
            }
        });
        titleBar3.setCommonTitleBarOnClickListener(new CommonTitleBar3.CommonTitleBarOnClickListener() {
            @Override
            public void onLeftClick() {
                BaseActivity.this.onLeftClick();
            }

            @Override
            public void onRightClick() {
                BaseActivity.this.onRightClick();
            }
        });
        mPresenter = initPresenter();
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView((BaseView) this);
        }
    }

    /** Title-bar left (back) click; subclasses override and call super. */
    public void onLeftClick() {
        onBackPressed();
    }

    /** Title-bar right click; nothing by default. */
    public void onRightClick() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void showLoading() {
        loadingView.showLoading();
    }

    public void hideLoading() {
        loadingView.showContent();
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        ActivityStackManager.getManager().remove(this);
        super.onDestroy();
    }
}
