/*
 * Holds one error-messages key; the private constructor stops the class from being instantiated.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorMessages table (assets/strings/en.properties).
 */
public final class ErrorCodeStrings {
    public static final TextKey MESSAGE = new TextKey("ErrorMessages.CODES");

    private ErrorCodeStrings() {
    }
}
