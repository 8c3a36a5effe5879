/*
 * Holds the title, action and hint keys of the member texts; the private constructor stops
 * instances being made.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the MemberStrings table (assets/strings/en.properties).
 */
public final class MemberStrings {
    public static final TextKey TITLE = new TextKey("MemberStrings.TITLE");
    public static final TextKey ACTION = new TextKey("MemberStrings.ACTION");
    public static final TextKey HINT = new TextKey("MemberStrings.HINT");

    private MemberStrings() {
    }
}
