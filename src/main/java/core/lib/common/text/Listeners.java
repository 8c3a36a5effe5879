/*
 * Holds the key of the default listeners text; a constant holder only.
 */
package core.lib.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the Listeners table (assets/strings/en.properties).
 */
public final class Listeners {
    public static final TextKey DEFAULT = new TextKey("Listeners.DEFAULT");

    private Listeners() {
    }
}
