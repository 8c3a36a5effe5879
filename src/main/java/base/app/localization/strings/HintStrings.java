/*
 * Key of the hint text about translation, in the HintStrings table.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the HintStrings table (assets/strings/en.properties).
 */
public final class HintStrings {
    public static final TextKey TRANSLATE_HINT = new TextKey("HintStrings.TRANSLATE_HINT");

    private HintStrings() {
    }
}
