/*
 * Writes log lines and analytics events to android.util.Log; all events go under the tag
 * "Analytics" as slash-separated fields. The formatting methods share one formatter that falls
 * back to raw text instead of throwing, so a bad pattern never breaks the caller.
 */
package common.base.tools.log;

import android.os.Bundle;
import android.util.Log;

import common.base.tools.context.ApplicationContextProvider;

/**
 * 日志与统计事件：写到 android.util.Log
 */
public final class AppLogger {
    private static final String ANALYTICS = "Analytics";

    private AppLogger() {
    }

    public static void init() {
        Log.i("AppLogger", "debug: " + isDebug());
    }

    /**
     * Debug builds (android:debuggable) log locally instead of sending analytics hits.
     */
    public static boolean isDebug() {
        return ApplicationContextProvider.isDebuggable();
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void debugValues(String tag, Object[] values) {
        Log.d(tag, java.util.Arrays.toString(values));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void logWarning(String tag, String format, Object... args) {
        // These aliases delegate, so both names give identical output.
        warn(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void errorFormat(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logEvent(String category, String action) {
        Log.i(ANALYTICS, category + " / " + action);
    }

    public static void logEvent(String name, Bundle params) {
        // The Bundle is appended through its own toString.
        Log.i(ANALYTICS, name + " " + params);
    }

    public static void logAnalyticsEvent(String category, String action, String label, int value) {
        Log.i(ANALYTICS, category + " / " + action + " / " + label + " / " + value);
    }

    public static void logAnalyticsTiming(String category, String path, String event, long millis) {
        // For example, category "load", path "home", event "done" and 250 give "load / home / done
        // / 250ms".
        Log.i(ANALYTICS, category + " / " + path + " / " + event + " / " + millis + "ms");
    }

    private static String format(String format, Object... args) {
        // With no arguments the pattern is returned as is, so a literal % does not throw; a null
        // pattern becomes "null".
        if (args == null || args.length == 0) return String.valueOf(format);
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A pattern that String.format rejects, such as "%d items" with "x", yields "%d items
            // [x]".
            return format + " " + java.util.Arrays.toString(args);
        }
    }
}
