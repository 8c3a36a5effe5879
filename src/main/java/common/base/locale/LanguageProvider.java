package common.base.locale;

import java.util.Locale;

/**
 * The app's current language code: the device's language, with its country for Chinese
 * ("en", "de", "zh-CN", "zh-TW").
 */
public class LanguageProvider {
    private static LanguageProvider instance;

    public static synchronized LanguageProvider getInstance() {
        if (instance == null) {
            instance = new LanguageProvider();
        }
        return instance;
    }

    public String getLanguage() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage()) && !locale.getCountry().isEmpty()) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return locale.getLanguage();
    }
}
