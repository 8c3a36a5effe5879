/*
 * Holds the group name and hidden keys of carrier groups; a private constructor stops instances
 * being made.
 */
package app.lang.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the CarrierGroupStrings table (assets/strings/en.properties).
 */
public final class CarrierGroupStrings {
    public static final TextKey groupName = new TextKey("CarrierGroupStrings.groupName");
    public static final TextKey hidden = new TextKey("CarrierGroupStrings.hidden");

    private CarrierGroupStrings() {
    }
}
