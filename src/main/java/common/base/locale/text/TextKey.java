/*
 * Resolves a text key to its string in the current language or a given one. Each language's
 * properties file is loaded once, on first use, and cached in a shared map, with lookups
 * synchronized on the class. A key missing from a language is read from the English table instead.
 * Group helpers join the key and an id with a dot, and keys() walks the English file's key order,
 * which is recorded while that file loads.
 */
package common.base.locale.text;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import common.base.locale.LanguageProvider;
import common.base.tools.context.ApplicationContextProvider;

/**
 * One text of the app's string tables (the XxxStrings and XxxTexts classes), read from
 * assets/strings/&lt;language&gt;.properties of the app's language, else from en.properties. A key
 * may name a group whose entries are "key.id"; a group entry that is missing reads as null. Texts
 * take {0}, {1}... for format's arguments. A missing text reads as its key.
 */
public final class TextKey {
    private static final String FALLBACK = "en";
    /**
     * Languages already loaded, including ones whose file was missing and which therefore cache an
     * empty table.
     */
    private static final Map<String, Properties> tables = new HashMap<>();
    /** The file's keys in the file's order. */
    private static List<String> order;
    public final String key;

    public TextKey(String key) {
        this.key = key;
    }

    public String text() {
        return textIn(new LanguageProvider().getLanguage());
    }

    public String textIn(String language) {
        String text = lookup(key, language);
        // A key absent from both the language table and the English table comes back as the key
        // itself, never null.
        return text == null ? key : text;
    }

    public String get() {
        return text();
    }

    public String getText() {
        return text();
    }

    public String format(Object... args) {
        String result = text();
        // Replaces each placeholder by index: with text "{0} of {1}" and args 3, 5 the result is
        // "3 of 5". Placeholders without a matching argument stay as written.
        for (int i = 0; i < args.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }

    /**
     * The entry of this group for the id, or null.
     */
    public String textFor(String id) {
        // Unlike textIn, this returns null when neither table has the entry; for key "X" and id
        // "7" it looks up "X.7".
        return lookup(key + "." + id, new LanguageProvider().getLanguage());
    }

    public String textOf(Object id) {
        return textFor(String.valueOf(id));
    }

    public String get(String id) {
        return textFor(id);
    }

    public String getTextFor(String id) {
        return textFor(id);
    }

    public String getTextByKey(String id) {
        return textFor(id);
    }

    public String forCode(String code) {
        return textFor(code);
    }

    /**
     * The ids of this group's entries, in the file's order.
     */
    public List<String> keys() {
        // Loads the English table first, because order is filled only while that file is read.
        table(FALLBACK);
        List<String> ids = new ArrayList<>();
        String prefix = key + ".";
        for (String name : order) {
            if (name.startsWith(prefix)) ids.add(name.substring(prefix.length()));
        }
        return ids;
    }

    public List<String> getKeys() {
        return keys();
    }

    @Override
    public String toString() {
        return text();
    }

    private static synchronized String lookup(String key, String language) {
        String text = table(language).getProperty(key);
        // Tries the requested language first, then English; for "en" itself both reads hit the
        // same table.
        return text != null ? text : table(FALLBACK).getProperty(key);
    }

    private static synchronized Properties table(String language) {
        Properties table = tables.get(language);
        if (table == null) {
            table = load(ApplicationContextProvider.getContext().getAssets(), language);
            tables.put(language, table);
        }
        return table;
    }

    private static Properties load(AssetManager assets, String language) {
        final List<String> keys = new ArrayList<>();
        // Properties.load stores every entry through put, so this override records the keys in
        // file order; a key repeated in the file is recorded twice.
        Properties properties = new Properties() {
            @Override
            public synchronized Object put(Object name, Object value) {
                keys.add((String) name);
                return super.put(name, value);
            }
        };
        String file = "strings/" + language + ".properties";
        try (InputStream in = assets.open(file)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A language without texts reads the fallback's.
            if (FALLBACK.equals(language)) throw new IllegalStateException("cannot read " + file, e);
        }
        // Only the English file's order is kept, which is why keys() lists ids from English
        // whatever the current language is.
        if (FALLBACK.equals(language)) order = keys;
        return properties;
    }
}
