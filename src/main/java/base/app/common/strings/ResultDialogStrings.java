/*
 * Holds the title and message keys of the result dialog; a private constructor stops the class
 * being instantiated.
 */
package base.app.common.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ResultDialogStrings table (assets/strings/en.properties).
 */
public final class ResultDialogStrings {
    public static final TextKey title = new TextKey("ResultDialogStrings.title");
    public static final TextKey message = new TextKey("ResultDialogStrings.message");

    private ResultDialogStrings() {
    }
}
