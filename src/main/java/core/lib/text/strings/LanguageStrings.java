/*
 * Two text keys from the language table, a name entry and a value entry, each resolved through its
 * TextKey when a screen shows it.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the LanguageStrings table (assets/strings/en.properties).
 */
public final class LanguageStrings {
    public static final TextKey languageName = new TextKey("LanguageStrings.languageName");
    public static final TextKey languageValue = new TextKey("LanguageStrings.languageValue");

    private LanguageStrings() {
    }
}
