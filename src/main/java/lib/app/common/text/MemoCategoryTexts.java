/*
 * Its one key points to the tagType entry of the Formatters table, not to a table of the class's
 * own name.
 */
package lib.app.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the Formatters table (assets/strings/en.properties).
 */
public final class MemoCategoryTexts {
    public static final TextKey names = new TextKey("Formatters.tagType");

    private MemoCategoryTexts() {
    }
}
