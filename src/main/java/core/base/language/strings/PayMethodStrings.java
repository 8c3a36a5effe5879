/*
 * Keys of the payment method texts: the section title, the googlePay option and the autoRenew
 * option, all looked up under PayMethodStrings; a constant holder only.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PayMethodStrings table (assets/strings/en.properties).
 */
public final class PayMethodStrings {
    public static final TextKey title = new TextKey("PayMethodStrings.title");
    public static final TextKey googlePay = new TextKey("PayMethodStrings.googlePay");
    public static final TextKey autoRenew = new TextKey("PayMethodStrings.autoRenew");

    private PayMethodStrings() {
    }
}
