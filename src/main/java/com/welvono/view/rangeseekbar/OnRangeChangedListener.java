/*
 * RangeSeekBar callbacks: both values with a from-user flag, and drag start and stop for each
 * thumb.
 */
package com.welvono.view.rangeseekbar;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
