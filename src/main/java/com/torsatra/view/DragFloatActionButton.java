/*
 * Makes a floating action button draggable across the screen and snaps it to the nearer side edge
 * on release. Screen width, height and status bar height are read once at construction.
 * onTouchEvent tracks the finger's raw position between events, shifts the view by each delta
 * within those bounds, and on UP animates it to the left or right edge. Taps still reach the
 * superclass; events after a drag starts do not.
 */
package com.torsatra.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsatra.until.ScreenUtils;

public class DragFloatActionButton extends FloatingActionButton {

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private int screenWidth;
    private int screenWidthHalf;
    private int screenHeight;
    private int lastX;
    private int  lastY;
    private boolean isDrag;
    private int statusHeight;
    /**
     * Sizes are read only here, so later changes to the screen size are not seen by the drag
     * bounds.
     */
    private void init(){
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        statusHeight = ScreenUtils.getStatusHeight(getContext());
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //事件的处理方式.
        int rawX = (int) event.getRawX();// 获取绝对坐标
        int rawY = (int) event.getRawY();
        boolean ret= true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // (2)手指接触屏幕后移动
            case MotionEvent.ACTION_MOVE:
                int deltaHorizontal = rawX - this.lastX;
                int deltaVertical = rawY - this.lastY;
                int distance = (int) Math.sqrt((deltaHorizontal * deltaHorizontal) + (deltaVertical * deltaVertical)); // 移动路径值
                // A MOVE with no movement leaves isDrag as it was, so a pause mid-drag still ends
                // as a drag.
                if (distance == 0) {
                    break;
                }
                isDrag = true;
                float xf = getX() + deltaHorizontal; //控件现在的X
                float yf = getY() + deltaVertical; //控件现在的Y
                // Clamps x to the range 0 to screenWidth - width; on a 1080 px screen with a 168
                // px button, an xf of 1000 becomes 912.
                if (xf < 0) {
                    xf = 0;
                } else if (xf > screenWidth - getWidth()) {
                    xf = screenWidth - getWidth();
                }
                // y is kept between the status bar height and the screen bottom, so the button
                // cannot slide under the status bar.
                if (yf < statusHeight) {
                    yf = statusHeight;
                } else if (yf + getHeight() > screenHeight) {
                    yf = screenHeight - getHeight();
                }
                setX(xf);
                setY(yf);
                this.lastX =rawX;
                this.lastY = rawY;
                Log.i("ACTION_MOVE", "getX=" + getX() + ";getY=" + getY() + ";screenHeight=" + screenHeight);
                break;
            // (1)手指接触屏幕
            case MotionEvent.ACTION_DOWN:
                isDrag = false; //每次按下
                // Stops a scrolling parent from intercepting the following MOVE events and taking
                // over the drag.
                getParent().requestDisallowInterceptTouchEvent(true); // 请求不拦截
                this.lastX= rawX;
                this.lastY = rawY;
                Log.i("ACTION_DOWN", "getX=" + lastX + ";getY=" + lastY + ";screenHeight=" + screenHeight);
                break;
            // (3)手指离开屏幕时
            case MotionEvent.ACTION_UP:
                // After a drag the superclass never sees this UP, so setPressed(false) clears the
                // pressed state it set on DOWN, and no click fires.
                if (isDrag) {
                    setPressed(false);
                    // The side follows the finger's raw x, not the button's; on a 1080 px screen,
                    // a 168 px button at x 600 is moved by 312 px to 912.
                    if (rawX >= screenWidthHalf) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(screenWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", new float[]{getX(), 0.0F});
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500).start();
                    }
                }
                break;
        }
        // Once isDrag is set the superclass is skipped, so a drag is never treated as a click.
        if(isDrag || super.onTouchEvent(event)){
            ret = true;
        }else{
            ret = false;
        }
        return ret;
    }

}
