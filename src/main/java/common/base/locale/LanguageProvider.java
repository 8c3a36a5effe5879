package common.base.locale;

import java.lang.reflect.Field;
import java.util.Locale;

import common.base.locale.text.TextKey;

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

    /**
     * The group of entries of the given string table (its first text), to list their ids.
     */
    public TextKey getGroup(Class<?> table) {
        try {
            for (Field field : table.getFields()) {
                if (field.getType() == TextKey.class) return (TextKey) field.get(null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(table.getName(), e);
        }
        throw new IllegalArgumentException(table.getName());
    }

    public TextKey getSection(Class<?> table) {
        return getGroup(table);
    }
}
