/*
 * A ScrollView that forwards every scroll change to an optional listener and, while the content
 * sits at the top, turns a downward drag into a pull on a registered header view. On each
 * ACTION_MOVE it latches a start position, pushes the header down by setting its top margin to the
 * drag distance, and keeps the events for itself. Once the drag passes 500 pixels it resets and
 * calls the banner listener. Any other action clears the drag state and the margin, and the pull
 * only happens after setmOnScrollShowBannerListener has supplied a listener.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class CustomRefreshScrollView extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;

    private OnScrollShowBannerListener mOnScrollShowBannerListener;

    private View heardView;

    private int lastY;

    public CustomRefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;
    }

    public CustomRefreshScrollView(Context context) {
        super( context );
    }

    public CustomRefreshScrollView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    public void setmOnScrollShowBannerListener(View view, OnScrollShowBannerListener mOnScrollShowBannerListener) {
        this.mOnScrollShowBannerListener = mOnScrollShowBannerListener;
        this.heardView = view;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged( x, y, oldX, oldY );
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged( this, x, y, oldX, oldY );
        }
    }

    /**
     * A startY of 0 means no pull is being tracked, so a touch exactly at y 0 can never start one.
     */
    private int startY = 0;
    /**
     * Becomes true once the header has moved in this gesture; while true, onTouchEvent returns
     * true without calling ScrollView, so the content does not scroll under the pull.
     */
    private boolean isConsumption = false;


    /**
     * The new params copy the header's width and height, set the top margin to top and the other
     * margins to 0, and then the header takes focus.
     */
    private void topPadding(int top) {
        if (heardView != null) {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams( heardView.getLayoutParams() );
            params.setMargins( 0, top, 0, 0 );
            heardView.setLayoutParams( params );
            setFocusable( heardView );
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any non-move action, such as down, up or cancel, ends the gesture, clears all drag state
        // and puts the header margin back to 0.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            Log.e( "ggg", " ev.getAction() = " + ev.getAction() );
            lastY = 0;
            isConsumption = false;
            startY = 0;
            topPadding( 0 );
        } else {
            // The start point is latched only on a move while the content is scrolled fully to the
            // top.
            if (startY == 0 && this.getScrollY() == 0) {
                startY = (int) ev.getY();
            }
            if (mOnScrollShowBannerListener != null && startY != 0) {
                // There is 20 pixels of slack: with startY 100, the header stays put until the
                // finger is below y 120.
                if (ev.getY() - 20 > startY) {
                    // Only moves further down than the last recorded y grow the margin; for
                    // example, at y 250 with a start of 100 the margin becomes 150.
                    if (lastY < ev.getY()) {
                        isConsumption = true;
                        topPadding( (int) (ev.getY() - startY) );
                    }
                    // Past 500 pixels, for example at y 620 with a start of 100, the header snaps
                    // back, the content returns to the top and the listener fires; with startY at
                    // 0, the next move latches a fresh start point.
                    if (500 < (ev.getY() - startY)) {
                        startY = 0;
                        topPadding( 0 );
                        isConsumption = false;
                        this.setScrollY( 0 );
                        mOnScrollShowBannerListener.onScrollShowBanner();

                    }
                    lastY = (int) ev.getY();
                }
            }
        }
        Log.e( "ggg", "isConsumption = " + isConsumption );
        if (!isConsumption) {
            return super.onTouchEvent( ev );
        } else {
            return true;
        }
    }

    private void setFocusable(View v) {
        v.setFocusable( true );
        v.setFocusableInTouchMode( true );
        v.requestFocus();
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(CustomRefreshScrollView scrollView, int x, int y, int oldX, int oldY);

    }

    public interface OnScrollShowBannerListener {
        void onScrollShowBanner();
    }
}
