/*
 * NEGATIVE points at the cancel entry of the CommonStrings table.
 */
package common.app.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the CommonStrings table (assets/strings/en.properties).
 */
public final class ButtonTexts {
    public static final TextKey NEGATIVE = new TextKey("CommonStrings.CANCEL");

    private ButtonTexts() {
    }
}
