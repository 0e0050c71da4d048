package com.torsatra.sp;

import android.content.Context;

/**
 * App-side prefs helper. It keeps its values in the same file ("ucForwardSp") as
 * com.welvono.until.SharedPreferencesHelper, because keys are written through one helper and read
 * through the other.
 */
public class SharedPreferencesHelper {

    public static String getString(Context context, String key) {
        return com.welvono.until.SharedPreferencesHelper.getString(context, key);
    }

    public static int getInt(Context context, String key) {
        return com.welvono.until.SharedPreferencesHelper.getInt(context, key);
    }

    public static long getLong(Context context, String key) {
        return com.welvono.until.SharedPreferencesHelper.getLong(context, key);
    }

    public static void putString(Context context, String key, String value) {
        com.welvono.until.SharedPreferencesHelper.putString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        com.welvono.until.SharedPreferencesHelper.putInt(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        com.welvono.until.SharedPreferencesHelper.putLong(context, key, value);
    }

    /**
     * Removes every key of the shared file.
     */
    public static void clear(Context context) {
        com.welvono.until.SharedPreferencesHelper.getSharedPreferences(context).edit().clear().commit();
    }
}
