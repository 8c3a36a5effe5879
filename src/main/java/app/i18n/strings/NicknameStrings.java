/*
 * Holds the nickname title key; a private constructor stops the class being instantiated.
 */
package app.i18n.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the NicknameStrings table (assets/strings/en.properties).
 */
public final class NicknameStrings {
    public static final TextKey TITLE = new TextKey("NicknameStrings.TITLE");

    private NicknameStrings() {
    }
}
