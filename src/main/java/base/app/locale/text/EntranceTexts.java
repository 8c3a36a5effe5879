package base.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the EntranceTexts table (assets/strings/en.properties).
 */
public final class EntranceTexts {
    public static final TextKey logIn = new TextKey("EntranceTexts.logIn");
    public static final TextKey signUp = new TextKey("EntranceTexts.signUp");
    public static final TextKey selectCountry = new TextKey("EntranceTexts.selectCountry");

    private EntranceTexts() {
    }
}
