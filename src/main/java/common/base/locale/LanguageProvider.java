package common.base.locale;

import java.util.Locale;

/**
 * The app's language: the device's, as a language tag ("en-US", "zh-CN").
 */
public class LanguageProvider {

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    public String getLanguageCode() {
        return getLanguage();
    }
}
