/*
 * Holds the add and delete confirmation message keys; the private constructor stops instances
 * being made.
 */
package base.app.common.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ConfirmStrings table (assets/strings/en.properties).
 */
public final class ConfirmStrings {
    public static final TextKey addMessage = new TextKey("ConfirmStrings.addMessage");
    public static final TextKey deleteMessage = new TextKey("ConfirmStrings.deleteMessage");

    private ConfirmStrings() {
    }
}
