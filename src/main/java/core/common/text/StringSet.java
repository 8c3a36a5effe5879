/*
 * Wraps TextKey lookups as membership tests: contains builds a TextKey for the group on each call
 * and reports whether textFor returns a non-null text.
 */
package core.common.text;

import common.base.locale.text.TextKey;

/**
 * A string table seen as a set of keyed entries.
 */
public class StringSet {

    /**
     * Whether the group named field (a TextKey's key) has an entry for key.
     */
    public boolean contains(String key, String field) {
        return new TextKey(field).textFor(key) != null;
    }
}
