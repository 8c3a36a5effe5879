/*
 * Keys of the header label and of the load failure text, the latter stored in the ErrorStrings
 * table.
 */
package core.lib.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the Labels table (assets/strings/en.properties).
 */
public final class Labels {
    public static final TextKey HEADER = new TextKey("Labels.HEADER");
    public static final TextKey ERROR = new TextKey("ErrorStrings.loadFailed");

    private Labels() {
    }
}
