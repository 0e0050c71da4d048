/*
 * Keeps the pull header hidden above the first row with a negative top padding equal to its
 * height, and grows it at half the finger's distance as the finger drags down from the top.
 * Releasing after pulling at least the header's height sets isRefreshing and calls onRefresh, and
 * onScroll calls onLoad when the last row comes into view. The two flags block repeat calls until
 * the owner clears them with onRefreshComplete and onLoadComplete.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvono.R;

/**
 * A ListView with pull-to-refresh (drag down at the top) and load-more (reaching the footer at
 * the end). The owner ends each with onRefreshComplete / onLoadComplete.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    /** The "loading more" row at the end; the owner may remove it when there is no next page. */
    public TextView footer;
    private TextView header;
    private int headerHeight;
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private boolean isRefreshing;
    private boolean isLoading;
    /**
     * Y where the pull began, or -1 while the touch has not been at the top of the list.
     */
    private float startY = -1;

    public AutoListView(Context context) {
        this(context, null);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Header height is 48dp.
        headerHeight = pad * 3;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setHeight(headerHeight);
        header.setText(R.string.pull_to_refresh_corec);
        // A top padding of minus the height hides the header above the list.
        header.setPadding(0, -headerHeight, 0, 0);
        // Added as not selectable, so neither the header nor the footer counts as a clickable
        // item.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText(R.string.loading_more_corec);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void onRefreshComplete() {
        isRefreshing = false;
        header.setText(R.string.pull_to_refresh_corec);
        header.setPadding(0, -headerHeight, 0, 0);
    }

    public void onLoadComplete() {
        isLoading = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that started lower down begins counting once the list reaches the top.
                if (startY < 0 && getFirstVisiblePosition() == 0) {
                    startY = ev.getY();
                }
                if (startY >= 0 && !isRefreshing) {
                    int pull = (int) ((ev.getY() - startY) / 2);
                    if (pull > 0) {
                        // The header shows pull minus its height, with the pull capped at twice
                        // the height; e.g. headerHeight 144 and a 200px drag give pull 100 and a
                        // padding of -44.
                        header.setPadding(0, Math.min(pull, headerHeight * 2) - headerHeight, 0, 0);
                        header.setText(pull >= headerHeight ? R.string.release_to_refresh_corec : R.string.pull_to_refresh_corec);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (startY >= 0 && !isRefreshing) {
                    // Refreshes only when a listener is set; otherwise even a full pull just hides
                    // the header again.
                    if ((ev.getY() - startY) / 2 >= headerHeight && onRefreshListener != null) {
                        isRefreshing = true;
                        header.setText(R.string.refreshing_corec);
                        header.setPadding(0, 0, 0, 0);
                        onRefreshListener.onRefresh();
                    } else {
                        header.setPadding(0, -headerHeight, 0, 0);
                    }
                }
                startY = -1;
                break;
        }
        // Every event still goes to the list, so it scrolls as usual alongside the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only when the list holds rows beyond the header and footer, and the footer is shown.
        if (!isLoading && !isRefreshing && onLoadListener != null && getFooterViewsCount() > 0
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the callback, so scroll events during loading do not call onLoad again.
            isLoading = true;
            onLoadListener.onLoad();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
