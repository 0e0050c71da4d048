package com.torsatra.base.utils;

import android.content.Context;

/**
 * Unit conversion for layout sizes.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
