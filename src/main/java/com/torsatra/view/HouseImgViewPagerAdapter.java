/*
 * Supplies a ViewPager with the picture pages of one list row. The page views are built by the
 * caller and passed in. Each page's ImageView is filled from the URL at the same index when the
 * page is created. A tap on any page reports the single row position set last, not the page index,
 * to itemViewOnClickListener.
 */
package com.torsatra.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torsatra.R;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * Pages of a list row's house pictures: one guid_view1 page per URL. A tap on a page reports the
 * row's position (setListViewPosition) to itemViewOnClickListener.
 */
public class HouseImgViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context context;
    private List<String> urls;
    private int listViewPosition;
    /**
     * Public and read at tap time, so a listener assigned after the pages exist still receives the
     * taps.
     */
    public ItemViewOnClickListener itemViewOnClickListener;

    public HouseImgViewPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setListViewPosition(int listViewPosition) {
        this.listViewPosition = listViewPosition;
    }

    @Override
    public int getCount() {
        // The page count comes from views, not urls. A page with no URL at its index keeps
        // whatever its ImageView already shows.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        ImageView img = view.findViewById(R.id.img);
        // Fewer URLs than views, or no URLs at all, is allowed; those pages simply skip loading.
        if (urls != null && position < urls.size()) {
            ImageLoaderUtil.load(context, urls.get(position), img);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listViewPosition is read when the tap happens, so the value from the most recent
                // setListViewPosition call is reported.
                if (itemViewOnClickListener != null) {
                    itemViewOnClickListener.itemOnClick(listViewPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in views and is attached again when the pager recreates
        // that page.
        container.removeView((View) object);
    }
}
