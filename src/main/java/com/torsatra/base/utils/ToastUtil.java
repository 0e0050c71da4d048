/*
 * Shows styled Toasty messages, with a new message replacing the old one. Each public method first
 * cancels the toast kept in the static field. It then builds the new toast from the application
 * instance, stores it and shows it. So a quick second call replaces the first message instead of
 * waiting behind it.
 */
package com.torsatra.base.utils;

import android.content.Context;
import android.widget.Toast;

import com.torsatra.base.WmApplication;

import es.dmoral.toasty.Toasty;

public class ToastUtil{
    /**
     * Holds the last toast built. cancel and show do nothing while it is still null, which is the
     * case before the first message.
     */
    private static Toast toast;

    private static void cancel(){
        if (toast != null){
            toast.cancel();
        }
    }

    private static void show(){
        if (toast != null){
            toast.show();
        }
    }

    public static void info(Context context, CharSequence text) {
        cancel();
        toast = Toasty.info(WmApplication.getInstance(), text);
        show();
    }

    public static void normal(Context context, CharSequence text) {
        cancel();
        toast = Toasty.normal(WmApplication.getInstance(), text);
        show();
    }

    public static void success(Context context, CharSequence text) {
        cancel();
        toast =  Toasty.success(WmApplication.getInstance(), text);
        show();
    }

    public static void warning(Context context, CharSequence text) {
        cancel();
        // Warning and error stay on screen for Toast.LENGTH_LONG, while info, normal and success
        // use the library's default length.
        toast =  Toasty.warning(WmApplication.getInstance(), text, Toast.LENGTH_LONG);
        show();
    }

    public static void error(Context context, CharSequence text) {
        cancel();
        toast =  Toasty.error(WmApplication.getInstance(), text, Toast.LENGTH_LONG);
        show();
    }



}
