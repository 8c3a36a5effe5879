/*
 * Holds error text keys and looks up the message for a server error code through the CODES key's
 * textFor; the private constructor blocks instances.
 */
package shared.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorMessages table (assets/strings/en.properties).
 */
public final class ErrorMessages {
    public static final TextKey CODES = new TextKey("ErrorMessages.CODES");
    public static final TextKey trackLimit = new TextKey("ErrorMessages.CODES");

    /**
     * The message for a server error code, or null when there is none.
     */
    public static String get(String code) {
        return CODES.textFor(code);
    }

    private ErrorMessages() {
    }
}
