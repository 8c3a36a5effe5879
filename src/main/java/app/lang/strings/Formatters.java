/*
 * Holds the category-name and tag-type keys; TagListFragment parses tagType's ids as integers, so
 * those ids must be numeric.
 */
package app.lang.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the Formatters table (assets/strings/en.properties).
 */
public final class Formatters {
    public static final TextKey CATEGORY_NAME = new TextKey("Formatters.CATEGORY_NAME");
    public static final TextKey tagType = new TextKey("Formatters.tagType");

    private Formatters() {
    }
}
