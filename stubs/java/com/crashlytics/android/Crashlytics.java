// Stands in for Fabric Crashlytics 2.x (com.crashlytics.android.Crashlytics static facade):
// there is no crash-report service here, so log lines go to logcat and the rest is kept locally.
package com.crashlytics.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Map<String, Object> keys = new HashMap<>();
    private static String userIdentifier;
    private static String userName;
    private static String userEmail;

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, msg == null ? "null" : msg);
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, "Non-fatal exception (user " + userIdentifier + ")", throwable);
        }
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static void setBool(String key, boolean value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }
}
