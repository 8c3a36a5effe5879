/*
 * Key of the country names table, read with a country code as CountrySearch does.
 */
package base.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the CountryTexts table (assets/strings/en.properties).
 */
public final class CountryTexts {
    public static final TextKey countryNames = new TextKey("CountryTexts.countryNames");

    private CountryTexts() {
    }
}
