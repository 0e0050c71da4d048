// Stand-in for SmartRefreshLayout 1.1.x (not served): pull-to-refresh is androidx
// SwipeRefreshLayout's gesture and spinner; load-more fires when the inner list (RecyclerView,
// ListView, ScrollView...) is scrolled or pulled up past its end, and shows the default footer
// at the bottom until finishLoadMore. Keep a single content child in layouts.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torsatra.R;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    // Named in full: inside this class OnRefreshListener is SwipeRefreshLayout's own interface.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private boolean mLoading = false;
    private View mFooterView;
    private View mScrollingView;
    private long mLastScroll;
    private float mDownY;
    private final int mTouchSlop;
    private final Runnable mFinishRefresh = () -> finishRefresh();

    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = () -> {
        View scrolling = findScrollingView();
        if (scrolling == null) {
            return;
        }
        long scroll = scrollOffset(scrolling);
        boolean down = scroll > mLastScroll;
        mLastScroll = scroll;
        if (down && isShown() && !scrolling.canScrollVertically(1)) {
            loadMore();
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The swipe gesture reports here; the app's listener gets this layout.
        super.setOnRefreshListener(this::notifyRefresh);
        if (sHeaderCreator != null) {
            // The header the creator returns is dropped, so SwipeRefreshLayout's own spinner shows
            // whatever the creator builds.
            sHeaderCreator.createRefreshHeader(context, this);
        }
        if (attrs != null) {
            // Only these four srl attributes are read, and any other attribute is ignored.
            // srlPrimaryColor becomes the spinner's background and srlAccentColor its color.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableRefresh)) {
                setEnableRefresh(ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true));
            }
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore)) {
                setEnableLoadMore(ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, false));
            }
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlPrimaryColor)) {
                setProgressBackgroundColorSchemeColor(ta.getColor(R.styleable.SmartRefreshLayout_srlPrimaryColor, 0));
            }
            if (ta.hasValue(R.styleable.SmartRefreshLayout_srlAccentColor)) {
                setColorSchemeColors(ta.getColor(R.styleable.SmartRefreshLayout_srlAccentColor, 0));
            }
            ta.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content child, so SwipeRefreshLayout still takes the content as target.
        if (sFooterCreator != null && mFooterView == null) {
            mFooterView = sFooterCreator.createRefreshFooter(getContext(), this).getView();
            mFooterView.setVisibility(GONE);
            addView(mFooterView);
        }
    }

    /** The first color is the spinner's background, the second the spinner's own color. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0) {
            setProgressBackgroundColorSchemeResource(primaryColorId[0]);
        }
        if (primaryColorId.length > 1) {
            setColorSchemeResources(primaryColorId[1]);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        super.setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (noMoreData) {
            // The footer is simply hidden here. There is no no-more-data footer state like the
            // library's, and later load-more calls just return early.
            finishLoadMore();
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on unless setEnableLoadMore chose otherwise. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Unlike the library, a null listener also turns load-more on, but loadMore still returns
        // early while the listener is null.
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mFinishRefresh);
        // The spinner stops at once, with no success or failure state and no closing delay.
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Shows the spinner and calls the refresh listener after delayed ms (never within this call: the library animates first). */
    @Override
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || isRefreshing() || mLoading) {
            return false;
        }
        Runnable start = () -> {
            if (!isRefreshing() && !mLoading) {
                setRefreshing(true);
                notifyRefresh();
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            post(start);
        }
        return true;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // Nobody will finish it: end the refresh after a while, as the library does.
            postDelayed(mFinishRefresh, 3000);
        }
    }

    private void loadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || isRefreshing() || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        if (mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull up on content that cannot scroll further down (or at all) loads more.
                if (mDownY - ev.getY() > mTouchSlop) {
                    View scrolling = findScrollingView();
                    if (scrolling == null || !scrolling.canScrollVertically(1)) {
                        loadMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        View scrolling = findScrollingView();
        if (scrolling != null) {
            return scrolling.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mScrollingView = null;
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            // The footer is drawn over the bottom of the content, which does not move. The library
            // slides the content up to reveal its footer.
            int footerBottom = getMeasuredHeight() - getPaddingBottom();
            mFooterView.layout(getPaddingLeft(), footerBottom - mFooterView.getMeasuredHeight(),
                    getPaddingLeft() + mFooterView.getMeasuredWidth(), footerBottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        removeCallbacks(mFinishRefresh);
        super.onDetachedFromWindow();
    }

    /** The outermost scrollable view inside the content, found again after each layout. */
    private View findScrollingView() {
        if (mScrollingView != null) {
            return mScrollingView;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mFooterView) {
                queue.add(getChildAt(i));
            }
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
                mScrollingView = view;
                mLastScroll = scrollOffset(view);
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private static long scrollOffset(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).computeVerticalScrollOffset();
        }
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            View first = list.getChildAt(0);
            return ((long) list.getFirstVisiblePosition() << 20) - (first == null ? 0 : first.getTop());
        }
        return view.getScrollY();
    }
}
