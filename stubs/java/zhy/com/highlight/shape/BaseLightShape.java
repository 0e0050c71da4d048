// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): a light shape cut out of the
// dimmed mask: the view's rect is adjusted by dx/dy, then the shape is drawn opaque into the
// light bitmap (blurred at the edge when blurRadius > 0).
package zhy.com.highlight.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape implements HighLight.LightShape {
    protected float dx;
    protected float dy;
    protected float blurRadius = 15;

    public BaseLightShape() {
    }

    public BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        resetRectF4Shape(viewPosInfo.rectF, dx, dy);
        drawShape(bitmap, viewPosInfo);
    }

    protected abstract void resetRectF4Shape(RectF rectF, float dx, float dy);

    protected abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo);

    Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        return paint;
    }
}
