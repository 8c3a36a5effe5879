/*
 * Holds the track state name key; a private constructor stops instances being made.
 */
package app.lang.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the TrackStateStrings table (assets/strings/en.properties).
 */
public final class TrackStateStrings {
    public static final TextKey stateName = new TextKey("TrackStateStrings.stateName");

    private TrackStateStrings() {
    }
}
