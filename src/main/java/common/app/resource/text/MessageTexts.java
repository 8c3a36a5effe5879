/*
 * TIP has the same key as ServerErrorStrings.messages, so both read one entry.
 */
package common.app.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorMessages table (assets/strings/en.properties).
 */
public final class MessageTexts {
    public static final TextKey TIP = new TextKey("ErrorMessages.CODES");

    private MessageTexts() {
    }
}
