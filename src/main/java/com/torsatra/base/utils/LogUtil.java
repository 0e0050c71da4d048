package com.torsatra.base.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

/**
 * <p>日志工具类</p>
 * <p>
 * 在Application中初始化：
 * 当是debug时调用debugInit
 * 当是release时调用releaseInit
 */
public class LogUtil {

    /**
     * The only adapter added here refuses every priority, so Logger output is discarded in this
     * mode. The Crashlytics calls still run.
     */
    public static void releaseInit(){
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("[HiSandy-log]")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy){
            @Override public boolean isLoggable(int priority, String tag) {
                //返回false，不把日志存入磁盘
                return false;
            }
        });
    }


    public static void debugInit(){
        //使用AndroidLogAdapter在logcat中打印日志
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Returns a printer for a custom tag.
     *
     * @param tag custom tag
     * @return - printer for {@code tag}
     */
    public static Printer tag(String tag) {
        // The tag applies to the returned Printer only, and logging through it bypasses
        // Crashlytics.
        return Logger.t(tag);
    }

    /** Log with debug priority */
    public static void d(String message, Object... args) {
        Logger.d(message, args);
        // The priorities 2 to 6 match android.util.Log VERBOSE through ERROR.
        Crashlytics.log(3, "[HiSandy-log]", createMessage(message, args));
    }

    /** Log with info priority */
    public static void i(String message, Object... args) {
        Logger.i(message, args);
        Crashlytics.log(4, "[HiSandy-log]", createMessage(message, args));
    }

    /** Log with verbose priority */
    public static void v(String message, Object... args) {
        Logger.v(message, args);
        Crashlytics.log(2, "[HiSandy-log]", createMessage(message, args));
    }

    /** Log with warning priority */
    public static void w(String message, Object... args) {
        Logger.w(message, args);
        Crashlytics.log(5, "[HiSandy-log]", createMessage(message, args));
    }


    /** Log with error priority */
    public static void  e(String message, Object... args) {
        Logger.e(message, args);
        Crashlytics.log(6, "[HiSandy-log]", createMessage(message, args));
    }

    /** Log with error priority */
    public static void  e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
        Crashlytics.log(6, "[HiSandy-log]", createMessage(message, args));
        // The throwable is also recorded as a non-fatal in addition to the message.
        Crashlytics.logException(throwable);
    }



    public static void json(String json) {
        Logger.json(json);
    }

    /**
     * With no args, the message is returned unformatted, so a literal % is left as is. With args,
     * String.format applies, so createMessage("id=%s", 5) gives "id=5", and a mismatched pattern
     * throws.
     */
    public static String createMessage(@NonNull String message, @Nullable Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }



    public static void xml(String xml) {
        Logger.xml(xml);
    }


}
