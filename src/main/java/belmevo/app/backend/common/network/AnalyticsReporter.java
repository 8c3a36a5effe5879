/*
 * Sends API event and network-timing hits to Google Analytics through one shared Tracker built in
 * the static block, which runs when the class is first used. Both logging methods branch the same
 * way: in debug builds they only write the hit to AppLogger and never send it, otherwise they send
 * it only when shouldSample passes.
 */
package belmevo.app.backend.common.network;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import common.base.tools.log.AppLogger;
import common.base.tools.context.ApplicationContextProvider;

/**
 * 用于统计数据
 */
class AnalyticsReporter {
    static Tracker tracker;

    static {
        // The context from ApplicationContextProvider must be an Application, or this cast throws
        // and the class fails to initialize.
        Application context = (Application) ApplicationContextProvider.getContext();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        analytics.enableAutoActivityReports(context);
        tracker = analytics.newTracker("YOUR_TRACKING_ID");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(false);
    }

    public static void logEvent(String action, String label) {
        if (AppLogger.isDebug()) {
            AppLogger.logAnalyticsEvent("V2_API统计", action, label, 10);
        } else if (shouldSample(1)) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCustomMetric(4, 17.0f)
                    .setCategory("V2_API统计")
                    .setAction(action)
                    .setLabel(label)
                    .setValue(10)
                    .build());
        }
    }

    public static void logTiming(String host, String event, long delayInMillis) {
        if (AppLogger.isDebug()) {
            AppLogger.logAnalyticsTiming("网络耗时", host, event, delayInMillis);
        } else if (shouldSample(1)) {
            tracker.send(new HitBuilders.TimingBuilder()
                    .setCategory("网络耗时")
                    .setValue(delayInMillis)
                    .setVariable(host)
                    .setLabel(event)
                    .build());
        }
    }


    /**
     * 按给定的百分比采样
     */
    private static boolean shouldSample(int percentInInt) {
        double value = Math.random();
        // The cast gives 0 to 98; with percentInInt 1 only sample 0 passes, which happens when the
        // random value is below 1/99.
        int sample = (int) (99.0 * value);
        return percentInInt > sample;
    }
}
