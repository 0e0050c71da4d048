// Stands in for Tencent XG push 4.x's XGPushManager. No push service is behind it: registration gives the device
// a token of its own, made once and kept, and reports it through the callback on the main thread, as the real
// SDK does once the device is registered. Nothing is ever pushed to that token.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
        final String token = prefs.getString("token", UUID.randomUUID().toString().replace("-", ""));
        prefs.edit().putString("token", token).apply();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }
}
