/*
 * Holds one TextKey per message of the input screen, each named after its field. tooMany is the
 * question TrackInputNavigator shows for target 20003, and the private constructor prevents
 * instances.
 */
package app.core.text.resources;

import common.base.locale.text.TextKey;

/**
 * Texts of the TrackInputTexts table (assets/strings/en.properties).
 */
public final class TrackInputTexts {
    public static final TextKey filterEmpty = new TextKey("TrackInputTexts.filterEmpty");
    public static final TextKey invalidInput = new TextKey("TrackInputTexts.invalidInput");
    public static final TextKey trackNoTooLong = new TextKey("TrackInputTexts.trackNoTooLong");
    public static final TextKey noTrackNo = new TextKey("TrackInputTexts.noTrackNo");
    public static final TextKey tooMany = new TextKey("TrackInputTexts.tooMany");

    private TrackInputTexts() {
    }
}
