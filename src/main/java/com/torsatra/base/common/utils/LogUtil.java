/*
 * Thin static facade over the Logger library: an init method registers output adapters, and the
 * other methods forward each call, with its format arguments, to the matching Logger level.
 */
package com.torsatra.base.common.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

public class LogUtil {

    /**
     * Registers a logcat adapter and a disk-file adapter; Logger sends each log call to every
     * registered adapter, so calling an init method more than once duplicates every line.
     */
    public static void debugInit() {

        Logger.addLogAdapter(new AndroidLogAdapter());
        Logger.addLogAdapter(new DiskLogAdapter());
    }

    public static void releaseInit() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        Logger.addLogAdapter(new DiskLogAdapter());
    }

    public static Printer tag(String tag) {
        return Logger.t(tag);
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    public static void json(String json) {
        Logger.json(json);
    }
}
