/*
 * Hosts three owner list pages in a ViewPager under three tab labels and keeps the highlighted tab
 * in step with the shown page. Page index maps to tab as 0 proprietor, 1 rent, 2 sale. setSelect
 * is the one place that applies that mapping, and both tab clicks and page swipes end in it.
 * onCreate must bind views before initViewPager, because setSelect touches the tabs and the pager.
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

public class BargainingListActivity2 extends BaseFragmentActivity implements View.OnClickListener, CommonTitleBar.CommonTitleBarOnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The add order in initViewPager is the page order the adapter shows.
     */
    private List<BaseOwnerFragment> fragmentList;
    private AppointmentTimeViewPageAdapter viewPageAdapter;
    @BindView(R.id.tx_proprietor)
    TextView txProprietor;
    @BindView(R.id.tx_rent)
    TextView txRent;
    @BindView(R.id.tx_sale)
    TextView txSale;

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

        // The pages share a first argument of 5 and take 2, 0 and 1 as second argument for pages
        // 0, 1 and 2.
        BaseOwnerFragment fragment = BaseOwnerFragment.newInstance(5, 2);
        fragmentList.add(fragment);
        BaseOwnerFragment fragment1 = BaseOwnerFragment.newInstance(5, 0);
        fragmentList.add(fragment1);
        BaseOwnerFragment fragment2 = BaseOwnerFragment.newInstance(5, 1);
        fragmentList.add(fragment2);
        viewPageAdapter = new AppointmentTimeViewPageAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 3 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes route here. setSelect then calls setCurrentItem with the page already
                // current, which ViewPager ignores, so the two do not loop.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the adapter does not report page 0 as selected, so the first tab is highlighted
        // here.
        setSelect(0);
    }

    private void initTitle() {
        titleBar.setTitleStr(R.string.bargaining_list);
        titleBar.setCommonTitleBarOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The highlight set below is redone by setSelect, which resets all tabs again, so the
        // visible result comes from setSelect alone.
        resetView();
        switch (v.getId()) {
            case R.id.tx_proprietor:

                txProprietor.setTextColor(getResources().getColor(R.color.colorPrimary));
                txProprietor.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(0);
                break;
            case R.id.tx_rent:
                txRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                txRent.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(1);
                break;
            case R.id.tx_sale:
                txSale.setTextColor(getResources().getColor(R.color.colorPrimary));
                txSale.setBackgroundResource(R.drawable.bg_tab_select);
                setSelect(2);
                break;
        }
    }

    /**
     * Resets all three tabs, highlights the one for page i, then moves the pager. Example: tapping
     * tx_sale on page 0 calls setSelect(2), which colors txSale and moves to page 2. The resulting
     * onPageSelected(2) calls setSelect(2) once more with no further page change.
     */
    private void setSelect(int i) {
        resetView();
        switch (i) {
            case 0:
                txProprietor.setTextColor(getResources().getColor(R.color.colorPrimary));
                txProprietor.setBackgroundResource(R.drawable.bg_tab_select);
                break;
            case 1:
                txRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                txRent.setBackgroundResource(R.drawable.bg_tab_select);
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
        // Resource id 0 clears the background, leaving bg_tab_select only on the tab that
        // setSelect highlights afterwards.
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
