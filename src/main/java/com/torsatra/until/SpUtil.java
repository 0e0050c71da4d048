package com.torsatra.until;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsatra.base.WmApplication;

/**
 * Settings that outlive a session (the chosen language). They have their own file, so clearing
 * the session prefs (SharedPreferencesHelper.clear) keeps them.
 */
public class SpUtil {

    /** Int: 0 Chinese, 1 English; -1 or missing when never chosen. */
    public static final String KEY_CURRENTLANGUAGE = "currentLanguage";

    private static SpUtil instance;

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("appSettings", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil(WmApplication.getInstance());
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
