/*
 * Holds the help content key; a private constructor stops instances being made.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the HelpStrings table (assets/strings/en.properties).
 */
public final class HelpStrings {
    public static final TextKey CONTENT = new TextKey("HelpStrings.CONTENT");

    private HelpStrings() {
    }
}
