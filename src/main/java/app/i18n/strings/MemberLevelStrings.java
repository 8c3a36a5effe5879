/*
 * Holds the member level key; the private constructor stops the class being instantiated.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the MemberLevelStrings table (assets/strings/en.properties).
 */
public final class MemberLevelStrings {
    public static final TextKey LEVEL = new TextKey("MemberLevelStrings.LEVEL");

    private MemberLevelStrings() {
    }
}
