package com.torsatra.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the one running application instance for getInstance().
 */
public class WmApplication extends Application {

    protected static WmApplication instance;

    public static WmApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate, because content providers start before onCreate.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
