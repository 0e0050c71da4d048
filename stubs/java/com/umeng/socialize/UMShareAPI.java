// Stands in for Umeng U-Share's UMShareAPI. Sign-in through WeChat/Facebook needs the platform's
// app and Umeng's service, neither of which is here: getPlatformInfo never reports success. It
// fails the way the real SDK does (error 2008, "app not installed") when the app is missing, and
// reports an authorization error otherwise.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    // The real SDK's message for a missing platform app; callers look for its Chinese text.
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用 (the platform app is not installed)";
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final boolean installed = isInstalled(activity, platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(installed
                        ? "Authorization failed: sign-in through this platform is not available" : NOT_INSTALLED));
            }
        });
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        if (context == null || platform == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
