/*
 * Tracks a horizontal drag for each touch sequence. onInterceptTouchEvent records the down point,
 * finds the touched row and measures its last child, then takes over once the drag is mostly
 * sideways. onTouchEvent scrolls the row's content within 0..menuWidth and snaps it open or shut
 * on release. openRow holds the row left open, and a touch on any other row first closes it.
 */
package com.torsatra.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to show a menu (e.g. Delete). A row is a ViewGroup whose
 * last child is the menu, laid out beyond the row's right edge; the others are the content.
 * Only one row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private ViewGroup touchedRow;
    /**
     * The row currently left scrolled open, or null; a down on any other row closes it, so at most
     * one stays open.
     */
    private ViewGroup openRow;
    /**
     * Width of the touched row's menu child, measured on each down; 0 means the row cannot slide.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides the open row back. */
    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    private ViewGroup rowAt(float x, float y) {
        Rect rect = new Rect();
        // Children are checked from the last drawn to the first, so the topmost row under the
        // point wins; only visible ViewGroups count.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof ViewGroup) {
                child.getHitRect(rect);
                if (rect.contains((int) x, (int) y)) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                touchedRow = rowAt(e.getX(), e.getY());
                if (openRow != null && openRow != touchedRow) {
                    closeMenu();
                    // Intercepting on the down keeps it from the touched row, so this touch only
                    // closes the open menu.
                    return true;
                }
                menuWidth = 0;
                if (touchedRow != null && touchedRow.getChildCount() > 1) {
                    menuWidth = touchedRow.getChildAt(touchedRow.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                float dy = Math.abs(e.getY() - downY);
                // Sliding starts only for a row with a menu, once the finger has passed the touch
                // slop and moved more sideways than vertically; e.g. dx 20 and dy 5 with slop 8
                // starts it.
                if (menuWidth > 0 && dx > touchSlop && dx > dy) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && touchedRow != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A leftward move raises the scroll by the distance moved; e.g. scroll 40,
                    // lastX 300 and x 280 give 60, which is then clamped to 0..menuWidth.
                    int scroll = (int) (touchedRow.getScrollX() + lastX - e.getX());
                    touchedRow.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                    lastX = e.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open once at least half the menu shows; e.g. with menuWidth 200 it
                    // opens at a scroll of 100 or more.
                    if (touchedRow.getScrollX() >= menuWidth / 2) {
                        touchedRow.scrollTo(menuWidth, 0);
                        openRow = touchedRow;
                    } else {
                        touchedRow.scrollTo(0, 0);
                        openRow = null;
                    }
                    sliding = false;
                    return true;
            }
        }
        // A move that is not a slide, such as a vertical list scroll, closes an open menu.
        if (e.getAction() == MotionEvent.ACTION_MOVE && openRow != null) {
            closeMenu();
        }
        return super.onTouchEvent(e);
    }
}
