package common.base.locale;

import java.util.Locale;

/**
 * The app's language: the device's, as its language code, with the country for Chinese
 * ("en", "de", "zh-CN", "zh-TW").
 */
public class LanguageProvider {

    public String getLanguage() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage()) && !locale.getCountry().isEmpty()) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return locale.getLanguage();
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    /**
     * The string table of the given class (CarrierStrings, PostalStrings...) in this language.
     */
    public <T> T get(Class<T> table) {
        try {
            return table.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(table.getName(), e);
        }
    }
}
