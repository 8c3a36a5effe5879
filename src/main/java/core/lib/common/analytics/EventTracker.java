/*
 * Funnels every public track and log overload into one synchronized send, which either logs the
 * event in debug builds or sends it as a hit through a lazily created Google Analytics tracker.
 * The overloads differ only in whether a value is passed; without one the hit carries no value.
 * The tracker is a static shared by all callers, and the synchronization keeps two first calls
 * from creating it twice.
 */
package core.lib.common.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;

/**
 * Analytics events (category, action and an optional value): debug builds log them, others send
 * them to Google Analytics.
 */
public class EventTracker {
    private static Tracker tracker;

    protected EventTracker() {
    }

    public static void track(String category, String action) {
        send(category, action, null);
    }

    public static void track(String category, String action, long value) {
        send(category, action, value);
    }

    public static void trackValue(String category, String action, long value) {
        send(category, action, value);
    }

    public static void logEvent(String category, String action) {
        send(category, action, null);
    }

    public static void logEvent(String category, String action, long value) {
        send(category, action, value);
    }

    public static void logEventWithValue(String category, String action, long value) {
        send(category, action, value);
    }

    public static void log(String category, String action) {
        send(category, action, null);
    }

    private static synchronized void send(String category, String action, Long value) {
        if (AppLogger.isDebug()) {
            // In debug builds nothing reaches analytics and the tracker is never created; an
            // action "pay" with value 3 logs as "pay / 3".
            AppLogger.logEvent(category, value == null ? action : action + " / " + value);
            return;
        }
        // Created on the first non-debug send from the application context, then reused for every
        // later hit.
        if (tracker == null) {
            Context context = ApplicationContextProvider.getContext();
            tracker = GoogleAnalytics.getInstance(context).newTracker("YOUR_TRACKING_ID");
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        if (value != null) builder.setValue(value);
        tracker.send(builder.build());
    }
}
