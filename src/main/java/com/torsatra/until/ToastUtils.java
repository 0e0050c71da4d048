/*
 * Shows toasts through one shared Toast, with overloads that resolve string resources or empty
 * text and all end in showToast(Context, String). If no context is passed, it uses the application
 * wrapped with the language stored in SpUtil, default 1. The first call creates the Toast; later
 * calls reuse it and change its text only when the message differs from the last one.
 */
package com.torsatra.until;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.torsatra.MyApplication;
import com.torsatra.base.utils.MyContextWrapper;

public class ToastUtils {

    /**
     * Created with the context of the first call and kept, so contexts passed later never build a
     * new Toast.
     */
    private static Toast toast;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    /**
     * 显示相应资源id的消息
     */
    public static void showToast(@StringRes int msgId) {
        showToast(MyContextWrapper.Companion.wrap(MyApplication.getInstance(), SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)), msgId);
    }

    public static void showToast(Context context, @StringRes int msgId) {
        showToast(context.getString(msgId));
    }

    /**
     * 外部调用，去空
     */
    public static void showToast(String msg) {
        // Null or empty messages are dropped before the localized context is built.
        if (TextUtils.isEmpty(msg)) return;
        showToast(MyContextWrapper.Companion.wrap(MyApplication.getInstance(), SpUtil.getInstance().getInt(SpUtil.KEY_CURRENTLANGUAGE, 1)), msg);
    }

    /**
     * 显示响应消息
     */
    public static void showToast(Context context, String msg) {

        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg is not set when the Toast is first created, so a repeat of the very first
            // message goes through setText once.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }

        oneTime = twoTime;
    }

}
