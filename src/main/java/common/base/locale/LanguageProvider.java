/*
 * Chooses the language code the string tables are read in, and lists the languages that have
 * tables. A choice stored by setLanguage in the private "language" preferences wins; otherwise
 * getLanguage derives the code from the default Locale. The reflective helpers either create a
 * string-table class or pick its first TextKey field, which TextKey then resolves against the
 * assets.
 */
package common.base.locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.base.locale.text.TextKey;
import common.base.tools.context.ApplicationContextProvider;

/**
 * The app's language: the one chosen in the settings, else the device's, as its language code,
 * with the country for Chinese ("en", "de", "zh-CN", "zh-TW").
 */
public class LanguageProvider {
    private static final String KEY_LANGUAGE = "language";

    /**
     * Fetched anew on each call, so it needs ApplicationContextProvider initialized first.
     */
    private static SharedPreferences preferences() {
        return ApplicationContextProvider.getContext().getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public void setLanguage(String language) {
        preferences().edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * The languages the app has texts in: one file each under assets/strings.
     */
    public List<String> getLanguages() {
        List<String> languages = new ArrayList<>();
        try {
            for (String file : ApplicationContextProvider.getContext().getAssets().list("strings")) {
                // Strips the extension, so "de.properties" becomes "de"; files with other endings
                // are skipped, and a listing failure surfaces as IllegalStateException.
                if (file.endsWith(".properties")) languages.add(file.substring(0, file.length() - ".properties".length()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return languages;
    }

    /**
     * The text of the key in the given language.
     */
    public String resolve(TextKey key, String language) {
        return key.textIn(language);
    }

    public String getLanguage() {
        String chosen = preferences().getString(KEY_LANGUAGE, null);
        if (chosen != null) return chosen;
        Locale locale = Locale.getDefault();
        // Only Chinese keeps the country: zh_TW gives "zh-TW" and a bare zh gives "zh", while
        // en_US gives "en". The result names the asset file that is read, for example
        // strings/zh-TW.properties.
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
            // Creates a new instance through the public no-argument constructor; any reflective
            // failure becomes an IllegalArgumentException that names the class.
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
                // Returns the value of the first public static TextKey field that getFields
                // yields; a table without one throws IllegalArgumentException.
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
