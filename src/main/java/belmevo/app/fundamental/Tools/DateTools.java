/*
 * Parses server time texts by trying fixed patterns in order and returning the first that
 * succeeds; null, empty or unmatched text gives the shared INVALID_DATE instance.
 */
package belmevo.app.fundamental.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's time texts.
 */
public final class DateTools {
    /**
     * Returned for a missing or unreadable time.
     */
    public static final Date INVALID_DATE = new Date(0);
    /**
     * Longer patterns come first because SimpleDateFormat.parse reads only a prefix, so
     * "yyyy-MM-dd" would also accept a full date-time text and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateTools() {
    }

    public static Date parse(String text) {
        if (text == null || text.isEmpty()) return INVALID_DATE;
        for (String pattern : PATTERNS) {
            try {
                // A new formatter for each attempt, since SimpleDateFormat is not thread-safe; it
                // uses the default time zone.
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return INVALID_DATE;
    }
}
