/*
 * Its only key is the same string as LanguageStrings.languageValue, so both constants resolve to
 * the same entry.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the LanguageStrings table (assets/strings/en.properties).
 */
public final class TranslateLanguageStrings {
    public static final TextKey languageValue = new TextKey("LanguageStrings.languageValue");

    private TranslateLanguageStrings() {
    }
}
