/*
 * Draws a horizontal step indicator with one grey dot and a centred label per tag name, spread
 * evenly across the screen width and joined by a grey line. The first intProgress dots, and the
 * line up to the last of them, are redrawn in red. onLayout derives the spacing from the tag
 * count, so setTagName must be called before the view is first laid out and drawn.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.welvono.until.DisplayUtil;

import java.util.List;

public class ProgressHorizontalView extends View {
    private List<String> tagNames;
    private float screenWidth;
    private float screenHeight;
    private Context context;
    private Paint topPaint;
    private Paint bottomPaint;
    private Paint textPaint;
    private float xInterval;
    private int intProgress;

    public void setTagName(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    /**
     * Neither setter calls invalidate, so a new value appears only on the next redraw.
     */
    public void setIntProgress(int intProgress) {
        this.intProgress = intProgress;
    }

    public ProgressHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        topPaint = new Paint();
        topPaint.setAntiAlias(true);
        topPaint.setColor(Color.RED);
        topPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        topPaint.setStrokeWidth(5);

        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
        bottomPaint.setColor(Color.GRAY);
        bottomPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bottomPaint.setStrokeWidth(5);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(DisplayUtil.sp2px(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height comes from the layout params rather than the measured size, so it is the
        // declared height. Each tag gets an equal slot: with width 1080 and four tags, xInterval
        // is 270 and the dot centres fall at 135, 405, 675 and 945.
        screenHeight = getLayoutParams().height;
        xInterval = screenWidth / tagNames.size();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < tagNames.size(); i++) {
            canvas.drawCircle((xInterval / 2) + i * xInterval, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 5), bottomPaint);
            canvas.drawText(tagNames.get(i), (xInterval / 2) + i * xInterval, (screenHeight / 2) + DisplayUtil.dp2px(context, 10), textPaint);
        }
        canvas.drawLine(xInterval / 2, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), screenWidth - xInterval / 2, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), bottomPaint);
        for (int i = 0; i < intProgress; i++) {
            canvas.drawCircle((xInterval / 2) + i * xInterval, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 5), topPaint);
        }
        // The red line ends at the centre of the last reached dot. With four tags and progress 2,
        // it ends at 1080 - 135 - 2 * 270 = 405. With progress 0, only the grey track is drawn.
        if (intProgress > 0) {
            canvas.drawLine(xInterval / 2, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), screenWidth - xInterval / 2 - (tagNames.size() - intProgress) * xInterval, (screenHeight / 2) - DisplayUtil.dp2px(context, 10), topPaint);
        }
    }
}
