package common.base.locale.text;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import common.base.tools.context.ApplicationContextProvider;

/**
 * One text of the app's string tables (the XxxStrings and XxxTexts classes), read from
 * assets/strings/en.properties. A key may name a group whose entries are "key.id".
 * Texts take {0}, {1}... for format's arguments. A missing text reads as its key.
 */
public final class TextKey {
    private static final String FILE = "strings/en.properties";
    private static Properties texts;
    private final String key;

    public TextKey(String key) {
        this.key = key;
    }

    public String text() {
        return lookup(key);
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
     * The entry of this group for the id.
     */
    public String textFor(String id) {
        return lookup(key + "." + id);
    }

    public String textOf(Object id) {
        return textFor(String.valueOf(id));
    }

    public String getTextByKey(String id) {
        return textFor(id);
    }

    @Override
    public String toString() {
        return text();
    }

    private static synchronized String lookup(String key) {
        if (texts == null) texts = load(ApplicationContextProvider.getContext().getAssets());
        return texts.getProperty(key, key);
    }

    private static Properties load(AssetManager assets) {
        Properties properties = new Properties();
        try (InputStream in = assets.open(FILE)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
        return properties;
    }
}
