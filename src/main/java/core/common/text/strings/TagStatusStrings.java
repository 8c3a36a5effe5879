/*
 * Keys of the tag status descriptions and their arguments, looked up under TagStatusStrings; the
 * class holds constants only.
 */
package core.common.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the TagStatusStrings table (assets/strings/en.properties).
 */
public final class TagStatusStrings {
    public static final TextKey descriptions = new TextKey("TagStatusStrings.descriptions");
    public static final TextKey arguments = new TextKey("TagStatusStrings.arguments");

    private TagStatusStrings() {
    }
}
