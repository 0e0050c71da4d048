// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): a circle around the view's centre
// that covers its longer side.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class CircleLightShape extends BaseLightShape {
    public CircleLightShape() {
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
        rectF.inset(dx, dy);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        RectF rectF = viewPosInfo.rectF;
        new Canvas(bitmap).drawCircle(rectF.centerX(), rectF.centerY(),
                Math.max(rectF.width(), rectF.height()) / 2, newPaint());
    }
}
