// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): the guide's commands and the
// callbacks it reports through.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {
    HighLightInterface show();

    HighLightInterface remove();

    HighLightInterface next();

    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
