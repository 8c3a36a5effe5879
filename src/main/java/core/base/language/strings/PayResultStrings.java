/*
 * Holds the key of the message shown after a successful payment; the class is a constant holder
 * only.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PayResultStrings table (assets/strings/en.properties).
 */
public final class PayResultStrings {
    public static final TextKey paySucceeded = new TextKey("PayResultStrings.paySucceeded");

    private PayResultStrings() {
    }
}
