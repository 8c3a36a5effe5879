/*
 * Text keys for the three appearance choices: following the system setting, light and dark. Each
 * key is the table name, a dot and the entry name.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the AppearanceModeStrings table (assets/strings/en.properties).
 */
public final class AppearanceModeStrings {
    public static final TextKey followSystem = new TextKey("AppearanceModeStrings.followSystem");
    public static final TextKey light = new TextKey("AppearanceModeStrings.light");
    public static final TextKey dark = new TextKey("AppearanceModeStrings.dark");

    private AppearanceModeStrings() {
    }
}
