/*
 * Per-screen setup: it locks phones to portrait and leaves a tablet's requested orientation as it
 * was.
 */
package belmevo.app.uikit.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import common.base.tools.context.ApplicationContextProvider;

/**
 * Setup every screen gets: phones stay in portrait, tablets turn freely.
 */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    /**
     * The tablet check comes from ApplicationContextProvider.isTablet, so the result does not
     * depend on the activity passed in.
     */
    public static void initialize(Activity activity) {
        if (!ApplicationContextProvider.isTablet()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
