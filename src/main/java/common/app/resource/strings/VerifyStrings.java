/*
 * Text keys for the verification screen's title and its notice that a code was sent.
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the VerifyStrings table (assets/strings/en.properties).
 */
public final class VerifyStrings {
    public static final TextKey codeSentTo = new TextKey("VerifyStrings.codeSentTo");
    public static final TextKey verifyTitle = new TextKey("VerifyStrings.verifyTitle");

    private VerifyStrings() {
    }
}
