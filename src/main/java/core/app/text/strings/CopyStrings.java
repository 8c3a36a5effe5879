/*
 * Holds the TextKey for the CopyStrings.COPY entry of the string tables.
 */
package core.app.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the CopyStrings table (assets/strings/en.properties).
 */
public final class CopyStrings {
    public static final TextKey COPY = new TextKey("CopyStrings.COPY");

    private CopyStrings() {
    }
}
