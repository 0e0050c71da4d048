// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): a guide overlay
// that dims the screen over the anchor view, cuts out the shapes of the highlighted views and
// inflates a tip layout beside each. A tap removes it, or with enableNext() steps to the next tip
// and removes it after the last.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HighLight implements HighLightInterface {

    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** Fills marginInfo with the tip's place; the margins count from the anchor's edges. */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Draws the opaque light shape of one highlighted view into the light bitmap. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    private final Context mContext;
    private View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private final List<Integer> mViewIds = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean isNext = false;
    private int maskColor = 0xCC000000;
    private HightLightView mHightLightView;
    private OnRemoveCallback mOnRemoveCallback;
    private OnShowCallback mOnShowCallback;
    private OnNextCallback mOnNextCallback;

    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        isNext = true;
        return this;
    }

    /** The view is looked up (in the anchor, else the whole window) when the guide is shown. */
    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        newInfo(null, decorLayoutId, onPosCallback, lightShape);
        mViewIds.add(viewId);
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        newInfo(view, decorLayoutId, onPosCallback, lightShape);
        mViewIds.add(View.NO_ID);
        return this;
    }

    private ViewPosInfo newInfo(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        info.rectF = new RectF();
        info.marginInfo = new MarginInfo();
        mViewRects.add(info);
        return info;
    }

    private View findView(int viewId) {
        View view = mAnchor != null ? mAnchor.findViewById(viewId) : null;
        if (view == null && mContext instanceof Activity) {
            view = ((Activity) mContext).findViewById(viewId);
        }
        return view;
    }

    public HighLight setOnRemoveCallback(OnRemoveCallback callback) {
        mOnRemoveCallback = callback;
        return this;
    }

    public HighLight setOnShowCallback(OnShowCallback callback) {
        mOnShowCallback = callback;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback callback) {
        mOnNextCallback = callback;
        return this;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    public boolean isShowing() {
        return mHightLightView != null;
    }

    /**
     * Measures every highlighted view against the anchor again (their rects, and the tips'
     * margins through the position callbacks). Views that have left the screen are skipped.
     */
    public void updateInfo() {
        int[] anchorLoc = new int[2];
        mAnchor.getLocationInWindow(anchorLoc);
        for (int i = 0; i < mViewRects.size(); i++) {
            ViewPosInfo info = mViewRects.get(i);
            int viewId = mViewIds.get(i);
            if (viewId != View.NO_ID) {
                info.view = findView(viewId);
            }
            info.rectF = new RectF();
            info.marginInfo = new MarginInfo();
            if (info.view == null) {
                continue;
            }
            int[] loc = new int[2];
            info.view.getLocationInWindow(loc);
            float left = loc[0] - anchorLoc[0];
            float top = loc[1] - anchorLoc[1];
            info.rectF.set(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            info.onPosCallback.getPos(mAnchor.getWidth() - info.rectF.right,
                    mAnchor.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
        }
    }

    /** Waits for the anchor's first layout when it has no size yet. */
    @Override
    public HighLight show() {
        if (mHightLightView != null || mAnchor == null) {
            return this;
        }
        if (mAnchor.getWidth() == 0) {
            mAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mAnchor.getWidth() > 0) {
                        mAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        show();
                    }
                }
            });
            return this;
        }
        updateInfo();
        HightLightView hightLightView = new HightLightView(mContext, this, maskColor, mViewRects, isNext);
        hightLightView.setId(View.generateViewId());
        if (intercept) {
            hightLightView.setOnClickListener(v -> {
                if (isNext) {
                    next();
                } else if (autoRemove) {
                    remove();
                }
            });
        }
        // The overlay lies in the window's content frame, exactly over the anchor.
        ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
        int[] anchorLoc = new int[2];
        int[] contentLoc = new int[2];
        mAnchor.getLocationInWindow(anchorLoc);
        content.getLocationInWindow(contentLoc);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mAnchor.getWidth(), mAnchor.getHeight());
        lp.leftMargin = anchorLoc[0] - contentLoc[0];
        lp.topMargin = anchorLoc[1] - contentLoc[1];
        content.addView(hightLightView, lp);
        mHightLightView = hightLightView;
        if (isNext) {
            hightLightView.addViewForTip();
        }
        if (mOnShowCallback != null) {
            mOnShowCallback.onShow(hightLightView);
        }
        return this;
    }

    @Override
    public HighLight remove() {
        if (mHightLightView == null) {
            return this;
        }
        ViewGroup parent = (ViewGroup) mHightLightView.getParent();
        if (parent != null) {
            parent.removeView(mHightLightView);
        }
        mHightLightView = null;
        if (mOnRemoveCallback != null) {
            mOnRemoveCallback.onRemove();
        }
        return this;
    }

    /** Shows the next tip, or removes the guide after the last one. */
    @Override
    public HighLight next() {
        if (mHightLightView != null) {
            mHightLightView.addViewForTip();
        }
        return this;
    }

    /** Called by HightLightView each time a step is shown. */
    public void sendNextMessage(View targetView, View tipView) {
        if (mOnNextCallback != null) {
            mOnNextCallback.onNext(mHightLightView, targetView, tipView);
        }
    }
}
