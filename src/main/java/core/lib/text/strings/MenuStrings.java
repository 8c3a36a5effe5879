/*
 * Text keys for the menu entries help, about and logout; each constant names its entry as the
 * table name, a dot and the entry.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the MenuStrings table (assets/strings/en.properties).
 */
public final class MenuStrings {
    public static final TextKey help = new TextKey("MenuStrings.help");
    public static final TextKey about = new TextKey("MenuStrings.about");
    public static final TextKey logout = new TextKey("MenuStrings.logout");

    private MenuStrings() {
    }
}
