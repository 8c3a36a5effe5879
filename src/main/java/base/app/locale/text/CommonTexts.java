/*
 * Keys of the search texts shared by screens: a search box's hint and the no-results text.
 */
package base.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the CommonTexts table (assets/strings/en.properties).
 */
public final class CommonTexts {
    public static final TextKey searchHint = new TextKey("CommonTexts.searchHint");
    public static final TextKey noResults = new TextKey("CommonTexts.noResults");

    private CommonTexts() {
    }
}
