/*
 * Holds four keys for tracking statuses: not found, invalid, special event and no events; a
 * private constructor stops the class from being instantiated.
 */
package app.lang.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the TrackStatusStrings table (assets/strings/en.properties).
 */
public final class TrackStatusStrings {
    public static final TextKey notFound = new TextKey("TrackStatusStrings.notFound");
    public static final TextKey invalid = new TextKey("TrackStatusStrings.invalid");
    public static final TextKey specialEvent = new TextKey("TrackStatusStrings.specialEvent");
    public static final TextKey noEvents = new TextKey("TrackStatusStrings.noEvents");

    private TrackStatusStrings() {
    }
}
