package com.torsatra.base.common.utils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar setup of the common.base screens.
 */
public class ToolBarUtil {

    /**
     * Lets the toolbar pad itself below the status bar.
     */
    public static void setStatusBarFits(Activity activity, Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setFitsSystemWindows(true);
        }
    }

    /**
     * The navigation (back) button: its description and click action.
     */
    public static void setToolbarNavigation(Toolbar toolbar, @StringRes int description, View.OnClickListener listener) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationContentDescription(description);
            toolbar.setNavigationOnClickListener(listener);
        }
    }
}
