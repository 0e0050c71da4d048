/*
 * Shows the about-us page inside the base activity's content area. It adds the layout and binds
 * the banner view, hides the default title bar in favour of the alternate one with the
 * platform-introduction title, and loads a bundled drawable into the banner with rounded corners.
 */
package com.torsatra.function.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.welvono.until.ImageLoaderUtil;

//app介绍--关于我们
public class AppIntroductionActivity extends BaseActivity {


    @BindView(R.id.iv_about_banner)
    ImageView ivAboutBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_about_us,relContent,false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.platform_introduction);
        ImageLoaderUtil.loadRoundedCorners(this,R.drawable.about_img,ivAboutBanner);

    }

    /**
     * This screen uses no presenter, so this returns null and loadDataToView stays empty.
     */
    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object data) {

    }
}
