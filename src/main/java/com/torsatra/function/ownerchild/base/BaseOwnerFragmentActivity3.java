/*
 * Shows a list screen as a ViewPager of BaseOwnerFragment pages, using its own title rows in place
 * of the inherited title bar, which initTitle always hides. The screen code comes from the intent;
 * code 11 builds two pages and shows the tab row, and every other code builds one page. onCreate
 * binds views and registers with EventBus before reading the code, and onDestroy unregisters. So
 * the instance receives SearchKeywordEntity events for its whole lifetime and closes when one
 * arrives. Tab clicks, swipes and the initial houseType choice all go through setSelect, which
 * keeps currentPos, the button highlight and the pager in step.
 */
package com.torsatra.function.ownerchild.base;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseFragmentActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.constant.KeyConstant;
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.welvono.view.CommonTitleBar;
import com.welvono.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带有fragment
 */
public class BaseOwnerFragmentActivity3 extends BaseFragmentActivity implements View.OnClickListener, CommonTitleBar.CommonTitleBarOnClickListener {

    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.lin_tip)
    LinearLayout linTip;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rel_finish)
    RelativeLayout relFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.lin_title_1)
    RelativeLayout linTitle1;
    @BindView(R.id.lin_title_2)
    LinearLayout linTitle2;
    @BindView(R.id.lin_title_back)
    LinearLayout linTitleLeft;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;

    private List<BaseOwnerFragment> fragmentList;
    private AppointmentTimeViewPageAdapter viewPageAdapter;
    private int entityTypeCode;//你当前的浏览什么页面 验看列表什么的
    private int currentPos = 0;//当前点那个按钮 看买方还是卖方

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep holding this
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base_owner_fragment3, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        // finishData is a sticky subscriber, so a SearchKeywordEntity already posted as sticky is
        // delivered during this call and finish() runs inside onCreate.
        EventBus.getDefault().register(this);
        getIntentData();
        initTitle();
        initViewPager();
        initOnClick();
    }

    private void initTitle() {
        // The inherited title bar is always hidden. Codes 8 and 11 show titleBar3 instead, and
        // other codes keep only the layout's own title rows.
        titleBar.setVisibility(View.GONE);
        switch (entityTypeCode) {
            case 8:
                linTitle1.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
                titleBar3.setTitleStr(R.string.saved);
                titleBar3.setVisibility(View.VISIBLE);
                break;
            // Code 11 labels the left tab tenant/buyer and the right tab owner, which matches the
            // page order built in initViewPager.
            case 11:
                linTitle1.setVisibility(View.GONE);
                linTitle2.setVisibility(View.GONE);
                btLeft.setText(getString(R.string.tenant_buyer));
                btRight.setText(R.string.owner);
                tvTitle.setVisibility(View.GONE);
                titleBar3.setTitleStr(R.string.order);
                titleBar3.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    private void initOnClick() {
        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        relFinish.setOnClickListener(this);
        linTitleLeft.setOnClickListener(this);
    }

    private void getIntentData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            entityTypeCode = 11;
        } else {
            // With no data URI, the BEAN_CODE extra decides the screen; it is -1 when absent.
            entityTypeCode = getIntent().getIntExtra(KeyConstant.BEAN_CODE, -1);
        }
        if (-1 == entityTypeCode) {
            new Exception("entityTypeCode = -1 ,缺少传参");
        }
        // Only code 11 shows the tab row here. This touches a bound view, so getIntentData must
        // run after ButterKnife.bind.
        if (entityTypeCode == 11) {
            linTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Code 11 builds [11/1, 11/0], so page 0 is the type 1 list under the left tenant/buyer
        // button and page 1 is the type 0 list under the owner button. Any other code gets a
        // single type 0 page; for example, code 8 gives [8/0].
        if (entityTypeCode == 11) {
            fragmentList = new ArrayList<>();
            BaseOwnerFragment mFragment = BaseOwnerFragment.newInstance(entityTypeCode, 1);
            fragmentList.add(mFragment);
            mFragment = BaseOwnerFragment.newInstance(entityTypeCode, 0);
            fragmentList.add(mFragment);
        } else {
            fragmentList = new ArrayList<>();
            BaseOwnerFragment mFragment = BaseOwnerFragment.newInstance(entityTypeCode, 0);
            fragmentList.add(mFragment);
        }


        viewPageAdapter = new AppointmentTimeViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update currentPos and the highlight through the same path that clicks
                // use.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Code 2 with the extra houseType set to 1 asks for index 1 at start; other values keep
        // index 0.
        if (entityTypeCode == 2 && getIntent().getIntExtra("houseType", 0) == 1) {
            setSelect(1);
        }
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // Both tabs are cleared first. The tab branches then highlight through setSelect, and the
        // close branches finish without touching the pager.
        resetView();
        switch (view.getId()) {
            case R.id.bt_left:
                btLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                btLeft.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(0);
                break;
            case R.id.bt_right:
                btRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                btRight.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(1);
                break;
            case R.id.iv_delete:
                linTip.setVisibility(View.GONE);
                // Dismissing the tip reapplies the stored tab, so its highlight stays.
                setSelect(currentPos);
                break;
            // rel_finish and lin_title_back both simply close the activity.
            case R.id.rel_finish:
                finish();
                break;
            case R.id.lin_title_back:
                finish();
                break;
        }
    }

    /**
     * 切换viewPager
     */
    private void setSelect(int position) {
        // Records the index first so that a later tip dismissal can reapply it; an index other
        // than 0 or 1 leaves both buttons plain.
        currentPos = position;
        resetView();
        switch (position) {
            case 0:
                btLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                btLeft.setBackgroundResource(R.drawable.bg_tab_select);
                break;
            case 1:
                btRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                btRight.setBackgroundResource(R.drawable.bg_tab_select);
                break;
            default:
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 重置按钮
     */
    private void resetView() {
        btLeft.setTextColor(getResources().getColor(R.color.colorTextMain));
        btRight.setTextColor(getResources().getColor(R.color.colorTextMain));
        // Background resource 0 clears the selected-tab drawable.
        btLeft.setBackgroundResource(0);
        btRight.setBackgroundResource(0);
    }

    /**
     * Right title clicks do nothing here, and the inherited handler is not called.
     */
    @Override
    public void onRightClick() {
    }

    /**
     * Sticky means the latest sticky SearchKeywordEntity is also delivered at register time, and
     * MAIN mode runs this on the UI thread. The event's contents are ignored; its arrival alone
     * closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finishData(SearchKeywordEntity event) {
        finish();
    }
}
