/*
 * Draws a vertical timeline in which each tag name gets a dot and a label, evenly spaced down a
 * height taken from the display minus 60dp. The first entries that have a matching time are
 * redrawn in the highlight colour, with the time printed beneath. The base pass uses bottomPaint
 * and the overlay pass uses topPaint, and both use the same dot positions. Both setters call
 * invalidate, and onDraw reads both lists, so each must be set before the first draw.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.welvono.R;
import com.welvono.until.DisplayUtil;

import java.util.List;

public class ProgressVerticalView extends View {
    private List<String> tagNames;
    /**
     * Entry i is drawn beside tag i, and that tag is read from tagNames by the same index during
     * the overlay pass.
     */
    private List<String> progressTimes;
    private float width;
    private float height;
    private Context context;
    private Paint topPaint;
    private Paint bottomPaint;
    private Paint textTopPaint;
    private Paint textBottomPaint;
    private Paint textTimePaint;

    private float itemHeight;
    private float itemWidth;

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
        invalidate();
    }

    public void setProgressTimes(List<String> progressTimes) {
        this.progressTimes = progressTimes;
        invalidate();
    }

    public ProgressVerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        topPaint = new Paint();
        topPaint.setAntiAlias(true);
        topPaint.setColor(getResources().getColor(R.color.color_02A45C));
        topPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        topPaint.setStrokeWidth(5);
        textTopPaint = new Paint();
        textTopPaint.setAntiAlias(true);
        textTopPaint.setColor(getResources().getColor(R.color.color_333333));
        textTopPaint.setTextSize(DisplayUtil.sp2px(context, 15));
        textTopPaint.setTextAlign(Paint.Align.LEFT);
        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
        bottomPaint.setColor(getResources().getColor(R.color.transparency));
        bottomPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bottomPaint.setStrokeWidth(5);
        textBottomPaint = new Paint();
        textBottomPaint.setAntiAlias(true);
        textBottomPaint.setColor(getResources().getColor(R.color.color_666666));
        textBottomPaint.setTextSize(DisplayUtil.sp2px(context, 15));
        textBottomPaint.setTextAlign(Paint.Align.LEFT);

        textTimePaint = new Paint();
        textTimePaint.setAntiAlias(true);
        textTimePaint.setColor(getResources().getColor(R.color.colorTextAssist));
        textTimePaint.setTextSize(DisplayUtil.sp2px(context, 13));
        textTimePaint.setTextAlign(Paint.Align.LEFT);

        // The item box is fixed in dp, and the usable height comes from the display rather than
        // the view's own bounds, so the layout ignores the view's measured size.
        itemWidth = DisplayUtil.dp2px(context, 100);
        itemHeight = DisplayUtil.dp2px(context, 40);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        height = manager.getDefaultDisplay().getHeight() - DisplayUtil.dp2px(context, 60);
        width = manager.getDefaultDisplay().getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tagSize = tagNames.size();
        int timeSize = progressTimes.size();
        // The free height is split into tagSize + 1 equal gaps around the items, and dot i sits at
        // gapHeight * (i + 1) + i * itemHeight. For example, height 1000px, itemHeight 120px and
        // three tags give a gap of 160 and dots at 160, 440 and 720.
        float gapHeight = (height - itemHeight * tagSize) / (tagSize + 1);
        for (int i = 0; i < tagSize; i++) {
            canvas.drawCircle(DisplayUtil.dp2px(context, 30), gapHeight + i * gapHeight + i * itemHeight, DisplayUtil.dp2px(context, 10), bottomPaint);
            if (i != 0) {
                // From the second item on, a connector runs from y = i * gapHeight down to this
                // dot's centre.
                canvas.drawLine(DisplayUtil.dp2px(context, 30), i * gapHeight, DisplayUtil.dp2px(context, 30), gapHeight + i * gapHeight + i * itemHeight, bottomPaint);
            }
            Log.i("mwu-log", "bg-" + tagNames.get(i));
            canvas.drawText(tagNames.get(i), DisplayUtil.dp2px(context, 55), gapHeight + i * gapHeight + i * itemHeight + DisplayUtil.dp2px(context, 5), textBottomPaint);
        }

        // The overlay pass redraws the same geometry for the first timeSize items. The tag text
        // sits 5dp below the dot centre and the time 35dp below it.
        for (int i = 0; i < timeSize; i++) {
            canvas.drawCircle(DisplayUtil.dp2px(context, 30), gapHeight + i * gapHeight + i * itemHeight, DisplayUtil.dp2px(context, 10), topPaint);
            if (i != 0) {
                canvas.drawLine(DisplayUtil.dp2px(context, 30), i * gapHeight, DisplayUtil.dp2px(context, 30), gapHeight + i * gapHeight + i * itemHeight, topPaint);
            }
            canvas.drawText(tagNames.get(i), DisplayUtil.dp2px(context, 55), gapHeight + i * gapHeight + i * itemHeight + DisplayUtil.dp2px(context, 5), textTopPaint);

            Log.i("mwu-log", "fv-" + progressTimes.get(i) + "x-" + DisplayUtil.dp2px(context, 55) + ",y-" + (gapHeight + i * gapHeight + i * itemHeight + DisplayUtil.dp2px(context, 5)));
            canvas.drawText(progressTimes.get(i), DisplayUtil.dp2px(context, 55), gapHeight + i * gapHeight + i * itemHeight + DisplayUtil.dp2px(context, 35), textTimePaint);
        }

    }
}
