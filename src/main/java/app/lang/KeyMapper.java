/*
 * Reverses a table lookup by scanning the table's ids in keys() order and returning the first
 * whose text equals the given one, or null; the shared instance holds no state.
 */
package app.lang;

import android.text.TextUtils;

import common.base.locale.text.TextKey;

/**
 * Finds the id of a table entry by its text.
 */
public class KeyMapper {
    private static final KeyMapper instance = new KeyMapper();

    public static KeyMapper getInstance() {
        return instance;
    }

    /**
     * The id whose text is the given one, or null.
     */
    public String find(TextKey table, String text) {
        for (String id : table.keys()) {
            if (TextUtils.equals(table.textFor(id), text)) {
                return id;
            }
        }
        return null;
    }
}
