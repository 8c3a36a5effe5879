/*
 * Holds the category name key; keys() answers with the ids that the name entry has texts for.
 */
package app.lang.strings;

import java.util.List;

import common.base.locale.text.TextKey;

/**
 * Texts of the CategoryStrings table (assets/strings/en.properties).
 */
public final class CategoryStrings {
    public static final TextKey name = new TextKey("CategoryStrings.name");

    /**
     * The ids this table has texts for.
     */
    public List<String> keys() {
        return name.keys();
    }
}
