package com.torsatra.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the booked-viewings tabs; pages slide by swipe or by tapping a tab.
 */
public class ViewPagerSilder extends ViewPager {

    public ViewPagerSilder(Context context) {
        super(context);
    }

    public ViewPagerSilder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
