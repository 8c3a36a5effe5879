/*
 * Holds the text keys for the translation language title and for refused, unavailable and failed
 * translations, each keyed by class name and field name; the private constructor blocks instances.
 */
package shared.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the TranslateStrings table (assets/strings/en.properties).
 */
public final class TranslateStrings {
    public static final TextKey languageTitle = new TextKey("TranslateStrings.languageTitle");
    public static final TextKey translateNotAllowed = new TextKey("TranslateStrings.translateNotAllowed");
    public static final TextKey translateUnavailable = new TextKey("TranslateStrings.translateUnavailable");
    public static final TextKey translateFailed = new TextKey("TranslateStrings.translateFailed");

    private TranslateStrings() {
    }
}
