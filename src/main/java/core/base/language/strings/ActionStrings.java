/*
 * Keys for the confirm and retry action labels, looked up in the ActionStrings table; the class
 * only holds constants and is never instantiated.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ActionStrings table (assets/strings/en.properties).
 */
public final class ActionStrings {
    public static final TextKey confirm = new TextKey("ActionStrings.confirm");
    public static final TextKey retry = new TextKey("ActionStrings.retry");

    private ActionStrings() {
    }
}
