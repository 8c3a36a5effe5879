/*
 * Holds the rights item key twice: ITEM and rights are both built from the same entry name,
 * RightsStrings.ITEM.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the RightsStrings table (assets/strings/en.properties).
 */
public final class RightsStrings {
    public static final TextKey ITEM = new TextKey("RightsStrings.ITEM");
    public static final TextKey rights = new TextKey("RightsStrings.ITEM");

    private RightsStrings() {
    }
}
