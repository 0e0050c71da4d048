package com.torsatra.base.manage;

import android.content.Intent;

import com.torsatra.base.WmApplication;

/**
 * Starts app screens from outside an activity.
 */
public class AppManager {

    private static final String LOGIN_ACTIVITY = "com.torsatra.function.login.ui.LoginActivity";

    public static void startLoginActivity() {
        WmApplication app = WmApplication.getInstance();
        Intent intent = new Intent();
        intent.setClassName(app, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
