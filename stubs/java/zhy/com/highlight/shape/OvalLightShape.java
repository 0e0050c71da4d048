// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): an oval inscribed in the view's
// rect shrunk by dx/dy.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OvalLightShape extends BaseLightShape {
    public OvalLightShape(float dx, float dy, float blurRadius) {
        super(dx, dy, blurRadius);
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
        rectF.inset(dx, dy);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        new Canvas(bitmap).drawOval(viewPosInfo.rectF, newPaint());
    }
}
