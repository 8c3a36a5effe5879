/*
 * Keys of the DialogTexts table; TITLE and messageTitle both read the same entry,
 * DialogTexts.TITLE.
 */
package common.base.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the DialogTexts table (assets/strings/en.properties).
 */
public final class DialogTexts {
    public static final TextKey TITLE = new TextKey("DialogTexts.TITLE");
    public static final TextKey messageTitle = new TextKey("DialogTexts.TITLE");

    private DialogTexts() {
    }
}
