/*
 * Text keys for filtering: the title, the apply and clear actions, and the headings for memo
 * category, status and carrier. Each key is the table name, a dot and the entry name.
 */
package lib.app.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the FilterTexts table (assets/strings/en.properties).
 */
public final class FilterTexts {
    public static final TextKey title = new TextKey("FilterTexts.title");
    public static final TextKey apply = new TextKey("FilterTexts.apply");
    public static final TextKey clear = new TextKey("FilterTexts.clear");
    public static final TextKey memoCategory = new TextKey("FilterTexts.memoCategory");
    public static final TextKey status = new TextKey("FilterTexts.status");
    public static final TextKey carrier = new TextKey("FilterTexts.carrier");

    private FilterTexts() {
    }
}
