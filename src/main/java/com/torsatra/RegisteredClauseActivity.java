/*
 * Displays the bundled terms page in a WebView and, when a phone number was passed in, lets the
 * user accept or reject it. getIntentData copies the caller's extras into fields and hides the
 * button row when phoneNum is empty. Agreeing records the choice in ConfigParameters and passes
 * the extras on to RevisePhoneNumNameActivity. Rejecting records refusal and shows a one-button
 * notice that closes the page.
 */
package com.torsatra;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.constant.ConfigParameters;
import com.torsatra.function.ownerchild.RevisePhoneNumNameActivity;
import com.welvono.view.PromptDialog;

public class RegisteredClauseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bt_reject)
    Button btReject;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View titleView = LayoutInflater.from(this).inflate(R.layout.activity_registered_clause, relContent, false);
        relContent.addView(titleView);
        ButterKnife.bind(this);

        // getIntentData has to run after bind, because it may hide ll_btn.
        titleBar.setTitleStr(R.string.clause_title);
        getIntentData();
        webView.loadUrl("file:///android_asset/clause.html");
        btReject.setOnClickListener(this);
        btAgree.setOnClickListener(this);
    }


    @Override
    public void loadDataToView(Object object) {

    }

    /**
     * These extras from the caller are kept only to be forwarded when the user agrees.
     */
    private String areaCode;
    private String phoneNum;
    private String authCode;
    private boolean isH5;

    private void getIntentData() {
        areaCode = getIntent().getStringExtra("areaCode");
        phoneNum = getIntent().getStringExtra("phoneNum");
        authCode = getIntent().getStringExtra("authCode");
        isH5 = getIntent().getBooleanExtra("isH5", false);
        // An absent or empty phone number gives a read-only view, as when the page is opened from
        // the entry screen's footer with no extras.
        if (TextUtils.isEmpty(phoneNum)) {
            ll_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reject:
                PromptDialog promptDialog = new PromptDialog(this, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        RegisteredClauseActivity.this.finish();
                    }

                    @Override
                    public void onClickRight() {

                    }
                };
                // Only the left button is shown and tapping it finishes this page; touching
                // outside the dialog cannot dismiss it.
                promptDialog.setCanceledOnTouchOutside(false);
                promptDialog.setTitle(R.string.hint);
                promptDialog.setContentString(R.string.guest_hint);
                promptDialog.setRightBtVisible(false);
                promptDialog.setLeftBtString(R.string.i_know);
                promptDialog.showDialog();
                // Refusal is recorded as soon as the dialog opens, before the user acknowledges
                // it.
                ConfigParameters.agreeTerms = false;
                break;
            case R.id.bt_agree:
                ConfigParameters.agreeTerms = true;
                // The true flag and the forwarded extras go to the next screen, and this page
                // finishes so back does not return to the terms.
                RevisePhoneNumNameActivity.start(this, true, phoneNum, authCode, areaCode, isH5);
                finish();
                break;
        }
    }

    /**
     * Picks a power-of-two downscale factor from measured bounds. Images within reqWidth and
     * reqHeight return 1. Otherwise the factor doubles until half the width and half the height,
     * each divided by it, both fit. Example: 4000x3000 against 1000x1000 gives halves of 2000 and
     * 1500; factor 2 gives 1000 and 750, so 2 is returned.
     */
    private int caculateSampleSize(BitmapFactory.Options o, int reqWidth, int reqHeight) {
        final int width = o.outWidth;
        final int height = o.outHeight;
        int sampleSize = 1;
        int halfWidth = width;
        int halfHeight = height;
        if (width > reqWidth || height > reqHeight) {
            halfWidth = width / 2;
            halfHeight = height / 2;
            while ((halfWidth / sampleSize) > reqWidth || (halfHeight / sampleSize) > reqHeight) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

}
