/*
 * Key of the label separator text, in the PunctuationStrings table.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PunctuationStrings table (assets/strings/en.properties).
 */
public final class PunctuationStrings {
    public static final TextKey LABEL_SEPARATOR = new TextKey("PunctuationStrings.LABEL_SEPARATOR");

    private PunctuationStrings() {
    }
}
