/*
 * Holds the memo hint key; a private constructor stops instances being made.
 */
package app.lang.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the InputStrings table (assets/strings/en.properties).
 */
public final class InputStrings {
    public static final TextKey memoHint = new TextKey("InputStrings.memoHint");

    private InputStrings() {
    }
}
