/*
 * Shows two owner list pages in a ViewPager under three tab labels and keeps the highlighted tab
 * in step with the shown page, with titleBar3 in place of the usual title bar. Page index maps to
 * tab as 0 rent, 1 proprietor, 2 sale. setSelect applies that mapping, and both tab clicks and
 * page swipes end in it. Views must be bound before initViewPager runs, since setSelect touches
 * the tabs and the pager.
 */
package com.torsatra.function.ownerchild;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseFragmentActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.ownerchild.base.BaseOwnerFragment;
import com.torsatra.function.ownerchild.adapter.AppointmentTimeViewPageAdapter;
import com.welvono.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BargainingListActivity3 extends BaseFragmentActivity implements View.OnClickListener, CommonTitleBar.CommonTitleBarOnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tx_proprietor)
    TextView txProprietor;
    @BindView(R.id.tx_rent)
    TextView txRent;
    @BindView(R.id.tx_sale)
    TextView txSale;
    /**
     * Holds two pages in add order: index 0 is built with second argument 0 and index 1 with 2.
     */
    private List<BaseOwnerFragment> fragmentList;
    private AppointmentTimeViewPageAdapter viewPageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
        View content = LayoutInflater.from(this).inflate(R.layout.activity_bargain_owner, relContent, false);
        relContent.addView(content);
        ButterKnife.bind(this);
        initTitle();
        initViewPager();
        initOnClick();
    }

    private void initOnClick() {
        txProprietor.setOnClickListener(this);
        txRent.setOnClickListener(this);
        txSale.setOnClickListener(this);
    }

    private void initViewPager() {
        fragmentList = new ArrayList<BaseOwnerFragment>();

        BaseOwnerFragment fragment = BaseOwnerFragment.newInstance(5, 0);
        fragmentList.add(fragment);
        BaseOwnerFragment fragment1 = BaseOwnerFragment.newInstance(5, 2);
        fragmentList.add(fragment1);
        viewPageAdapter = new AppointmentTimeViewPageAdapter(getSupportFragmentManager(), fragmentList);
        // The limit exceeds the two pages, so both stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes route here, and setSelect's own setCurrentItem call hits the already
                // current page, which ViewPager ignores.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter does not report page 0 as selected, so the rent tab is highlighted here.
        setSelect(0);
    }

    private void initTitle() {
        // Hides the regular title bar and shows titleBar3, which carries the title instead.
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.bargaining_list);
    }

    @Override
    public void onClick(View v) {
        resetView();
        switch (v.getId()) {
            // Proprietor maps to page 1 and rent to page 0 here; setSelect then resets and redoes
            // the highlight for that page.
            case R.id.tx_proprietor:

                txProprietor.setTextColor(getResources().getColor(R.color.colorPrimary));
                txProprietor.setBackgroundResource(R.drawable.bg_tab_select);

                setSelect(1);
                break;
            case R.id.tx_rent:
                txRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                txRent.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(0);
                break;
            case R.id.tx_sale:

                txSale.setTextColor(getResources().getColor(R.color.colorPrimary));
                txSale.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(2);
                break;
        }
    }

    /**
     * Example: swiping to page 1 calls setSelect(1), which resets all tabs and colors
     * txProprietor, while page 0 colors txRent.
     */
    private void setSelect(int i) {
        resetView();
        switch (i) {
            case 0:
                txRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                txRent.setBackgroundResource(R.drawable.bg_tab_select);
                break;
            case 1:
                txProprietor.setTextColor(getResources().getColor(R.color.colorPrimary));
                txProprietor.setBackgroundResource(R.drawable.bg_tab_select);
                break;
            case 2:
                txSale.setTextColor(getResources().getColor(R.color.colorPrimary));
                txSale.setBackgroundResource(R.drawable.bg_tab_select);
                break;
        }
        viewPager.setCurrentItem(i);
    }

    private void resetView() {

        txProprietor.setTextColor(getResources().getColor(R.color.colorTextMain));
        txRent.setTextColor(getResources().getColor(R.color.colorTextMain));
        txSale.setTextColor(getResources().getColor(R.color.colorTextMain));
        // Resource id 0 removes the background, so only the tab highlighted afterwards keeps
        // bg_tab_select.
        txProprietor.setBackgroundResource(0);
        txRent.setBackgroundResource(0);
        txSale.setBackgroundResource(0);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object object) {

    }
}
