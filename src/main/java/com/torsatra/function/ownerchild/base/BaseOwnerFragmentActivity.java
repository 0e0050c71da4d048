/*
 * Shows one list screen, picked by an integer code from the launching intent, as one or two
 * BaseOwnerFragment pages in a ViewPager with a two-button tab row above them. onCreate inflates
 * the layout into the inherited relContent container, binds views and then reads the code. That
 * order matters because the title and pager setup both read entityTypeCode and both touch bound
 * views. The code sets the title text, decides whether the right title action shows, and sets how
 * many pages are built. setSelect records currentPos, highlights a tab and moves the pager, and
 * both swipes and button clicks go through it.
 */
package com.torsatra.function.ownerchild.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseFragmentActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.constant.KeyConstant;
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter;
import com.torsatra.function.ownerchild.ContrastListActivity;
import com.welvono.view.CommonTitleBar;
import com.welvono.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有fragment
 */
public class BaseOwnerFragmentActivity  extends BaseFragmentActivity implements View.OnClickListener, CommonTitleBar.CommonTitleBarOnClickListener {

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
    @BindView(R.id.lin_table)
    LinearLayout linTable;
    private List<BaseOwnerFragment> fragmentList;
    private AppointmentTimeViewPageAdapter viewPageAdapter;
    /**
     * Screen code read once in getIntentData; it is -1 when no data URI is present and no code
     * extra was passed. It drives the title in initTitle and the page count in initViewPager.
     */
    private int entityTypeCode;//你当前的浏览什么页面 验看列表什么的
    /**
     * Index of the highlighted tab, 0 for the left button and 1 for the right. Only setSelect sets
     * it, and the tip's close button reuses it.
     */
    private int currentPos = 0;//当前点那个按钮 看买方还是卖方

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated with attachToRoot false and then added by hand, so layout params come from
        // relContent and the view is attached once.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base_owner_fragment, relContent, false);
        relContent.addView(view);
        // Binding must come before the init calls below, because they all use the bound buttons,
        // pager and tip row.
        ButterKnife.bind(this);
        getIntentData();
        initTitle();
        initViewPager();
        initOnClick();
    }

    private void initTitle() {
        titleBar.setRightStr(R.string.housing_contrast);
        titleBar.setCommonTitleBarOnClickListener(this);
        // The right title text is hidden for codes 1, 2, 4, 5, 6, 7, 9 and 11, so the compare
        // action in onRightClick is reachable only for the others, for example 3, 8 and 10.
        if (entityTypeCode == 1 || entityTypeCode == 2 || entityTypeCode == 9 || entityTypeCode == 5 || entityTypeCode == 6 || entityTypeCode == 7 || entityTypeCode == 4 ||entityTypeCode == 11) {
            titleBar.setRightStrVisibile(false);
        }
        // Case 9 swaps the standard title bar for titleBar3, case 10 also reveals the tip row, and
        // case 11 relabels the two tab buttons. Any other code, -1 included, leaves the title
        // unset.
        switch (entityTypeCode) {
            case 3:
                titleBar.setTitleStr(R.string.browsing_history);
                break;
            case 2:
                titleBar.setTitleStr(R.string.subscription_list);
                break;
            case 7:
                titleBar.setTitleStr(R.string.intending_remind);
                break;
            case 6:
                titleBar.setTitleStr(R.string.successful_trades_list);
                break;
            case 5:
                titleBar.setTitleStr(R.string.bargaining_list);
                break;
            case 1://预约行程
                titleBar.setTitleStr(R.string.appointment_schedule);
                break;
            case 4:
                titleBar.setTitleStr(R.string.checking_list);
                break;
            case 9:
                titleBar.setVisibility(View.GONE);
                titleBar3.setVisibility(View.VISIBLE);
                titleBar3.setTitleStr(R.string.check_progress);
                break;
            case 10://今日可见
                linTip.setVisibility(View.VISIBLE);
                titleBar.setTitleStr(R.string.today_see);
                break;
            case 11:
                titleBar.setTitleStr(getString(R.string.order_center));
                btLeft.setText(getString(R.string.owner));
                btRight.setText(R.string.tenant_buyer);
                break;
            case 8:
                titleBar.setTitleStr(R.string.love_list);
                break;
            default:
        }
    }

    private void initOnClick() {
        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    private void getIntentData() {
        // An intent carrying a data URI forces code 11 whatever its extras hold; otherwise the
        // BEAN_CODE extra is used, with -1 as the default.
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            entityTypeCode = 11;
        } else {
            entityTypeCode = getIntent().getIntExtra(KeyConstant.BEAN_CODE, -1);
        }
        if (-1 == entityTypeCode) {
            new Exception("entityTypeCode = -1 ,缺少传参");
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
      // Page 0 always exists and is built with type 0. For code 9 it is the only page and the tab
      // row is hidden; for any other code a type 1 page is added and the row is shown. Example:
      // code 5 gives pages [5/0, 5/1].
      BaseOwnerFragment  mFragment = BaseOwnerFragment.newInstance(entityTypeCode, 0);
        fragmentList.add(mFragment);
        if (entityTypeCode == 9) {
            linTable.setVisibility(View.GONE);
        } else {
            BaseOwnerFragment  mFragment2 = BaseOwnerFragment.newInstance(entityTypeCode, 1);
            fragmentList.add(mFragment2);
            linTable.setVisibility(View.VISIBLE);
        }

        // The adapter is given this list, so fragmentList order fixes the page index that
        // setSelect and onRightClick rely on.
        viewPageAdapter = new AppointmentTimeViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and currentPos in step when the user swipes instead of
                // tapping.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Code 2 opened with the extra houseType set to 1 starts on the second page; any other
        // value stays on page 0.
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
        // Both buttons are reset first and the tapped one is highlighted. setSelect then repeats
        // the same reset and highlight, so setSelect decides the final look.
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
                // Closing the tip reapplies the stored tab, so the highlight and page stay as they
                // were.
                setSelect(currentPos);
                break;
        }
    }

    /**
     * 切换viewPager
     */
    private void setSelect(int position) {
        // Positions other than 0 and 1 leave both buttons unhighlighted, but they are still passed
        // on to the pager.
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
        // Resource id 0 removes the background, which undoes bg_tab_select.
        btLeft.setBackgroundResource(0);
        btRight.setBackgroundResource(0);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(this, ContrastListActivity.class);
        // Takes the page now shown from the adapter, casts it to BaseOwnerFragment and hands its
        // mDatas to ContrastListActivity under the key "datas".
        intent.putExtra("datas", ((BaseOwnerFragment) viewPageAdapter.getItem(viewPager.getCurrentItem())).mDatas);
        startActivity(intent);
    }
}
