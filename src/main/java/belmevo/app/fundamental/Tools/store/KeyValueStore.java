/*
 * Named string and int values kept across runs; each getter returns the caller's default when the
 * key is missing.
 */
package belmevo.app.fundamental.Tools.store;

/**
 * Named values kept across runs.
 */
public interface KeyValueStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);
}
