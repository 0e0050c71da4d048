/*
 * Reads and writes single values in one private SharedPreferences file, "ucForwardSp", which every
 * method opens through getSharedPreferences. Writers commit synchronously and ignore the success
 * flag. Readers fall back to "", 0 or the caller's default when a key is absent.
 */
package com.welvono.until;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：SharedPreferences帮助类
 */
public class SharedPreferencesHelper {


    /**
     * MODE_PRIVATE limits the file to this app, and the platform returns the same instance for a
     * given name, so repeated calls share one in-memory map.
     */
    public static SharedPreferences getSharedPreferences(Context context) {


        return context.getSharedPreferences("ucForwardSp",
                Context.MODE_PRIVATE);
    }



    public static void removeString(Context context, String key) {

        SharedPreferences settings = getSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        // commit blocks the calling thread until the file is written, so calls made on the main
        // thread can stall on slow storage.
        editor.commit();
    }

    public static String getToken(Context context) {
        // A missing token yields "", not null.
        return getString(context, "token");


    }

    /**
     * Reading a key that was stored as another type throws ClassCastException.
     */
    public static String getString(Context context, String key) {
        SharedPreferences settings = getSharedPreferences(context);
        return settings.getString(key, "");
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getLong(key, 0);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Identical to putString; the name changes neither the key nor the stored type.
     */
    public static void putAddress(Context context, String key, String address) {
        SharedPreferences settings = getSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, address);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = getSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putInt(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putBoolean(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putLong(key, value).commit();
    }
}
