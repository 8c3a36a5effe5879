/*
 * Holds the key of the user plan page title, read from the PageTitleStrings table; nothing
 * instantiates it.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PageTitleStrings table (assets/strings/en.properties).
 */
public final class PageTitleStrings {
    public static final TextKey userPlan = new TextKey("PageTitleStrings.userPlan");

    private PageTitleStrings() {
    }
}
