/*
 * Holds the postal name and hint keys; keys() answers with the ids that the name entry lists, not
 * those of hint.
 */
package app.lang.strings;

import java.util.List;

import common.base.locale.text.TextKey;

/**
 * Texts of the PostalStrings table (assets/strings/en.properties).
 */
public final class PostalStrings {
    public static final TextKey name = new TextKey("PostalStrings.name");
    public static final TextKey hint = new TextKey("PostalStrings.hint");

    /**
     * The ids this table has texts for.
     */
    public List<String> keys() {
        return name.keys();
    }
}
