/*
 * Holds the TextKey for the ErrorTexts.noAppToOpenLink entry of the string tables.
 */
package common.base.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorTexts table (assets/strings/en.properties).
 */
public final class ErrorTexts {
    public static final TextKey noAppToOpenLink = new TextKey("ErrorTexts.noAppToOpenLink");

    private ErrorTexts() {
    }
}
