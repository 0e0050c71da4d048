// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): the overlay view.
// It draws the mask colour with the light shapes cut out and holds the tip layouts, all of them
// at once or, in next mode, one step at a time.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

/**
 * Draws an overlay that fills the view with the mask colour and, through a DST_OUT paint, cuts
 * each light shape out of it from a mask bitmap rebuilt whenever the size changes. Without next
 * mode, the constructor adds a tip for every step with a view and layout, and every light is cut
 * at once. In next mode, each addViewForTip call moves mPosition on by one step and shows only
 * that step's tip and light. After the last step, it calls remove on the HighLight.
 */
public class HightLightView extends FrameLayout {
    private final HighLight mHighLight;
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean isNext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LayoutInflater mInflater;
    private Bitmap mMaskBitmap;
    private int mPosition = -1;

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean isNext) {
        super(context);
        mHighLight = highLight;
        this.maskColor = maskColor;
        mViewRects = viewRects;
        this.isNext = isNext;
        mInflater = LayoutInflater.from(context);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setWillNotDraw(false);
        if (!isNext) {
            for (HighLight.ViewPosInfo info : mViewRects) {
                addTip(info);
            }
        }
    }

    /** Next mode: shows the following step, or removes the guide when all were shown. */
    public void addViewForTip() {
        if (mPosition >= mViewRects.size() - 1) {
            mHighLight.remove();
            return;
        }
        mPosition++;
        removeAllViews();
        HighLight.ViewPosInfo info = mViewRects.get(mPosition);
        View tip = addTip(info);
        buildMask();
        invalidate();
        mHighLight.sendNextMessage(info.view, tip);
    }

    private View addTip(HighLight.ViewPosInfo info) {
        if (info.view == null || info.layoutId == -1) {
            return null;
        }
        View tip = mInflater.inflate(info.layoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        HighLight.MarginInfo margin = info.marginInfo;
        lp.leftMargin = (int) margin.leftMargin;
        lp.topMargin = (int) margin.topMargin;
        lp.rightMargin = (int) margin.rightMargin;
        lp.bottomMargin = (int) margin.bottomMargin;
        lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
        addView(tip, lp);
        return tip;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildMask();
    }

    private void buildMask() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        mHighLight.updateInfo();
        mMaskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
        canvas.drawColor(maskColor);
        Bitmap light = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (isNext) {
            if (mPosition >= 0) {
                drawLight(light, mViewRects.get(mPosition));
            }
        } else {
            for (HighLight.ViewPosInfo info : mViewRects) {
                drawLight(light, info);
            }
        }
        canvas.drawBitmap(light, 0, 0, mPaint);
        light.recycle();
    }

    private void drawLight(Bitmap light, HighLight.ViewPosInfo info) {
        if (info.view != null && info.lightShape != null) {
            info.lightShape.shape(light, info);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMaskBitmap != null) {
            canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }
}
