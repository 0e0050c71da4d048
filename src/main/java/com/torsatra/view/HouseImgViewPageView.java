/*
 * Shows a list of image URLs in a ViewPager with a row of indicator dots. setData builds one page
 * per URL, hands the pages and URLs to a new adapter and draws the dots. This view listens for
 * page changes and redraws the dots with the current page enabled. setItemViewOnClickListener
 * reaches the adapter created by setData, so it only takes effect afterwards.
 */
package com.torsatra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.torsatra.R;
import com.welvono.until.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseImgViewPageView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewPager viewPager;
    private LinearLayout bannerPage; //banner的点
    private List<View> views;
    /**
     * Dot size and left margin in pixels, 5 dp converted once in initView.
     */
    private int IndicatorDotWidth;//指示点的宽度
    private HouseImgViewPagerAdapter adapter;
    public HouseImgViewPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_house_img_viewpage,this);
        viewPager = findViewById(R.id.vp_img);
        bannerPage = findViewById(R.id.bannerPage);
        views = new ArrayList<>();
        IndicatorDotWidth = DisplayUtil.dp2px(context,5.0F);

    }


    public void setData(List<String> list,int position){
        // A null or empty list returns early and keeps the previous pages and dots.
        if(list  != null && list.size() > 0) {
            views.clear();
            bannerPage.removeAllViews();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Each URL gets its own inflated page view; with no parent given, the root's
                // layout params from the XML are dropped.
                View view = LayoutInflater.from(context).inflate(R.layout.guid_view1, null);
                views.add(view);
            }
            adapter = new HouseImgViewPagerAdapter(views, context);
            adapter.setUrls(list);
            viewPager.setAdapter(adapter);
            // Removed first, so repeated setData calls keep this listener registered only once.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            // A single image gets no dots; onPageSelected applies the same one-page rule.
            if (views.size() > 1) {
                for (int i = 0; i < views.size(); i++) {
                    View view = new View(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IndicatorDotWidth, IndicatorDotWidth);
                    params.setMargins(IndicatorDotWidth, 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackgroundResource(R.drawable.dot_bg_selector);
                    // Dots start with index 0 enabled and the rest disabled; the position argument
                    // does not affect them here.
                    if (i == 0) {
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                    bannerPage.addView(view);
                }
            }
            adapter.setListViewPosition(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Rather than toggling states, all dots are removed and recreated, enabling only the one
        // at the selected index; with 3 images and position 2, the third dot is enabled.
        if(bannerPage != null){
            bannerPage.removeAllViews();
        }
        if (views.size() <= 1) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IndicatorDotWidth, IndicatorDotWidth);
            params.setMargins(IndicatorDotWidth, 0, 0, 0);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.dot_bg_selector);
            if (position == i) {
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
            bannerPage.addView(view);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Refreshes the dots directly before moving the pager, so the indicator matches position even
     * if the listener does not fire.
     */
    public void setViewPagerPosition(int position){
        onPageSelected(position);
        viewPager.setCurrentItem(position);
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener itemViewOnClickListener){
        // Before setData has created an adapter the listener is dropped, and each later setData
        // builds a new adapter without it, so this must be called again after every setData.
        if(adapter != null){
            adapter.itemViewOnClickListener = itemViewOnClickListener;
        }
    }
}
