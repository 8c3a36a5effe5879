/*
 * Formats epoch milliseconds as date and time to the minute in the device's default locale and
 * time zone, using a new formatter for each call.
 */
package belmevo.app.fundamental.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a time in milliseconds as local date and time.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
