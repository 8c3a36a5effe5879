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
