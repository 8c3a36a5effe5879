/*
 * Keys of the share texts: the message and its subject, the notice shown when no app can share,
 * and the labels for the tracking number, status and country fields.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ShareStrings table (assets/strings/en.properties).
 */
public final class ShareStrings {
    public static final TextKey shareText = new TextKey("ShareStrings.shareText");
    public static final TextKey shareSubject = new TextKey("ShareStrings.shareSubject");
    public static final TextKey noShareApp = new TextKey("ShareStrings.noShareApp");
    public static final TextKey TRACK_NO_LABEL = new TextKey("ShareStrings.TRACK_NO_LABEL");
    public static final TextKey STATUS_LABEL = new TextKey("ShareStrings.STATUS_LABEL");
    public static final TextKey COUNTRY_LABEL = new TextKey("ShareStrings.COUNTRY_LABEL");

    private ShareStrings() {
    }
}
