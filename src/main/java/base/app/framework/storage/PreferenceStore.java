/*
 * Adapts one SharedPreferences file to KeyValueStore reads and writes, and adds boolean access
 * beyond the interface. Each write opens its own editor and calls apply(). Reads therefore see the
 * value at once, while the disk write happens in the background.
 */
package base.app.framework.storage;

import android.content.SharedPreferences;

import belmevo.app.fundamental.Tools.store.KeyValueStore;

/**
 * A KeyValueStore over one SharedPreferences file.
 */
public class PreferenceStore implements KeyValueStore {
    protected final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException, as
        // SharedPreferences does.
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
