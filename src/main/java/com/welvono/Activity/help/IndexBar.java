/*
 * Splits the view's height into equal cells, one per entry of letters, draws each letter centered
 * in its cell and maps a touch's y to a cell. A press or drag reports a letter only when the cell
 * changes. touchedIndex is reset when the touch ends, so the next press reports its letter again.
 */
package com.welvono.Activity.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical A-Z side bar; touching or sliding over a letter reports it.
 */
public class IndexBar extends View {

    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cell under the current touch, or -1 between touches.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        // Null becomes an empty list, which draws nothing and ignores touches.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            // Baseline that centers the glyphs in cell i: ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline below the cell's midpoint.
            float y = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // E.g. height 520, 26 letters and y 130 give 6.5, truncated to 6; a y above or
                // below the view is clamped to the first or last letter.
                int index = (int) (event.getY() / getHeight() * letters.size());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                return true;
            default:
                // Up, cancel and any other action end the touch.
                touchedIndex = -1;
                return true;
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);
    }
}
