/*
 * Stacks a ViewPager with a row of dots at the bottom center. setData copies the URLs, rebuilds
 * every page and adds one dot per image when there are at least two. The page listener enables
 * only the selected page's dot, which the selector background shows as current. The auto-turn task
 * runs on a main-thread handler and reposts itself, so only stopBannerTask or detaching from the
 * window ends it.
 */
package com.welvono.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvono.R;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel with page dots. It can turn its pages itself (startBannerScrollTask) and
 * reports taps with the page's position.
 */
public class BannerView extends FrameLayout {

    /** Number of images shown. */
    public int count;
    private final ViewPager viewPager;
    private final LinearLayout dots;
    /**
     * The adapter's own list, filled by copying in setData, so later changes to the caller's list
     * leave the pages unchanged.
     */
    private final List<String> urls = new ArrayList<>();
    private BannerOnClickListener bannerOnClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                // Wraps from the last page to the first; e.g. with 4 images, page 3 goes to (3 +
                // 1) % 4 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposted even with one image or none, so the timer keeps running until it is
            // removed.
            handler.postDelayed(this, interval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = DisplayUtil.dp2px(context, 8);
        addView(dots, dotsParams);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setEnabled(i == position);
                }
            }
        });
    }

    public void setData(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        count = urls.size();
        // getItemPosition returns POSITION_NONE, so every page is rebuilt instead of being reused.
        viewPager.getAdapter().notifyDataSetChanged();
        // Goes back to the first page without animation.
        viewPager.setCurrentItem(0, false);
        dots.removeAllViews();
        // With one image or none, no dots are shown.
        if (count > 1) {
            int size = DisplayUtil.dp2px(getContext(), 6);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Margins of half the dot size leave a gap of one dot width between neighbouring
                // dots.
                params.setMargins(size / 2, 0, size / 2, 0);
                dot.setBackgroundResource(R.drawable.dot_bg_selector);
                // Only the first dot is enabled, matching page 0 set above.
                dot.setEnabled(i == 0);
                dots.addView(dot, params);
            }
        }
    }

    public void setOnClickListener(BannerOnClickListener bannerOnClickListener) {
        this.bannerOnClickListener = bannerOnClickListener;
    }

    /** Turns to the next page every intervalMillis until stopBannerTask. */
    public void startBannerScrollTask(long intervalMillis) {
        // Removing the task first keeps a repeated start from running two timers at once.
        handler.removeCallbacks(scrollTask);
        interval = intervalMillis;
        handler.postDelayed(scrollTask, interval);
    }

    public void stopBannerTask() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-posting task when the view leaves the window.
        handler.removeCallbacks(scrollTask);
    }

    public interface BannerOnClickListener {
        void onClickListener(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.load(getContext(), urls.get(position), img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerOnClickListener != null) {
                        // The position is the page index captured when the page was created, which
                        // is also the index into the list given to setData.
                        bannerOnClickListener.onClickListener(position);
                    }
                }
            });
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are removed from the container when the pager drops them, so only the pages it
            // keeps stay attached.
            container.removeView((View) object);
        }
    }
}
