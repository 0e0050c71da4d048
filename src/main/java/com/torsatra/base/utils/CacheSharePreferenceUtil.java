/*
 * Reads and writes string entries in SharedPreferences files named by cacheName. Every call
 * reopens the file and keeps the last handle in a static field. All writes go through one editor
 * and are committed synchronously, and setCacheKeyValue is a one-entry setCacheMap.
 */
package com.torsatra.base.utils;

import android.content.SharedPreferences;

import com.torsatra.base.WmApplication;

import java.util.HashMap;
import java.util.Map;

public class CacheSharePreferenceUtil {

    private static SharedPreferences sharedPreferences;

    public static void setCacheMap(WmApplication application, String cacheName, Map<String, String> cacheKey_Value) {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = application.getSharedPreferences(cacheName, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : cacheKey_Value.keySet()) {
            editor.putString(key, cacheKey_Value.get(key));
        }
        // commit writes before returning and blocks the calling thread; every entry of the map
        // lands in this single commit.
        editor.commit();

    }

    public static void setCacheKeyValue(WmApplication application, String cacheName, String cacheKey, String value) {
        Map<String, String> cacheKey_Value = new HashMap<>();
        cacheKey_Value.put(cacheKey, value);
        setCacheMap(application, cacheName, cacheKey_Value);
    }

    public static Map<String, ?> getCacheMap(WmApplication application, String cacheName) {
        sharedPreferences = application.getSharedPreferences(cacheName, 0);
        return sharedPreferences.getAll();
    }

    public static String getCacheValueByKey(WmApplication application, String cacheName, String cacheKey) {
        sharedPreferences = application.getSharedPreferences(cacheName, 0);
        // A missing key yields an empty string, not null.
        return sharedPreferences.getString(cacheKey, "");
    }

    public static void clearCacheByName(WmApplication application, String cacheName) {
        sharedPreferences = application.getSharedPreferences(cacheName, 0);
        sharedPreferences.edit().clear().commit();
    }
}
