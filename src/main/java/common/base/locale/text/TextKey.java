package common.base.locale.text;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import common.base.tools.context.ApplicationContextProvider;

/**
 * One text of the app's string tables (the XxxStrings and XxxTexts classes), read from
 * assets/strings/en.properties. A key may name a group whose entries are "key.id"; a group entry
 * that is missing reads as null. Texts take {0}, {1}... for format's arguments. A missing text
 * reads as its key.
 */
public final class TextKey {
    private static final String FILE = "strings/en.properties";
    private static Properties texts;
    /** The file's keys in the file's order. */
    private static List<String> order;
    public final String key;

    public TextKey(String key) {
        this.key = key;
    }

    public String text() {
        String text = lookup(key);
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
        for (int i = 0; i < args.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }

    /**
     * The entry of this group for the id, or null.
     */
    public String textFor(String id) {
        return lookup(key + "." + id);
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
        lookup(key);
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

    private static synchronized String lookup(String key) {
        if (texts == null) texts = load(ApplicationContextProvider.getContext().getAssets());
        return texts.getProperty(key);
    }

    private static Properties load(AssetManager assets) {
        final List<String> keys = new ArrayList<>();
        Properties properties = new Properties() {
            @Override
            public synchronized Object put(Object name, Object value) {
                keys.add((String) name);
                return super.put(name, value);
            }
        };
        try (InputStream in = assets.open(FILE)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
        order = keys;
        return properties;
    }
}
