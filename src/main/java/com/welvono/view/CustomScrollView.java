/*
 * A ScrollView that reports each scroll position change, with the new and old offsets, to one
 * optional listener set through setOnScrollChangeListener. The callback runs after the
 * ScrollView's own handling, and with no listener the change is simply ignored.
 */
package com.welvono.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
    }

    public void setOnScrollChangeListener(OnScrollChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;
    }

    public CustomScrollView(Context context) {
        super( context );
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged( x, y, oldX, oldY );
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged( this, x, y, oldX, oldY );
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
