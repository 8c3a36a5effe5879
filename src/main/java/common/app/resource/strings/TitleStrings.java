package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Titles of screens and tabs.
 */
public final class TitleStrings {
    public static final TextKey homeTab = new TextKey("TitleStrings.homeTab");

    private TitleStrings() {
    }
}
