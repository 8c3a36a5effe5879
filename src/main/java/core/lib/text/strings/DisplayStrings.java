/*
 * One text key, the appearance heading; the class only holds this constant and cannot be
 * instantiated.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the DisplayStrings table (assets/strings/en.properties).
 */
public final class DisplayStrings {
    public static final TextKey appearance = new TextKey("DisplayStrings.appearance");

    private DisplayStrings() {
    }
}
