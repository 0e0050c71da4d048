/*
 * Shows toasts through one shared Toast instance, which is created on first use and afterwards
 * retargeted with setText. The overloads resolve a string resource or use the application instance
 * as the Context. The same text is shown again only when more than 2000 ms have passed since the
 * previous call.
 */
package com.welvono.until;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.torsatra.base.WmApplication;

/**
 * 类描述：Toast 提示工具类，复用同一个 Toast 实例
 */
public class ToastUtils {

    private static long oneTime = 0;
    private static long twoTime = 0;
    /**
     * Shared by all callers; Toast.makeText needs a thread with a Looper, normally the main
     * thread.
     */
    private static Toast toast = null;
    private static String oldMsg;


    public static void showToast(@StringRes int resId) {
        showToast(WmApplication.getInstance(), resId);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToast(context.getString(resId));
    }

    public static void showToast(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        showToast(WmApplication.getInstance(), s);
    }

    public static void showToast(Context context, String s) {
        if (toast == null) {
            toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (s.equals(oldMsg)) {
                // Toast.LENGTH_SHORT is a flag; the platform shows a short toast for 2000 ms.
                if (twoTime - oneTime > 2000) {
                    toast.show();
                }
            } else {
                oldMsg = s;
                toast.setText(s);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

}
