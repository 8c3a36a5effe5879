/*
 * Holds the TextKey for the SiteTexts.siteName entry of the string tables.
 */
package common.base.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the SiteTexts table (assets/strings/en.properties).
 */
public final class SiteTexts {
    public static final TextKey siteName = new TextKey("SiteTexts.siteName");

    private SiteTexts() {
    }
}
