/*
 * Holds the text key for the deals tab; the private constructor keeps the class from being
 * instantiated.
 */
package lib.common.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the DealsStrings table (assets/strings/en.properties).
 */
public final class DealsStrings {
    public static final TextKey dealsTab = new TextKey("DealsStrings.dealsTab");

    private DealsStrings() {
    }
}
