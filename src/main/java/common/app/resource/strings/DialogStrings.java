/*
 * A single text key for a dialog title, kept in a class that cannot be instantiated.
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the DialogTexts table (assets/strings/en.properties).
 */
public final class DialogStrings {
    public static final TextKey title = new TextKey("DialogTexts.TITLE");

    private DialogStrings() {
    }
}
