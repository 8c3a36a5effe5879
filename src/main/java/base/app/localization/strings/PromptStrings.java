/*
 * Key of the translation prompt's title, in the PromptStrings table.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PromptStrings table (assets/strings/en.properties).
 */
public final class PromptStrings {
    public static final TextKey TRANSLATE_TITLE = new TextKey("PromptStrings.TRANSLATE_TITLE");

    private PromptStrings() {
    }
}
