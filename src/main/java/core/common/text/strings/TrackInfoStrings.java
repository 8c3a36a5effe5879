/*
 * Keys of the action and tag labels of the track info texts, looked up in TrackInfoStrings; no
 * instances are made.
 */
package core.common.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the TrackInfoStrings table (assets/strings/en.properties).
 */
public final class TrackInfoStrings {
    public static final TextKey actionLabel = new TextKey("TrackInfoStrings.actionLabel");
    public static final TextKey tagLabel = new TextKey("TrackInfoStrings.tagLabel");

    private TrackInfoStrings() {
    }
}
