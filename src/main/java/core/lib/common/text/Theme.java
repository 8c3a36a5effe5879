/*
 * Holds the key of the primary theme text; a constant holder only.
 */
package core.lib.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the Theme table (assets/strings/en.properties).
 */
public final class Theme {
    public static final TextKey PRIMARY = new TextKey("Theme.PRIMARY");

    private Theme() {
    }
}
