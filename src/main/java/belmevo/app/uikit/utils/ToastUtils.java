/*
 * Short toasts.
 */
package belmevo.app.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import common.base.tools.context.ApplicationContextProvider;

/**
 * Short toasts.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        // Null or empty messages are dropped, so callers can pass a message event's value without
        // checking it.
        if (message == null || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the application context, so it works without an activity at hand.
     */
    public static void show(String message) {
        show(ApplicationContextProvider.getContext(), message);
    }
}
