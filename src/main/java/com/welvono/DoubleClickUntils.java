/*
 * Calls the given listener's doubleClick at once when it is non-null; no clicks or timing are
 * tracked.
 */
package com.welvono;

public class DoubleClickUntils {
    public interface OnShowBannerListener{
        void doubleClick();
    }

    public void setOnDoubleClickListener(OnShowBannerListener onDoubleListetener){
        if (onDoubleListetener!=null){
            onDoubleListetener.doubleClick();
        }
    }
}
