/*
 * Builds a newline followed by the current thread's stack trace, captured through a new Throwable,
 * for appending to log messages.
 */
package lib.base.util.tools;

import android.util.Log;

/**
 * Where a log line was written from: the call stack, for tracing misuse.
 */
public final class DebugInfo {
    private DebugInfo() {
    }

    public static String describe() {
        return "\n" + Log.getStackTraceString(new Throwable("called from"));
    }
}
