package com.welvono;

import com.torsatra.base.WmApplication;

/**
 * Application base of the app; shares WmApplication's instance, so MyApplication.getInstance()
 * and WmApplication.getInstance() return the same object.
 */
public class BaseApp extends WmApplication {
}
