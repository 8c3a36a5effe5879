/*
 * Keys of the heading and footer texts of a payment result, both looked up in the PayStrings
 * table; no instances are made.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PayStrings table (assets/strings/en.properties).
 */
public final class PayStrings {
    public static final TextKey resultHeading = new TextKey("PayStrings.resultHeading");
    public static final TextKey resultFooter = new TextKey("PayStrings.resultFooter");

    private PayStrings() {
    }
}
