/*
 * Runs, delays and cancels Runnables on the main thread through one shared Handler.
 */
package belmevo.app.fundamental.Tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public final class ThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        // Runs later even when called on the main thread, never inline.
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        // Removes every pending post of this same Runnable instance, so the object passed to post
        // must be kept to cancel it.
        handler.removeCallbacks(runnable);
    }
}
