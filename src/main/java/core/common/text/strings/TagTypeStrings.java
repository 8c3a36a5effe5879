/*
 * Holds the key of the tag type names, which sit under the tagType entry of Formatters.
 */
package core.common.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the Formatters table (assets/strings/en.properties).
 */
public final class TagTypeStrings {
    public static final TextKey names = new TextKey("Formatters.tagType");

    private TagTypeStrings() {
    }
}
