/*
 * Maps values linearly onto a horizontal track inset by one thumb radius at each end, so thumbs
 * centred at the ends stay inside the padding. toX and toValue convert between a value and an x
 * position. onDraw uses them to paint the grey track, the blue selected span and both thumbs.
 * onTouchEvent picks the nearer thumb on down and moves it through toValue, clamped so the left
 * value never passes the right. The listener hears each change, with fromUser true only for
 * touches, and the start and end of each drag.
 */
package com.welvono.view.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs choosing a range between min and max, with optional tick mark
 * texts spread evenly under the track.
 */
public class RangeSeekBar extends View {

    private float min = 0;
    private float max = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private CharSequence[] tickMarkTextArray;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, used to turn the dp sizes below into pixels.
     */
    private final float density;
    /** 0 none, 1 left thumb, 2 right thumb. */
    private int dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current values into the new range.
        setValue(leftValue, rightValue);
    }

    public void setValue(float leftValue, float rightValue) {
        // The left value is clamped to [min, max] and the right one to [left, max], so left ≤
        // right holds afterwards; e.g. with range 0..100, setValue(80, 30) gives 80 and 80.
        this.leftValue = Math.max(min, Math.min(leftValue, max));
        this.rightValue = Math.max(this.leftValue, Math.min(rightValue, max));
        invalidate();
        if (listener != null) {
            // Reported with fromUser false because the change came from code.
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius();
    }

    private float toX(float value) {
        // Linear mapping: with min 0, max 100, trackStart 30 and trackWidth 200, value 25 sits at
        // 30 + 0.25 × 200 = 80. A zero range puts every value at the track start.
        return max == min ? trackStart() : trackStart() + (value - min) / (max - min) * trackWidth();
    }

    private float toValue(float x) {
        // Touches beyond the track clamp to its nearest end, and a track with no width yields min.
        float ratio = trackWidth() <= 0 ? 0 : (x - trackStart()) / trackWidth();
        ratio = Math.max(0, Math.min(1, ratio));
        return min + ratio * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one thumb diameter, plus 24dp for tick texts whenever an array is set
        // (even an empty one), plus the vertical padding.
        int height = (int) (2 * thumbRadius() + (tickMarkTextArray != null ? 24 * density : 0))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, paint);
        paint.setColor(Color.parseColor("#1E7FD8"));
        canvas.drawLine(toX(leftValue), cy, toX(rightValue), cy, paint);
        canvas.drawCircle(toX(leftValue), cy, thumbRadius(), paint);
        canvas.drawCircle(toX(rightValue), cy, thumbRadius(), paint);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            paint.setColor(Color.parseColor("#666666"));
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            int n = tickMarkTextArray.length;
            for (int i = 0; i < n; i++) {
                // Ticks are spaced evenly, the first at the track start and the last at its end; a
                // single tick sits at the start.
                float x = n == 1 ? trackStart() : trackStart() + trackWidth() * i / (n - 1);
                canvas.drawText(tickMarkTextArray[i].toString(), x, cy + thumbRadius() + 16 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(leftValue));
                float dr = Math.abs(x - toX(rightValue));
                // The nearer thumb is taken. On a tie (thumbs on top of each other) the left one
                // is taken when the right is at max, or when the touch is left of the thumbs and
                // the left can still go lower; otherwise the right one is taken. This way the pair
                // can always be pulled apart.
                dragging = dl < dr || (dl == dr
                        && (rightValue >= max || (x < toX(leftValue) && leftValue > min))) ? 1 : 2;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == 1);
                }
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once, before any move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && dragging != 0) {
                    listener.onStopTrackingTouch(this, dragging == 1);
                }
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = toValue(x);
        if (dragging == 1) {
            // Each thumb stops at the other, so a drag can never cross them.
            leftValue = Math.min(value, rightValue);
        } else if (dragging == 2) {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
