/*
 * A single key whose sub-entries AccountUtils looks up by a server answer's numeric code.
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorMessages table (assets/strings/en.properties).
 */
public final class ServerErrorStrings {
    public static final TextKey messages = new TextKey("ErrorMessages.CODES");

    private ServerErrorStrings() {
    }
}
